/*
 * Collects a dialog's texts, visibilities and listener through chained setters that each return
 * the same builder. execute then inflates R.layout.dialog, applies the app font, fills the title
 * and message, and wires the three buttons through defineButton. Each button's click dismisses the
 * dialog before its G.DIALOG_BUTTON_ constant is passed to the listener. The fields are not reset
 * by execute, so calling it again shows another dialog with the same settings.
 */
package modules;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dralerix.engdic.G;
import com.dralerix.engdic.R;

import listener.OnDialogButtonListener;

/**
 * A dialog built fluently and shown by execute. A button press reports G.DIALOG_BUTTON_YES, _NO
 * or _OTHER to the listener and closes the dialog.
 */
public class ModuleDialog
{
    private OnDialogButtonListener listener;
    private String title, message, btnYes, btnNo;
    /**
     * All optional parts start visible; the Yes button has no visibility setter and is always
     * shown.
     */
    private int btnOtherV = View.VISIBLE, btnNoV = View.VISIBLE, prgV = View.VISIBLE;
    /**
     * By default Back closes the dialog, and then no button is reported to the listener.
     */
    private boolean cancelable = true;

    public ModuleDialog listener(OnDialogButtonListener listener)
    {
        this.listener = listener;
        return this;
    }

    public ModuleDialog title(String title)
    {
        this.title = title;
        return this;
    }

    public ModuleDialog message(String message)
    {
        this.message = message;
        return this;
    }

    public ModuleDialog btnYes(String text)
    {
        btnYes = text;
        return this;
    }

    public ModuleDialog btnNo(String text)
    {
        btnNo = text;
        return this;
    }

    public ModuleDialog btnOtherV(int visibility)
    {
        btnOtherV = visibility;
        return this;
    }

    public ModuleDialog btnNoV(int visibility)
    {
        btnNoV = visibility;
        return this;
    }

    public ModuleDialog prgV(int visibility)
    {
        prgV = visibility;
        return this;
    }

    public ModuleDialog cancelable(boolean cancelable)
    {
        this.cancelable = cancelable;
        return this;
    }

    public void execute(Activity activity)
    {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCancelable(cancelable);
        // The font is set on each view, so it survives the texts being set afterwards.
        HelperUiFont.setFont((ViewGroup) dialog.findViewById(R.id.layoutDialog));

        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        // The progress bar shows unless prgV hides it, so a plain message dialog must pass
        // View.GONE.
        dialog.findViewById(R.id.prg).setVisibility(prgV);
        defineButton(dialog, R.id.btnYes, btnYes, View.VISIBLE, G.DIALOG_BUTTON_YES);
        defineButton(dialog, R.id.btnNo, btnNo, btnNoV, G.DIALOG_BUTTON_NO);
        // The Other button has no text setter, so it keeps the layout's own word; only its
        // visibility can be chosen.
        defineButton(dialog, R.id.btnOther, null, btnOtherV, G.DIALOG_BUTTON_OTHER);
        dialog.show();
    }

    /**
     * A null text keeps the layout's own word on the button.
     */
    private void defineButton(final Dialog dialog, int id, String text, int visibility, final int whichButton)
    {
        TextView button = dialog.findViewById(id);
        if (text != null)
            button.setText(text);
        button.setVisibility(visibility);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // With no listener set, a press only closes the dialog.
                if (listener != null)
                    listener.OnDialogButton(whichButton);
            }
        });
    }
}
