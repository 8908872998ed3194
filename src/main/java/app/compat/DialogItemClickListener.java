/*
 * Item click handler for a dialog list. It calls the params' itemClickListener with the clicked
 * position, then dismisses the controller's dialog unless keepDialogOpen is set.
 */
package app.compat;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener
  implements AdapterView.OnItemClickListener {
    public final AlertDialogParams params;
    public final AlertController controller;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AlertDialogParams params = this.params;
        DialogInterface.OnClickListener itemClickListener = params.itemClickListener;
        AlertController controller = this.controller;
        itemClickListener.onClick(controller.dialog, position);
        // The listener runs first, so it still sees the dialog open; with keepDialogOpen false the
        // dialog is dismissed after every item click.
        if (!params.keepDialogOpen) {
            controller.dialog.dismissDialog();
        }
    }

    public DialogItemClickListener(AlertDialogParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }
}
