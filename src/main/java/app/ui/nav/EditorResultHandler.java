/*
 * Routes activity results and seek bar events into an ImageEditorActivity, with the integer mode
 * fixed at construction deciding the behaviour. For activity results, mode 0 loads a picked image
 * from the returned "path" extra, and every other mode loads a cropped image and switches to
 * circle mode. For seek bars, mode 2 drives the outline size and every other mode drives filter
 * strength, and both commit the preset when the thumb is released. Both paths read the same mode
 * field, so a handler built with mode 0 and used on a seek bar takes the filter branch.
 */
package app.ui.nav;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;
import utils.AppUtils;

public final class EditorResultHandler implements ActivityResultCallback, OnSeekChangeListener {
    /**
     * Result callbacks single out only 0, and seek callbacks single out only 2; every other value
     * shares the default branches.
     */
    public final int mode;
    public final ImageEditorActivity activity;

    public EditorResultHandler(ImageEditorActivity imageEditorActivity, int mode) {
        this.mode = mode;
        this.activity = imageEditorActivity;
    }

    /**
     * Both branches forward to handleActivityResult, which makes its own mode split. The cast
     * throws ClassCastException if the delivered object is not an ActivityResult.
     */
    @Override
    public final void onActivityResult(Object object) {
        switch (this.mode) {
            case 0:
                handleActivityResult((ActivityResult) object);
                return;
            default:
                handleActivityResult((ActivityResult) object);
                return;
        }
    }

    /**
     * Nothing happens on touch start. Values apply in onSeeking as they change and are committed
     * in onStopTrackingTouch.
     */
    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        int mode = this.mode;
        ImageEditorActivity imageEditorActivity = this.activity;
        switch (mode) {
            case 2:
                // Example: progress 12 calls showToolbar, sets both outline sizes to 12.0f and
                // outlineProgress to the int 12, then pushes the preset to the canvas.
                int progress = seekParams.progress;
                Bitmap bitmap = ImageEditorActivity.sourceBitmap;
                imageEditorActivity.showToolbar();
                // The outline size is written to both the static editorState and the current
                // preset so the canvas and the saved settings agree.
                ImageEditorActivity.editorState.outlineSize = (float) progress;
                imageEditorActivity.currentPreset.outlineSize = (float) progress;
                imageEditorActivity.binding.canvasView.setPreset(imageEditorActivity.currentPreset);
                imageEditorActivity.outlineProgress = seekParams.progress;
                return;
            default:
                // Progress is divided by 100.0f before applyFilter, so progress 45 becomes 0.45f,
                // applied with the current preset's filterId. The canvas is then refreshed from
                // the same preset.
                int color = imageEditorActivity.currentPreset.filterId;
                imageEditorActivity.applyFilter(seekParams.progress / 100.0f, color);
                imageEditorActivity.binding.canvasView.setPreset(imageEditorActivity.currentPreset);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Every seek bar commits its value to the history on release.
        switch (this.mode) {
            case 2:
                this.activity.commitPreset();
                break;
            default:
                this.activity.commitPreset();
                break;
        }
    }

    /**
     * Does the work for onActivityResult and can also be called directly with an ActivityResult.
     */
    public final void handleActivityResult(ActivityResult output) {
        boolean failed = false;
        int mode = this.mode;
        ImageEditorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // A cancelled or empty result leaves the editor state
                // untouched.
                if (output.getData() != null && output.getResultCode() == Activity.RESULT_OK) {
                    // The flags are set and the seek panel is shown before the load begins. A
                    // missing "path" extra reaches loadImageFromPath as null.
                    activity.presetChanged = true;
                    activity.isImageLoaded = false;
                    activity.showSeekPanel();
                    Intent intent = output.getData();
                    intent.getStringExtra("path");
                    activity.loadImageFromPath(output.getData().getStringExtra("path"));
                    return;
                }
                return;
            }
            default: {
                Bitmap bitmap = null;
                // The shared AppUtils.croppedImagePath is cleared before the result code is checked, so
                // even a cancelled crop drops it.
                AppUtils.croppedImagePath = null;
                if (output.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                String path = null;
                Intent intent = output.getData();
                // A RESULT_OK with no data intent returns here, and clearing croppedImagePath is
                // its only effect.
                if (intent != null) {
                    // cropFailed starts true and becomes false only after loadBitmapUpright
                    // returns without throwing, because failed stays false throughout this method.
                    boolean cropFailed = true;
                    try {
                        String uri = intent.getStringExtra("imageCroppedUri");
                        bitmap = activity.bitmapLoader.loadBitmapUpright(uri);
                        path = uri;
                        cropFailed = failed;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while loading
                        // or decoding the cropped image is reported and leaves the current image
                        // unchanged.
                        Toast.makeText(activity, "Failed to Crop Try again", Toast.LENGTH_SHORT).show();
                        cropFailed = true;
                    }

                    if (!cropFailed) {
                        // imagePath takes the cropped URI string and originalBitmap the loaded
                        // bitmap before setupImage receives it.
                        activity.imagePath = path;
                        activity.originalBitmap = bitmap;
                        // A successful crop switches circle mode 1 into both settings objects and
                        // labels the ratio Circle after the circle image is shown.
                        activity.currentPreset.circleMode = 1;
                        ImageEditorActivity.editorState.circleMode = 1;
                        activity.setupImage(bitmap);
                        activity.showCircleImage();
                        activity.ratio = "Circle";
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
