package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The file path of a media store image, from its _data column; null when the uri gives none.
 */
public final class ImagePathResolver {
    private ImagePathResolver() {
    }

    public static String resolve(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Every scheme other than file is queried.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Index 0 is _data, the only projected column. An empty cursor gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed on every path, even when getString throws.
            cursor.close();
        }
    }
}
