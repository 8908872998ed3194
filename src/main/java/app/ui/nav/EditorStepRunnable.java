/*
 * Carries out the preset jobs queued by EditorClickListener as pairs of steps keyed by an integer
 * code. Apart from 2 and 6, each even code from 0 to 28 assigns the activity's backgroundDrawable
 * from a fixed drawable id and calls TemplateStepRunnable.install before handing off through the
 * activity handler. Each odd code from 1 to 27 applies a background colour and shadow, shows the
 * circle, base or blurred image, and dismisses the progress dialog. Steps share state through the
 * activity's shadowStyle and shadowOffset and the static ImageEditorActivity.editorState. A step
 * works only when built with the owner type its code expects.
 */
package app.ui.nav;

import android.graphics.Color;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

import app.model.Offset;

import editor.preset.NewPreset;
import editor.preset.Shadow;
import androidx.core.content.ContextCompat;

/**
 * Two-phase editor job. An even step runs on the executor with an EditorClickListener owner, loads
 * an overlay, then posts the next odd step to the UI handler with itself as owner. The odd step
 * reaches the listener through owner.owner and does the view work. The default case expects an
 * AppStepRunnable owner instead.
 */
public final class EditorStepRunnable implements Runnable {
    /**
     * Selects the branch in run. Even values 0 to 28 expect an EditorClickListener owner, odd
     * values 1 to 27 expect an EditorStepRunnable owner, and any value outside 0 to 28 expects an
     * AppStepRunnable owner.
     */
    public final int step;
    /**
     * Typed as Object because its class depends on step. Each branch casts it, and odd steps go
     * one level further through owner.owner to reach the listener and then the activity.
     */
    public final Object owner;

