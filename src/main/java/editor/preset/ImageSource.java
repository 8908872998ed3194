/*
 * Wraps one image Uri, fixed at construction and possibly null.
 */
package editor.preset;

import android.net.Uri;

public final class ImageSource {
    public final Uri uri;

    public ImageSource(Uri uri) {
        this.uri = uri;
    }
}
