/*
 * Walks a view tree depth first and gives each TextView it finds the font held in G.typefaceFont.
 */
package modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralerix.engdic.G;

public class HelperUiFont
{
    /**
     * Gives every TextView in the tree, buttons included, the app's font.
     */
    public static void setFont(ViewGroup group)
    {
        for (int i = 0; i < group.getChildCount(); i++)
        {
            View view = group.getChildAt(i);
            // A view that is neither a TextView nor a ViewGroup, such as an image, is skipped.
            if (view instanceof TextView)
                ((TextView) view).setTypeface(G.typefaceFont);
            else if (view instanceof ViewGroup)
                setFont((ViewGroup) view);
        }
    }
}
