package handlers;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import drop.shadow.dropshadow.activity.MainActivity;

/**
 * Messages to MainActivity's static handler. What 1: the image load finished, with the decoded
 * bitmap (or null) as obj.
 */
public final class MessageCallback implements Handler.Callback {
    public final MainActivity activity;

    public MessageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // Progress closes whichever way the load ended.
            activity.hideProgress();
            if (msg.obj != null) {
                activity.loadSourceImage((Bitmap) msg.obj);
            } else {
                // A null bitmap means the decode failed, and there is nothing to edit.
                Toast.makeText(activity, "Image not Supported. Please try another Image.", Toast.LENGTH_SHORT).show();
                // Closes the screen, since it has no image to work on.
                activity.finish();
            }
            return true;
        }
        // Other codes fall through to the Handler's own handling.
        return false;
    }
}
