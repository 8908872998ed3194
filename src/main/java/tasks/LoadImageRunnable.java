package tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import drop.shadow.dropshadow.activity.MainActivity;

import java.io.InputStream;

import utils.BitmapUtils;

/**
 * Decodes MainActivity's start image off the main thread: a plain or file:// path is decoded at a
 * sample size bounded by 2048 by 2048, any other uri through the content resolver. The bitmap (null
 * when unreadable) goes into result[0] and is sent to MainActivity.sharedHandler as message what.
 */
public final class LoadImageRunnable implements Runnable {
    public final MainActivity activity;
    public final Uri uri;
    public final Bitmap[] result;
    public final int what;

    public LoadImageRunnable(MainActivity activity, Uri uri, Bitmap[] result, int what) {
        this.activity = activity;
        this.uri = uri;
        this.result = result;
        this.what = what;
    }

    @Override
    public void run() {
        try {
            // A uri without a scheme is taken as a plain file path.
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                // Only file paths are sampled; content uris decode at full size.
                result[0] = BitmapUtils.decodeSampledBitmap(uri.getPath(), 2048, 2048);
            } else {
                InputStream in = activity.getContentResolver().openInputStream(uri);
                result[0] = BitmapFactory.decodeStream(in);
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read once, so the null check and the send use the same handler.
        Handler handler = MainActivity.sharedHandler;
        if (handler != null) {
            // With no handler the message is dropped, but result[0] still holds the bitmap. It is
            // null when decoding failed.
            handler.sendMessage(Message.obtain(handler, what, result[0]));
        }
    }
}
