/*
 * Serves ProfileActivity in two roles. As a result callback, it passes a RESULT_OK result on to
 * the profile screen's caller. Through onImageLoaded, it shows a loaded image in the photo view
 * after resizing it, choosing target dimensions from the image's size and aspect ratio and falling
 * back to the original bitmap if scaling fails. A touch listener is attached to the photo frame
 * only when a non-null image result arrives.
 */
package app.ui.nav;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import drop.shadow.dropshadow.activity.ProfileActivity;

public final class ProfileResultCallback implements ActivityResultCallback {
    public final ProfileActivity activity;

    public ProfileResultCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // On RESULT_OK, reports success to this screen's caller and closes the screen.
        if (((ActivityResult) obj).getResultCode() == Activity.RESULT_OK) {
            Intent intent = new Intent();
            Activity profileActivity = this.activity;
            // An empty Intent is sent, so the caller gets only the result code.
            profileActivity.setResult(Activity.RESULT_OK, intent);
            profileActivity.finish();
        }
    }

    // Scales the loaded image around a 700 px side before showing it
    public final void onImageLoaded(Object obj) {
        image.LoadedImage loadedImage = (image.LoadedImage) obj;
        ProfileActivity profileActivity = this.activity;
        if (loadedImage != null) {
            Bitmap selectedBitmap = profileActivity.selectedBitmap;
            if (selectedBitmap == null) {
                profileActivity.binding.photoView.setImageBitmap(selectedBitmap);
            }
            Bitmap originalBitmap = loadedImage.bitmap;
            if (originalBitmap != null) {
                float targetWidth = 700;
                float width = originalBitmap.getWidth();
                float height = originalBitmap.getHeight();
                Log.i("testings", "700.0  700.0  and  " + width + "  " + height);
                float widthRatio = width / height;
                float heightRatio = height / width;
                float targetHeight;
                float scaledWidth;
                // When the image is wider than 700, width becomes 700 and height follows the
                // ratio; for example, 1400x1000 gives 700x500. If that height passes 700, height
                // is set to 700 and width follows instead; for example, 1400x2800 gives 350x700.
                if (width > targetWidth) {
                    targetHeight = heightRatio * targetWidth;
                    Log.i("testings", "if (wd > wr) 700.0  " + targetHeight);
                    if (!(targetHeight > targetWidth)) {
                        Log.i("testings", " in else 700.0  " + targetHeight);
                    } else {
                        scaledWidth = widthRatio * targetWidth;
                        Log.i("testings", "  if (he > hr) " + scaledWidth + "  700.0");
                        targetHeight = targetWidth;
                        targetWidth = scaledWidth;
                    }
                } else if (height > targetWidth) {
                    scaledWidth = widthRatio * targetWidth;
                    Log.i("testings", "  if (he > hr) " + scaledWidth + "  700.0");
                    if (scaledWidth > targetWidth) {
                        targetHeight = heightRatio * targetWidth;
                    } else {
                        Log.i("testings", " in else " + scaledWidth + "  700.0");
                        targetHeight = targetWidth;
                        targetWidth = scaledWidth;
                    }
                } else if (widthRatio > 0.75f) {
                    targetHeight = heightRatio * targetWidth;
                    Log.i("testings", " if (rat1 > .75f) ");
                } else if (!(heightRatio > 1.5f)) {
                    targetHeight = heightRatio * targetWidth;
                    Log.i("testings", " in else ");
                } else {
                    scaledWidth = widthRatio * targetWidth;
                    Log.i("testings", " if (rat2 > 1.5f) ");
                    targetHeight = targetWidth;
                    targetWidth = scaledWidth;
                }
                // The casts truncate, so 933.33 becomes 933.
                int width2 = (int) targetWidth;
                int i = (int) targetHeight;
                Bitmap scaledBitmap;
                try {
                    // Passing false for the filter uses nearest-neighbour sampling. If the scaled
                    // copy cannot be allocated, the unscaled original is shown instead.
                    scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width2, i, false);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    scaledBitmap = originalBitmap;
                }
                profileActivity.binding.photoView.setImageBitmap(scaledBitmap);
            } else {
                profileActivity.binding.photoView.setImageBitmap(profileActivity.selectedBitmap);
            }
            profileActivity.binding.photoFrame.setOnTouchListener(new touch.PhotoTouchListener());
            return;
        }
        profileActivity.binding.photoView.setImageBitmap(profileActivity.selectedBitmap);
    }
}
