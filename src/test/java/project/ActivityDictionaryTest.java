/*
 * Opens each of the four field entries on the home page, checks that the Intent names
 * ActivityDictionary with the matching TYPE, then starts that activity from the Intent and checks
 * its list. It expects the bundled database to hold three words per field, with a Civil word named
 * Aggregate first.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.engdic.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityDictionaryTest extends AppRun
{
    @Test
    public void eachFieldEntryListsThatFieldsWordsFromTheDatabase()
    {
        ActivityRoot root = start();
        int[] entries = {R.id.layoutArchitecture, R.id.layoutCivil, R.id.layoutElectrical, R.id.layoutMechanical};
        // Kept in the same order as entries, so types[i] is the TYPE that entries[i] must send.
        String[] types = {"Arc", "Civil", "Electrical", "Mechanical"};
        for (int i = 0; i < entries.length; i++)
        {
            root.findViewById(entries[i]).performClick();
            Intent go = shadowOf(root).getNextStartedActivity();
            assertEquals(ActivityDictionary.class.getName(), go.getComponent().getClassName());
            assertEquals(types[i], go.getStringExtra("TYPE"));

            // setup runs create, start and resume, so the list is filled and laid out before its
            // rows are read.
            RecyclerView words = Robolectric.buildActivity(ActivityDictionary.class, go).setup().get().findViewById(R.id.lstWords);
            assertEquals(3, words.getAdapter().getItemCount());
            RecyclerView.ViewHolder row = words.findViewHolderForAdapterPosition(0);
            assertEquals("Category: " + types[i], ((TextView) row.itemView.findViewById(R.id.txtCategory)).getText().toString());
        }
        TextView word = Robolectric.buildActivity(ActivityDictionary.class, new Intent().putExtra("TYPE", "Civil")).setup().get()
                .<RecyclerView>findViewById(R.id.lstWords).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtWord);
        assertEquals("Aggregate", word.getText().toString());
    }
}
