package app.ui.nav;

import androidx.core.content.ContextCompat;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

/**
 * Ratio-panel template steps 20 to 29. An even step runs on the executor with an
 * EditorClickListener owner: it loads the template's background drawable, installs it, and posts
 * the next odd step to the UI handler with itself as owner. The odd step applies the default
 * shadow look through owner.owner and closes the applying dialog. Step 29 is posted by
 * EditorStepRunnable step 0, whose owner is the click listener.
 */
public final class TemplateStepRunnable implements Runnable {
    public final Object owner;
    public final int step;

    public TemplateStepRunnable(Object owner, int step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public final void run() {
        if (step % 2 == 0) {
            ImageEditorActivity activity = ((EditorClickListener) owner).activity;
            // Steps 20 to 28 use the template backgrounds 2131165882 to 2131165886.
            int drawable = 2131165882 + (step - 20) / 2;
            activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), drawable);
            activity.applyBackgroundDrawable();
            activity.delayHandler.post(new TemplateStepRunnable(this, step + 1));
            return;
        }
        ImageEditorActivity activity = step == 29
                ? ((EditorClickListener) ((EditorStepRunnable) owner).owner).activity
                : ((EditorClickListener) ((TemplateStepRunnable) owner).owner).activity;
        activity.resetShadowOffset();
        activity.applyHardShadow();
        activity.applyDefaultBackgroundColor();
        activity.applyDefaultShadow();
        activity.showBaseImage();
        activity.dismissProgressDialog();
    }
}
