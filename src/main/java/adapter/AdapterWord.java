/*
 * Binds a list of StructWords entries to rows of a RecyclerView. onCreateViewHolder inflates the
 * adapter_word layout, the ViewHolder looks up its four text views once, and onBindViewHolder
 * fills them from the entry at the given position. The constructor keeps a reference to the
 * caller's list rather than a copy, so getItemCount and binding follow later changes to that list.
 * The caller must notify the adapter after making such changes.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.engdic.G;
import com.dralerix.engdic.R;

import java.util.ArrayList;

import struct.StructWords;

public class AdapterWord extends RecyclerView.Adapter<AdapterWord.ViewHolder>
{
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList <StructWords> data;
    private ViewGroup Parent;

    public AdapterWord(Context context, ArrayList<StructWords> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.Parent = viewGroup;
        // Passing false lets the RecyclerView attach the row itself, while viewGroup still
        // supplies the layout params used during inflation.
        View view = layoutInflater.inflate(R.layout.adapter_word, viewGroup, false);
        return new ViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final StructWords myData = data.get(position);
        // Concatenating with "" means a null word or definition shows the text "null" instead of
        // passing null to setText.
        holder.txtWord.setText(""+myData.word);
        holder.txtDefinition.setText(""+myData.definition);
        holder.txtCategory.setText("Category: "+myData.category);
        // Holders are recycled, so the category is hidden on every bind and shown again only for a
        // non-empty value. Without this reset, a row that once showed a category would keep it
        // visible. A null or "" category stays GONE, and "X" shows as "Category: X".
        holder.txtCategory.setVisibility(View.GONE);
        if(myData.category != null && myData.category.length() > 0){
            holder.txtCategory.setVisibility(View.VISIBLE);
        }
        // Sharing is currently disabled
        holder.txtShare.setVisibility(View.GONE);
        holder.txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtWord , txtDefinition , txtShare , txtCategory ;

        public ViewHolder(View view) {
            super(view);
            txtWord = view.findViewById(R.id.txtWord);
            txtDefinition = view.findViewById(R.id.txtDefinition);
            txtShare = view.findViewById(R.id.txtShare);
            txtCategory = view.findViewById(R.id.txtCategory);

            // The share view's icon font and 18sp size do not depend on the row data, so they are
            // set once per holder. G.typefaceIcon is null until G.onCreate has run.
            txtShare.setTypeface(G.typefaceIcon);
            txtShare.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }


    }
}