    public EditorStepRunnable(Object owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    /**
     * Runs on whichever thread delivers it. EditorClickListener queues even steps on
     * backgroundExecutor, and even steps post their follow-up to activity.handler.
     */
    @Override
    public final void run() {
        // Each even step N posts step N minus 1, except step 0, which posts TemplateStepRunnable code 29. A wrong
        // owner type for a step fails with ClassCastException.
        switch (step) {
            // Queued by action 5. It is the only even step here that hands off to
            // TemplateStepRunnable (code 29) rather than to an odd step of this class, so no odd
            // case below pairs with it.
            case 0: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                // The overlay is loaded on the executor thread; installing it and the follow-up,
                // which touch the views, run on the UI thread in that order.
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165890);
                // install is called on the same executor thread right after the assignment, so
                // backgroundDrawable already holds the new drawable when it receives the activity.
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new TemplateStepRunnable(this, 29));
                return;
            }
            // Partner of step 2. inner is the even step that posted this one, and inner.owner is
            // the click listener. This is the only odd step that calls commitPreset.
            case 1: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyDefaultBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showCircleImage();
                // Step 1 is the only odd step that forces editorState.circleMode to 1 before
                // commitPreset reapplies the current preset.
                ImageEditorActivity.editorState.circleMode = 1;
                ((EditorClickListener) inner.owner).activity.commitPreset();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 6. It sets no drawable and skips install, so backgroundDrawable
            // still holds whatever an earlier step assigned when step 1 runs.
            case 2: {
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 1));
                return;
            }
            // Runs the same sequence as step 1 but neither forces circleMode nor calls
            // commitPreset.
            case 3: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyDefaultBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showCircleImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 7. Steps 8 to 18 and step 22 use the same drawable id.
            case 4: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165889);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 3));
                return;
            }
            // Partner of step 6. It uses the alternate background colour and the base image
            // instead of step 3's default colour and circle image.
            case 5: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Like step 2, it posts directly without loading a drawable or calling install, so the
            // previous backgroundDrawable stays in place.
            case 6: {
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 5));
                return;
            }
            // Steps 7, 9, 11 and 13 set a black shadow at alpha 0.55 with a fixed offset, then
            // render. Step 7 uses (-0.12, 0.12), step 9 uses (-0.12, -0.12), step 11 uses (0.12,
            // -0.12) and step 13 uses (0, 0). The offset is written both to the activity's
            // shadowOffset and to the static editorState, so both copies stay equal.
            case 7: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ImageEditorActivity activity = ((EditorClickListener) inner.owner).activity;
                Shadow shadowOp = activity.shadowStyle;
                shadowOp.color = Color.BLACK;
                shadowOp.opacity = 0.55f;
                Offset params = activity.shadowOffset;
                params.x = -0.12f;
                params.y = 0.12f;
                // editorState is a static field, so these offsets are shared by every
                // ImageEditorActivity instance in the process, not only this activity.
                NewPreset blurOp = ImageEditorActivity.editorState;
                blurOp.offsetX = -0.12f;
                blurOp.offsetY = 0.12f;
                // This assigns the activity's own Offset object, so shadowStyle.offset and
                // shadowOffset become one object and a later change to either shows in both.
                shadowOp.offset = params;
                // Unlike the other odd steps, these skip resetShadowOffset, so earlier effects stay in
                // place beneath the new shadow.
                activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 9. Steps 8, 10, 12 and 14 load the same drawable as step 4 and
            // differ only in which shadow-offset step they post.
            case 8: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165889);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 7));
                return;
            }
            case 9: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ImageEditorActivity activity = ((EditorClickListener) inner.owner).activity;
                Shadow shadowOp = activity.shadowStyle;
                shadowOp.color = Color.BLACK;
                shadowOp.opacity = 0.55f;
                Offset params = activity.shadowOffset;
                params.x = -0.12f;
                params.y = -0.12f;
                NewPreset blurOp = ImageEditorActivity.editorState;
                blurOp.offsetX = -0.12f;
                blurOp.offsetY = -0.12f;
                shadowOp.offset = params;
                activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 10. It posts step 9, the (-0.12, -0.12) shadow.
            case 10: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165889);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 9));
                return;
            }
            case 11: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ImageEditorActivity activity = ((EditorClickListener) inner.owner).activity;
                Shadow shadowOp = activity.shadowStyle;
                shadowOp.color = Color.BLACK;
                shadowOp.opacity = 0.55f;
                Offset params = activity.shadowOffset;
                params.x = 0.12f;
                params.y = -0.12f;
                NewPreset blurOp = ImageEditorActivity.editorState;
                blurOp.offsetX = 0.12f;
                blurOp.offsetY = -0.12f;
                shadowOp.offset = params;
                activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 11. It posts step 11, the (0.12, -0.12) shadow.
            case 12: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165889);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 11));
                return;
            }
            case 13: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ImageEditorActivity activity = ((EditorClickListener) inner.owner).activity;
                Shadow shadowOp = activity.shadowStyle;
                shadowOp.color = Color.BLACK;
                shadowOp.opacity = 0.55f;
                Offset params = activity.shadowOffset;
                params.x = 0.0f;
                params.y = 0.0f;
                NewPreset blurOp = ImageEditorActivity.editorState;
                blurOp.offsetX = 0.0f;
                blurOp.offsetY = 0.0f;
                shadowOp.offset = params;
                activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 12. It posts step 13, which sets both offset components to 0.
            case 14: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165889);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 13));
                return;
            }
            // Only odd step that pairs the default background colour with the base image. Steps 1
            // and 3 pair that colour with the circle image instead.
            case 15: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyDefaultBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 13. It uses the same drawable as step 4 and is followed by step 15.
            case 16: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165889);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 15));
                return;
            }
            // Steps 17, 19, 23, 25 and 27 run the same sequence as the default branch, so only the
            // drawable id that their even partner assigns sets them apart.
            case 17: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 14. It uses the same drawable as step 4 and posts step 17.
            case 18: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165889);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 17));
                return;
            }
            case 19: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 15. No other step uses this drawable id.
            case 20: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165878);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 19));
                return;
            }
            // The only odd step without applyHardShadow. applySoftShadow runs after
            // applyDefaultShadow, and the blurred image is shown instead of the base or circle
            // image.
            case 21: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyDefaultBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.applySoftShadow();
                ((EditorClickListener) inner.owner).activity.showBlurredImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 16. It uses the same drawable as step 4 but posts step 21, the
            // soft-shadow step.
            case 22: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165889);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 21));
                return;
            }
            case 23: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 17. No other step uses this drawable id.
            case 24: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165879);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 23));
                return;
            }
            case 25: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 18. No other step uses this drawable id.
            case 26: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165880);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 25));
                return;
            }
            case 27: {
                EditorStepRunnable inner = (EditorStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
                return;
            }
            // Queued by action 19, the highest code EditorClickListener queues. No other step uses
            // this drawable id.
            case 28: {
                ImageEditorActivity activity = ((EditorClickListener) owner).activity;
                activity.backgroundDrawable = ContextCompat.getDrawable(activity.getApplicationContext(), 2131165881);
                TemplateStepRunnable.install(((EditorClickListener) owner).activity);
                ((EditorClickListener) owner).activity.handler.post(new EditorStepRunnable(this, 27));
                return;
            }
            // Odd codes not listed above end here and assume the owner is an AppStepRunnable;
            // its owner in turn must be the click listener.
            default: {
                // Every code outside 0 to 28, even or odd, lands here. If the owner is not an
                // AppStepRunnable, the cast throws ClassCastException before any view call or
                // dialog dismissal.
                AppStepRunnable inner = (AppStepRunnable) owner;
                ((EditorClickListener) inner.owner).activity.resetShadowOffset();
                ((EditorClickListener) inner.owner).activity.applyHardShadow();
                ((EditorClickListener) inner.owner).activity.applyAlternateBackgroundColor();
                ((EditorClickListener) inner.owner).activity.applyDefaultShadow();
                ((EditorClickListener) inner.owner).activity.showBaseImage();
                ((EditorClickListener) inner.owner).activity.dismissProgressDialog();
            }
        }
    }
}
