/*
 * Keeps media rows in one in-memory SQLite table that onCreate builds, so every other call needs
 * onCreate to have run first. Queries and deletes narrow their selection to a single _id when the
 * uri ends in digits. Inserts hand back the collection uri with the new row id appended, and
 * openFile finds that row's _data path and opens it. Updates change nothing.
 */
package drop.shadow.dropshadow;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's media store for the tests (authority "media"): one SQLite table of files, queried and
 * deleted by selection or by a row's uri; a row inserted with a relative path and no _data gets its
 * file there, which openFile opens.
 */
public class MediaStoreProvider extends ContentProvider {
    SQLiteDatabase db;

    @Override public boolean onCreate() {
        // A null factory gives a memory-only database, so each provider instance starts with an
        // empty table.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, relative_path TEXT, bucket_id TEXT, bucket_display_name TEXT, date_modified INTEGER, _size INTEGER)");
        return true;
    }

    /**
     * Builds the WHERE clause for query and delete. For example, ".../media/7" with "title=?"
     * gives "_id=7 AND (title=?)". A uri ending in "media" returns the selection unchanged, null
     * included.
     */
    private static String where(Uri uri, String selection) {
        String id = uri.getLastPathSegment();
        if (!TextUtils.isDigitsOnly(id)) return selection;
        // The parentheses keep an OR inside the caller's selection from escaping the id filter.
        return "_id=" + id + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query("files", projection, where(uri, selection), args, null, null, sort);
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        // A row that already names its _data keeps it. Otherwise the path is built from
        // relative_path and _display_name under public external storage.
        if (!values.containsKey("_data")) {
            File dir = Environment.getExternalStoragePublicDirectory(values.getAsString("relative_path"));
            // Creates the folder here, so a later openFile for writing finds its parent folder in
            // place.
            dir.mkdirs();
            values.put("_data", new File(dir, values.getAsString("_display_name")).getPath());
        }
        // SQLiteDatabase.insert returns -1 when it fails, and that value becomes the appended id.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Querying with the same uri means a trailing row id selects exactly that row. The cursor
        // closes when the block ends, but the returned descriptor stays open.
        try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
            // No matching row is reported as FileNotFoundException carrying the uri.
            if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args);
    }

    /**
     * Rows are never changed, and callers always see zero rows updated.
     */
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

    @Override public String getType(Uri uri) { return null; }
}
