package file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind an image uri: a file uri gives its own path, a content uri the media
 * store's DATA column. Null when it has none.
 */
public final class ImagePathResolver {

    public static String getPath(Context context, Uri uri) {
        // A uri with no scheme is taken as a bare file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // A provider without this column throws here, and that ends in null below.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // A failed query or a missing column is logged, and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }
}
