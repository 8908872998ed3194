package drop.shadow.dropshadow.comman;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * The folder the editors save into, Pictures/Drop Shadow. Below API 29 it is created here, since
 * saves there write the file by path; newer releases save through MediaStore's relative path.
 */
public final class SaveFileHelper {
    public final File folder;

    public SaveFileHelper(Context context) {
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Drop Shadow");
        // From Q on, the folder is not created here, and folder is only a path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !folder.exists()) {
            folder.mkdirs();
        }
    }
}
