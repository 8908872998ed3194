/*
 * Click listener that dismisses the one Dialog it was built with through
 * DialogUtils.dismissDialog; the gallery's details dialog uses it for its close button.
 */
package drop.shadow.dropshadow.activity;

import android.app.Dialog;
import android.view.View;

import utils.DialogUtils;

public final class CloseDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissDialog(dialog);
    }
}
