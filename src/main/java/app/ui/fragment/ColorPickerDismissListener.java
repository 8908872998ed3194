package app.ui.fragment;

import android.content.DialogInterface;

/**
 * Closes the colour picker dialog (kind 0) without a choice.
 */
public final class ColorPickerDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ColorPickerDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button press dismisses the dialog. Neither which nor kind is read.
        dialog.dismiss();
    }
}
