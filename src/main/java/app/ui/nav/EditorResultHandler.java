package app.ui.nav;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;
import util.BitmapHelper;

/**
 * Shared callback for activity results and seek bars. The mode set at construction picks the
 * behaviour: mode 0 is image pick, any other mode is crop for results. For seeking, mode 2 is
 * intensity and other modes are alpha.
 */
public final class EditorResultHandler implements ActivityResultCallback, OnSeekChangeListener {
    public final int mode;
    public final ImageEditorActivity activity;

    public EditorResultHandler(ImageEditorActivity imageEditorActivity, int mode) {
        this.mode = mode;
        this.activity = imageEditorActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        // Both branches call the same method; handleActivityResult switches on mode itself.
        switch (this.mode) {
            case 0:
                handleActivityResult((ActivityResult) object);
                return;
            default:
                handleActivityResult((ActivityResult) object);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        int mode = this.mode;
        ImageEditorActivity imageEditorActivity = this.activity;
        switch (mode) {
            case 2:
                int progress = seekParams.progress;
                Bitmap bitmap = ImageEditorActivity.sourceBitmap;
                imageEditorActivity.beginAdjust();
                // Intensity is written to both the static shadowSettings and the activity's
                // renderSettings so the preview and the saved settings agree.
                ImageEditorActivity.shadowSettings.intensity = (float) progress;
                imageEditorActivity.renderSettings.intensity = (float) progress;
                imageEditorActivity.binding.previewView.render(imageEditorActivity.renderSettings);
                imageEditorActivity.intensityProgress = seekParams.progress;
                return;
            default:
                int color = imageEditorActivity.shadowColor;
                // Progress 0 to 100 is scaled to alpha 0 to 1; for example, 55 gives 0.55.
                imageEditorActivity.setShadowAlpha((float) (seekParams.progress / 100.0f), color);
                imageEditorActivity.binding.previewView.render(imageEditorActivity.renderSettings);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Only non-intensity seek bars call finishAdjust on release; mode 2 leaves the adjustment
        // open.
        switch (this.mode) {
            case 2:
                break;
            default:
                this.activity.finishAdjust();
                break;
        }
    }

    public final void handleActivityResult(ActivityResult output) {
        boolean failed = false;
        int mode = this.mode;
        ImageEditorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // -1 is Activity.RESULT_OK. A cancelled or empty result leaves the editor state
                // untouched.
                if (output.getData() != null && output.getResultCode() == -1) {
                    activity.imageLoaded = true;
                    activity.edited = false;
                    activity.resetEditor();
                    Intent intent = output.getData();
                    intent.getStringExtra("path");
                    activity.loadImage(output.getData().getStringExtra("path"));
                    return;
                }
                return;
            }
            default: {
                Bitmap bitmap = null;
                // The shared BitmapHelper.current is cleared before the result code is checked, so
                // even a cancelled crop drops it.
                BitmapHelper.current = null;
                if (output.getResultCode() != -1) {
                    return;
                }
                String path = null;
                Intent intent = output.getData();
                if (intent != null) {
                    boolean cropFailed = true;
                    try {
                        String uri = intent.getStringExtra("imageCroppedUri");
                        bitmap = BitmapHelper.decode(activity.imageStore.load(uri));
                        path = uri;
                        // failed is always false, so reaching here marks the crop as successful.
                        cropFailed = failed;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The second argument 0 is Toast.LENGTH_SHORT. Any failure while loading
                        // or decoding the cropped image is reported and leaves the current image
                        // unchanged.
                        Toast.makeText(activity, "Failed to Crop Try again", 0).show();
                        cropFailed = true;
                    }

                    if (!cropFailed) {
                        activity.croppedPath = path;
                        activity.croppedBitmap = bitmap;
                        // A successful crop switches frame type 1 into both settings objects and
                        // labels the shape Circle after updateShape runs.
                        activity.renderSettings.frameType = 1;
                        ImageEditorActivity.shadowSettings.frameType = 1;
                        activity.setBitmap(bitmap);
                        activity.updateShape(activity.shape);
                        activity.shapeName = "Circle";
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
