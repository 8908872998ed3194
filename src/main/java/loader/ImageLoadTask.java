package loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ui.nav.ProfileResultCallback;

import drop.shadow.dropshadow.activity.ProfileActivity;

import image.LoadedImage;

import java.io.InputStream;

/**
 * Background load chosen by kind. Kind 0 decodes the profile screen's picked image on its load
 * executor and hands it to ProfileResultCallback on the main thread; a failed decode hands over
 * null, so the screen keeps the bitmap it already shows.
 */
public final class ImageLoadTask implements Runnable {
    public final ProfileActivity activity;
    public final int kind;

    public ImageLoadTask(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void execute() {
        // Runs on the activity's executor, not on the caller's thread.
        activity.loadExecutor.execute(this);
    }

    @Override
    public final void run() {
        // kind is never read; every instance loads the profile image.
        LoadedImage loaded = null;
        try (InputStream in = activity.getContentResolver().openInputStream(activity.selectedImageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                loaded = new LoadedImage(bitmap);
            }
        } catch (Exception e) {
            // Any failure to open or decode leaves the result null.
            e.printStackTrace();
        }
        // A final copy, because a lambda can only capture effectively final locals.
        final LoadedImage result = loaded;
        // mainHandler carries the result over to the main thread.
        activity.mainHandler.post(() -> new ProfileResultCallback(activity).onImageLoaded(result));
    }
}
