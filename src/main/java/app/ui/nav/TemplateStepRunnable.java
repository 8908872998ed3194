package app.ui.nav;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

/**
 * Ratio-panel template steps 20 to 29. An even step runs on the executor with an
 * EditorClickListener owner: it loads the template's background drawable, has the UI thread
 * install it, and posts the next odd step to the UI handler with itself as owner. The odd step
 * applies the default shadow look through owner.owner and closes the applying dialog. Step 29
 * is also posted by EditorStepRunnable step 0, whose owner is the click listener.
 */
public final class TemplateStepRunnable implements Runnable {
    public final Object owner;
    public final int step;

    public TemplateStepRunnable(Object owner, int step) {
        this.owner = owner;
        this.step = step;
    }

    /**
     * Has the UI thread install the background drawable just loaded. The drawable is taken now, so
     * a later load before the UI thread runs cannot replace or clear it.
     */
    public static void install(final ImageEditorActivity activity) {
        final Drawable drawable = activity.backgroundDrawable;
        activity.runOnUiThread(() -> {
            activity.backgroundDrawable = drawable;
            activity.applyBackgroundDrawable();
        });
    }

    @Override
    public final void run() {
        if (step % 2 == 0) {
            ImageEditorActivity activity = ((EditorClickListener) owner).activity;
            // Steps 20 to 28 use the template backgrounds 2131165882 to 2131165886.
            int drawable = 2131165882 + (step - 20) / 2;
            activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), drawable);
            install(activity);
            // Passing this as owner lets the odd step reach the click listener through
            // owner.owner.
            activity.delayHandler.post(new TemplateStepRunnable(this, step + 1));
            return;
        }
        // The owner is either EditorStepRunnable, when step 29 comes from its step 0, or the even
        // TemplateStepRunnable. Both keep the EditorClickListener as their owner.
        ImageEditorActivity activity = owner instanceof EditorStepRunnable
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
