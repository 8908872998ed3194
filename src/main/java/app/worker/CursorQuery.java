/*
 * Forwards a content query and casts the last argument to CancellationSignal, so any other
 * non-null object throws ClassCastException.
 */
package app.worker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

public abstract class CursorQuery
{
    public static Cursor query(ContentResolver contentresolver, Uri uri, String as[], String s, String as1[], String s1, Object obj)
    {
        return contentresolver.query(uri, as, s, as1, s1, (CancellationSignal)obj);
    }
}
