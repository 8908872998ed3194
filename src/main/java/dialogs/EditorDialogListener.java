package dialogs;

import android.content.DialogInterface;

/**
 * Told the value a dialog chose (the colour a colour picker picked) and the dialog to close.
 */
public interface EditorDialogListener {
    /**
     * dialog is the one to close; which carries the value it chose.
     */
    void onDialogClick(DialogInterface dialog, int which);
}
