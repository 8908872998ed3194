/*
 * Fills the image grid for the folder tapped in ImageSelectionActivity. The tapped row's map gives
 * a bucket id, a MediaStore query lists the file paths, and a new ImageGridAdapter over them
 * replaces the grid's adapter. The folder list then animates out and the grid animates in. Kind 1
 * and any unknown kind both take this path.
 */
package dialog;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import app.ui.nav.ImageGridAdapter;

import drop.shadow.dropshadow.activity.ImageSelectionActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List item click chosen by kind. Kind 1 is a folder tap in ImageSelectionActivity: it lists that
 * folder's images (every image for the "All photos" entry), newest first, in the grid and slides
 * the grid in over the folder list.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 1:
            default:
                ImageSelectionActivity activity = (ImageSelectionActivity) target;
                // position indexes activity.images directly; each row carries bucket_id and
                // album_name.
                HashMap album = (HashMap) activity.images.get(position);
                String bucketId = (String) album.get("bucket_id");
                // From Android 10 (Q) on, the external volume URI is fetched by name; older
                // releases use the fixed EXTERNAL_CONTENT_URI.
                Uri uri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // This bucket id drops the bucket filter and its argument, so the query covers
                // every image.
                boolean allPhotos = "all_photos_dropshadow".equals(bucketId);
                // Rows without a file path are skipped. For example, bucket "123" gives the
                // selection "_data IS NOT NULL AND bucket_id=?" with args {"123"}.
                String selection = MediaStore.Images.Media.DATA + " IS NOT NULL"
                        + (allPhotos ? "" : " AND " + MediaStore.Images.Media.BUCKET_ID + "=?");
                String[] args = allPhotos ? null : new String[]{bucketId};
                ArrayList images = new ArrayList();
                Cursor cursor = activity.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, selection, args,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                // query may return null; the grid then gets an empty list instead of failing.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        HashMap image = new HashMap();
                        image.put("path", cursor.getString(0));
                        images.add(image);
                    }
                    cursor.close();
                }
                // A new adapter is built on each tap, so the previous folder's list is dropped.
                activity.binding.gridView.setAdapter(new ImageGridAdapter(activity, activity, images));
                activity.binding.listView.startAnimation(activity.outAnimation);
                activity.binding.listView.setVisibility(View.GONE);
                activity.binding.gridView.startAnimation(activity.inAnimation);
                activity.binding.gridView.setVisibility(View.VISIBLE);
                // The subtitle shows the tapped folder's name from its row map.
                activity.binding.subtitleText.setText((CharSequence) album.get("album_name"));
                return;
        }
    }
}
