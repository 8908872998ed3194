/*
 * Routes a view tap to the action that kind selects, with target as the object acted on.
 */
package util;

import android.view.View;

import drop.shadow.dropshadow.activity.MyCreation;

/**
 * A view tap chosen by kind: 2 is My Creations' back button.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // target must be a MyCreation here; other kinds ignore the tap.
            case 2:
                ((MyCreation) this.target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
