/*
 * Turns a click into editor work for one ImageEditorActivity, with the branch chosen by the action
 * fixed at construction. Actions 0 to 27 each show the activity's progress dialog on the click
 * thread and then queue a step runnable on the activity's backgroundExecutor. Each runnable gets
 * this listener as its owner, so it can reach the activity later. The action picks both the
 * runnable class and its even step code. Any other action runs at once and only hides panels, with
 * no dialog and no background work.
 */
package app.ui.nav;

import android.graphics.Bitmap;
import android.view.View;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

/**
 * Both fields are final, so every runnable holding this listener sees the same action and activity
 * for as long as it keeps it.
 */
public final class EditorClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 27 start background work, and any other value,
     * negatives included, takes the panel-hiding default.
     */
    public final int action;
    /**
     * Every runnable created here reaches the activity only through this field. Its executor,
     * handler and views are the ones the whole job uses.
     */
    public final ImageEditorActivity activity;

    public EditorClickListener(ImageEditorActivity imageEditorActivity, int action) {
        this.action = action;
        this.activity = imageEditorActivity;
    }

    /**
     * The clicked view is ignored and the outcome depends only on the two fields, so one listener
     * attached to several views makes them all behave the same.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        ImageEditorActivity imageEditorActivity = this.activity;
        switch (action) {
            case 0:
                // The dialog is shown before the job is queued, so it is already visible when the
                // job starts. For actions 6 to 19, the odd EditorStepRunnable step that the queued
                // step posts dismisses it.
                imageEditorActivity.showProgressDialog();
                // Actions 0 to 4 queue TemplateStepRunnable with even codes 20 to 28.
                imageEditorActivity.backgroundExecutor.execute(new TemplateStepRunnable(this, 20));
                return;
            case 1:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new TemplateStepRunnable(this, 22));
                return;
            case 2:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new TemplateStepRunnable(this, 24));
                return;
            case 3:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new TemplateStepRunnable(this, 26));
                return;
            case 4:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new TemplateStepRunnable(this, 28));
                return;
            case 5:
                imageEditorActivity.showProgressDialog();
                // Actions 5 to 19 map to EditorStepRunnable code 2 × (action − 5): action 5 gives
                // 0, action 12 gives 14 and action 19 gives 28.
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 0));
                return;
            case 6:
                imageEditorActivity.showProgressDialog();
                // Code 2 loads no drawable and only posts step 1, so action 6 keeps whatever
                // background drawable an earlier action assigned.
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 2));
                return;
            case 7:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 4));
                return;
            case 8:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 6));
                return;
            case 9:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 8));
                return;
            case 10:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 10));
                return;
            case 11:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 12));
                return;
            case 12:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 14));
                return;
            case 13:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 16));
                return;
            case 14:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 18));
                return;
            case 15:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 20));
                return;
            case 16:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 22));
                return;
            case 17:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 24));
                return;
            case 18:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 26));
                return;
            case 19:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new EditorStepRunnable(this, 28));
                return;
            case 20:
                imageEditorActivity.showProgressDialog();
                // Actions 20 to 27 map to AppStepRunnable codes 0 to 14 in steps of two, so
                // action 23 runs code 6.
                imageEditorActivity.backgroundExecutor.execute(new AppStepRunnable(this, 0));
                return;
            case 21:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new AppStepRunnable(this, 2));
                return;
            case 22:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new AppStepRunnable(this, 4));
                return;
            case 23:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new AppStepRunnable(this, 6));
                return;
            case 24:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new AppStepRunnable(this, 8));
                return;
            case 25:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new AppStepRunnable(this, 10));
                return;
            case 26:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new AppStepRunnable(this, 12));
                return;
            case 27:
                imageEditorActivity.showProgressDialog();
                imageEditorActivity.backgroundExecutor.execute(new AppStepRunnable(this, 14));
                return;
            // Reached for any action outside 0 to 27. Nothing is queued and no dialog is shown, so
            // nothing is left waiting to be dismissed.
            default:
                Bitmap bitmap = ImageEditorActivity.sourceBitmap;
                // Runs unconditionally; only the selection panel below is checked for visibility.
                imageEditorActivity.hideBackgroundPanel();
                // The panel is slid down and hidden
                // only when it is currently showing, so a hidden panel is not animated again.
                if (imageEditorActivity.binding.selectionPanel.getVisibility() == View.VISIBLE) {
                    imageEditorActivity.binding.selectionPanel.startAnimation(imageEditorActivity.fadeOutAnimation);
                    imageEditorActivity.binding.selectionPanel.setVisibility(View.GONE);
                }
                // Runs whether or not the selection panel was visible.
                imageEditorActivity.hideBottomPanel();
                return;
        }
    }
}
