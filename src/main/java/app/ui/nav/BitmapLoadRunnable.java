/*
 * Turns a preset's background image name into a bitmap, using Glide for names that contain a slash
 * and a drawable resource lookup for bare names. A Glide failure is recorded in the caller's
 * one-element flag array, so the follow-up step can read it after this runnable has finished.
 */
package app.ui.nav;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.task.BitmapTools;

import com.bumptech.glide.Glide;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

import com.bumptech.glide.request.FutureTarget;

import java.util.concurrent.ExecutionException;


/**
 * Loads the image for a chosen preset into activity.workingBitmap, then posts step 15 of
 * AppStepRunnable to act on the result.
 */
public final class BitmapLoadRunnable implements Runnable {

    public final ImageEditorActivity activity;
    public final String imageName;
    /**
     * One-element array shared with whoever built this runnable, so a failure set here stays
     * visible to step 15; only the Glide branch sets it.
     */
    public final boolean[] errorFlag;
    public final int position;

    public BitmapLoadRunnable(ImageEditorActivity activity, String imageName, boolean[] errorFlag, int position) {
        this.activity = activity;
        this.imageName = imageName;
        this.errorFlag = errorFlag;
        this.position = position;
    }

    @Override
    public final void run() {
        // A null name loads nothing and leaves the flag alone, yet step 15 is still posted.
        if (imageName != null) {
            if (imageName.contains("/")) {
                try {
                    if (activity == null) {
                        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    }
                    com.bumptech.glide.RequestBuilder<Bitmap> currentBuilder = Glide.with(activity).asBitmap().load(imageName);

                    // get() blocks this thread until the bitmap is decoded or the load fails. Only
                    // these two checked exceptions set the flag; any other exception, including
                    // the NullPointerException above, leaves run without posting step 15.
                    FutureTarget<Bitmap> futureTarget = currentBuilder.submit();
                    Bitmap bitmap = futureTarget.get();
                    activity.workingBitmap = bitmap;
                } catch (ExecutionException | InterruptedException e) {
                    errorFlag[0] = true;
                    e.printStackTrace();
                }
            } else {
                BitmapTools bitmapTools = activity.bitmapLoader;
                // Bare names are looked up as drawable resources in the app's own package.
                int is = activity.getResources().getIdentifier(imageName, "drawable", activity.getPackageName());
                activity.workingBitmap = BitmapFactory.decodeResource(activity.getResources(), is);
            }
        }

        activity.uiHandler.post(new AppStepRunnable(this, 15));
    }
}
