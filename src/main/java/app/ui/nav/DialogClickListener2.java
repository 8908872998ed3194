package app.ui.nav;

import android.content.DialogInterface;

import drop.shadow.dropshadow.activity.ImageSelectionActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    // Selects which of the shared click actions this listener performs
    public final int action;
    public final Object owner;

    /**
     * Action 0 only dismisses the dialog. Any other action casts owner through two
     * EditorStepRunnable2 owners to an ImageSelectionActivity, so that chain must hold.
     */
    public DialogClickListener2(Object obj, int i) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                ((ImageSelectionActivity) ((EditorStepRunnable2) ((EditorStepRunnable2) this.owner).owner).owner).finish();
                return;
        }
    }
}
