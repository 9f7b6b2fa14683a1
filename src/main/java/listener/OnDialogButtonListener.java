package listener;

/**
 * Told which ModuleDialog button was pressed: G.DIALOG_BUTTON_YES, _NO or _OTHER.
 */
public interface OnDialogButtonListener
{
    void OnDialogButton(int whichButton);
}
