/*
 * Handler for the No button of the options-menu delete prompt: it dismisses the dialog and ignores
 * which button fired.
 */
package drop.shadow.dropshadow.activity;

import android.content.DialogInterface;

public final class DismissOptionListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
