package saving;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import drop.shadow.dropshadow.activity.MainActivity;

import java.io.OutputStream;

/**
 * Saves MainActivity's rendered image as JPEG into the MediaStore entry uri (null when the insert
 * failed). The first run, on the save executor, renders and writes; it then posts itself to the
 * activity's ui handler, where the second run closes the progress dialog and reports the result.
 */
public final class SaveImageRunnable implements Runnable {
    public final MainActivity activity;
    public final Uri uri;
    public boolean written;
    public boolean finished;

    public SaveImageRunnable(MainActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        // finished tells the two runs apart: false on the save executor, true once posted back to
        // the ui handler.
        if (!finished) {
            try {
                Bitmap output = activity.renderOutput();
                OutputStream out = activity.getContentResolver().openOutputStream(uri);
                written = output.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even after an exception, so the second run always happens and reports failure
            // with written still false.
            finished = true;
            activity.uiHandler.post(this);
            return;
        }
        activity.hideProgress();
        // saving takes the outcome: true only when compress reported success.
        activity.saving = written;
        if (written) {
            Toast.makeText(activity, "Image saved to Pictures/Drop Shadow", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Failed to Save Image.", Toast.LENGTH_SHORT).show();
        }
    }
}
