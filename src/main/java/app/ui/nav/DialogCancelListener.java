package app.ui.nav;

import android.content.DialogInterface;

import drop.shadow.dropshadow.activity.ImageSelectionActivity;

/**
 * Action 0 only closes the dialog; every other value closes the whole selection activity.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    // Selects which of the shared click actions this listener performs
    public final int action;
    /**
     * Read only by non-zero actions, so action 0 may be given any owner, including null.
     */
    public final Object owner;

    /**
     * Action 0 only dismisses the dialog. Any other action casts owner through two
     * AppStepRunnable owners to an ImageSelectionActivity, so that chain must hold.
     */
    public DialogCancelListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                ((ImageSelectionActivity) ((AppStepRunnable) ((AppStepRunnable) this.owner).owner).owner).finish();
                return;
        }
    }
}
