/*
 * Handles the popup menu of one saved creation, identified by its position in MyCreation's images
 * list. For one menu item id, it resolves the image's uri to a file path, wraps that file in a
 * FileProvider uri, and opens a chooser with the share intent that MyCreation builds.
 */
package app.ui.nav;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import drop.shadow.dropshadow.activity.MyCreation;

import editor.preset.ImageSource;

import file.ImagePathResolver;

import java.io.File;

public final class SharePopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MyCreation activity;
    public final PopupMenu popupMenu;
    public final int position;

    public SharePopupMenuListener(MyCreation myCreation, PopupMenu popupMenu, int i) {
        this.activity = myCreation;
        this.popupMenu = popupMenu;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MyCreation myCreation = this.activity;
        if (item.getItemId() == 2131297251) {
            this.popupMenu.dismiss();
            // Any exception, such as a position outside images, is printed, and the click is still
            // reported as unhandled.
            try {
                Uri uri = ((ImageSource) myCreation.images.get(this.position)).uri;
                if (uri != null) {
                    String path = ImagePathResolver.getPath(myCreation, uri);
                    if (path == null) {
                        Toast.makeText(myCreation, "Error getting Image Path", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    File file = new File(path);
                    Uri uriForFile;
                    try {
                        // FileProvider gives a content uri that other apps can be granted access
                        // to. It throws when the file lies outside the provider's configured
                        // paths, and then nothing is shared.
                        uriForFile = FileProvider.getUriForFile(myCreation, "drop.shadow.dropshadow.fileprovider", file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        uriForFile = null;
                    }
                    if (uriForFile != null) {
                        myCreation.startActivity(Intent.createChooser(myCreation.createShareIntent(uriForFile, null), "Share Image Using"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
