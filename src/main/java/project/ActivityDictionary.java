/*
 * Reads every row of the words table whose category equals the TYPE extra into StructWords
 * objects, then shows them in a vertical RecyclerView through AdapterWord. The list is filled in
 * onCreate before the adapter is set, so the adapter sees all rows from the start.
 */
package project;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterWord;

import com.dralerix.engdic.ActivityEnhanced;
import com.dralerix.engdic.G;
import com.dralerix.engdic.R;

import java.util.ArrayList;

import struct.StructWords;

/**
 * Lists the words of the field named by the TYPE extra (Arc, Civil, Electrical or Mechanical).
 */
public class ActivityDictionary extends ActivityEnhanced
{
   private RecyclerView lstWords;
   private ArrayList<StructWords> words = new ArrayList<>();

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_dictionary);

      readWords(getIntent().getStringExtra("TYPE"));
      lstWords = findViewById(R.id.lstWords);
      lstWords.setLayoutManager(new LinearLayoutManager(this));
      lstWords.setAdapter(new AdapterWord(this, words));
   }

   /**
    * A missing TYPE is read as the text "null", which matches no field.
    */
   private void readWords(String type)
   {
      // The value is bound as an argument rather than joined into the SQL, so quotes in TYPE
      // cannot change the query.
      Cursor cursor = G.database.rawQuery("SELECT * FROM words WHERE category = ?", new String[]{"" + type});
      while (cursor.moveToNext())
      {
         StructWords word = new StructWords();
         // getColumnIndexOrThrow makes a renamed or missing column fail with an exception instead
         // of reading column -1.
         word.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
         word.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
         word.word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
         word.definition = cursor.getString(cursor.getColumnIndexOrThrow("definition"));
         word.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
         words.add(word);
      }
      cursor.close();
   }
}
