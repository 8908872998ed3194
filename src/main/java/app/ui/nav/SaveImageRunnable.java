/*
 * Finishes editor actions chosen by step. After an image save it either opens the share screen or
 * reports the failure, and in both cases dismisses the progress dialog. After a preset save it
 * confirms with a toast, with step 1 also refreshing the preset list adapter. Any other step hides
 * the filter badge.
 */
package app.ui.nav;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.ads.NativeAdHelper;
import app.crop.ui.MediaScanClient;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.activity.ShareActivity;

import files.ImagePathResolver;

import java.io.File;

public final class SaveImageRunnable implements Runnable {

    public final int step;
    public final ImageEditorActivity activity;

    public SaveImageRunnable(ImageEditorActivity activity,int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(step) {
            case 0:
                // Before Android Q the saved file is resolved to a path and passed to the media
                // scanner; Q and later skip this. The client is built first because the connection
                // takes it as its listener, so the connection is assigned afterwards.
                if (!activity.saveFailed) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        String filePath = ImagePathResolver.resolve(activity, activity.savedUri);
                        File imageFile = new File(filePath);
                        MediaScanClient client = new MediaScanClient();
                        client.file = imageFile;
                        client.connection = new MediaScannerConnection(activity, client);
                        client.connection.connect();
                    }

                    activity.findViewById(2131297200).setEnabled(false);
                    Intent intent = new Intent(activity, ShareActivity.class);
                    intent.putExtra("file_path_uri", activity.savedUri);
                    intent.putExtra("ratepop",true);
                    activity.templateResultLauncher.launch(intent);
                    NativeAdHelper.showAd(activity);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Failed to Save Image.", Toast.LENGTH_SHORT).show();
                }
                // The progress dialog is dismissed on both success and failure.
                activity.dismissProgressDialog();
            break;

            case 1:
                // Both the fragment and its adapter are checked for null; the toast appears either
                // way.
                if (activity.presetListFragment != null && activity.presetListFragment.adapter != null) {
                    activity.presetListFragment.adapter.notifyDataSetChanged();
                }
                Toast.makeText(activity, "Preset Saved Successfully", Toast.LENGTH_SHORT).show();
            break;

            case 2:
            Toast.makeText(activity, "Preset Saved Successfully", Toast.LENGTH_SHORT).show();
            break;

            // Any other step value, including negatives, hides the filter badge and resets
            // controlsShown to 0.
            default:
            activity.binding.filterBadge.setVisibility(View.GONE);
            activity.controlsShown = 0;
        }
    }
}
