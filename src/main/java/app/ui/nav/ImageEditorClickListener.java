/*
 * Handles the two buttons of the editor's exit dialog: action 0 dismisses the dialog and finishes
 * the activity, and any other action only dismisses it.
 */
package app.ui.nav;

import android.view.View;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

public final class ImageEditorClickListener implements View.OnClickListener {
    public final int action;
    public final ImageEditorActivity activity;

    public ImageEditorClickListener(ImageEditorActivity imageEditorActivity, int i) {
        this.action = i;
        this.activity = imageEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageEditorActivity imageEditorActivity = this.activity;
        switch (this.action) {
            case 0:
                // Dismissing before finish keeps the dialog from outliving the activity's window.
                imageEditorActivity.exitDialog.dismiss();
                imageEditorActivity.finish();
                return;
            default:
                imageEditorActivity.exitDialog.dismiss();
                return;
        }
    }
}
