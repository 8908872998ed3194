/*
 * Robolectric tests with native graphics open ProfileActivity on a solid 300x300 PNG passed as the
 * "path" extra, then press its tab buttons and grid cells. Frame choices are checked by comparing
 * the centre pixel of the front and back images with the centre pixel of the matching asset.
 * Saving is checked through the ShareActivity intent it starts and by decoding the written
 * picture. For that, the test first creates MediaStoreProvider under MediaStore.AUTHORITY.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static drop.shadow.dropshadow.ImageEditorTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.activity.ProfileActivity;
import drop.shadow.dropshadow.activity.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The profile-picture maker: tabs of frames over the picked photo, save, then share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * The Robolectric application; it supplies the external files folder and the assets.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the maker the way the image selection does, with a picked photo. */
    private ProfileActivity open() throws Exception {
        // The photo is written into the app's external files folder and passed by absolute path.
        File file = new File(app.getExternalFilesDir(null), "face.png");
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A single opaque colour fills the whole photo.
        photo.eraseColor(0xFFCC3344);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, ProfileActivity.class).putExtra("path", file.getAbsolutePath());
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // Waits for the capture area to reach its 700 px width and the photo to be shown. The
        // saved picture is later expected to be 700x700.
        settle(() -> activity.binding.captureLayout.getWidth() == 700 && activity.binding.photoView.getDrawable() != null);
        return activity;
    }

    private static RecyclerView.ViewHolder cell(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // fixed-size grids rebind on the next frame
        // A large exact size lays out every cell, so the holder at the requested position exists.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 5000);
        return grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Decodes an asset file and returns its centre pixel, for comparison with what the views show.
     */
    private int asset(String path) throws Exception {
        try (InputStream in = app.getAssets().open(path)) {
            return centre(BitmapFactory.decodeStream(in));
        }
    }

    private static Bitmap shown(ImageView view) {
        // The view must hold a BitmapDrawable. The result is null when that drawable has no
        // bitmap, which is how a removed frame shows.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Integer division picks the centre: a 300x300 bitmap is sampled at (150, 150).
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void frameThenSaveOpensShare() throws Exception {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Saving inserts into the media store, so a provider must be registered under "media"
        // before the activity opens.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        ProfileActivity activity = open();

        activity.binding.btnFrame.performClick();
        // Cell 3 of the frame grid uses the back_3 frame from the profile/grediant assets.
        cell(activity.binding.rvFrame, 3).itemView.performClick();
        assertEquals(centre(shown(activity.binding.frontImage)), asset("profile/grediant/back_3_front.webp"));

        activity.binding.btnSave.performClick();
        // A dialog is shown while the picture is being saved.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Saving finishes later; the wait holds until an activity start is recorded.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The "file_path_uri" extra's text is read as a plain file path.
        File saved = new File(share.getParcelableExtra("file_path_uri").toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Drop Shadow"),
                saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture matches the 700 px capture area in both width and height.
        assertEquals(700, picture.getWidth());
        assertEquals(700, picture.getHeight());
        // The maker closes itself after handing off to ShareActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwitchAndItemsDressThePhoto() throws Exception {
        ProfileActivity activity = open();
        int selected = ContextCompat.getColor(activity, R.color.selected_text);
        int plain = ContextCompat.getColor(activity, R.color.black);

        // The background tab opens the options panel with its 14-item grid and marks its label
        // with the selected colour.
        activity.binding.btnBackground.performClick();
        assertEquals(View.VISIBLE, activity.binding.optionsPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.rvBackground.getVisibility());
        assertEquals(14, activity.binding.rvBackground.getAdapter().getItemCount());
        assertEquals(selected, activity.binding.txtBackground.getCurrentTextColor());

        // Switching to the size tab hides the background grid, swaps the two indicators, and
        // returns the background label to black.
        activity.binding.btnSize.performClick();
        assertEquals(View.GONE, activity.binding.rvBackground.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.rvSize.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.indicatorBackground.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.indicatorSize.getVisibility());
        assertEquals(plain, activity.binding.txtBackground.getCurrentTextColor());
        assertEquals(selected, activity.binding.txtSize.getCurrentTextColor());
        assertEquals(27, activity.binding.rvSize.getAdapter().getItemCount());

        // A tap moves the selection mark and puts that item's frame around the photo.
        RecyclerView grid = activity.binding.rvSize;
        // Cell 2 of the size grid carries the back_2 pair from the profile/alphabat assets.
        cell(grid, 2).itemView.performClick();
        // female_voice_tab is the selection mark. It shows only on the tapped cell, and cell 0
        // loses it.
        assertEquals(View.VISIBLE, cell(grid, 2).itemView.findViewById(R.id.female_voice_tab).getVisibility());
        assertEquals(View.GONE, cell(grid, 0).itemView.findViewById(R.id.female_voice_tab).getVisibility());
        assertEquals(centre(shown(activity.binding.backImage)), asset("profile/alphabat/back_2_back.webp"));
        assertEquals(centre(shown(activity.binding.frontImage)), asset("profile/alphabat/back_2_front.webp"));

        // "none" (the first item) takes the frame off again.
        cell(grid, 0).itemView.performClick();
        // With "none" chosen, both the front and back views hold no bitmap.
        assertNull(shown(activity.binding.frontImage));
        assertNull(shown(activity.binding.backImage));
    }
}
