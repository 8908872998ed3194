/*
 * Dialog button handler that only dismisses the clicked dialog and ignores which button was
 * pressed.
 */
package drop.shadow.dropshadow.activity;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
