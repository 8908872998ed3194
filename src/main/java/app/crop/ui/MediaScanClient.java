/*
 * Scans one file with the media scanner: once connected it scans the file's absolute path with no
 * MIME type, and disconnects when that scan completes.
 */
package app.crop.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
   public MediaScannerConnection connection;
   public File file;

   @Override
   public final void onMediaScannerConnected() {
      // connection and file must both be set before the connection is opened, since this callback
      // reads them without checks.
      this.connection.scanFile(this.file.getAbsolutePath(), (String)null);
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      this.connection.disconnect();
   }
}
