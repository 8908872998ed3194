/*
 * Robolectric tests that drive ImageSelectionActivity against a MediaStoreProvider registered
 * under the media store authority and filled with real PNG files plus matching media rows. Each
 * test grants the read permission it needs, inserts images with addImage and opens the screen
 * through open, which polls until the activity's progressDialog field is cleared. It then clicks
 * folder rows and grid cells and checks the intent started or the result set. Native graphics mode
 * lets Bitmap.compress write real PNG data for the grid to decode.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import drop.shadow.dropshadow.activity.CropImageViewActivity;
import drop.shadow.dropshadow.activity.ImageSelectionActivity;
import drop.shadow.dropshadow.activity.ProfileActivity;

import editor.preset.TemplatesModel;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The device's image folders, then a folder's grid; a tap goes where the caller wants. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectionTest {

    /**
     * Shared application context; permissions granted on its shadow hold for every activity the
     * test builds.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // @Before runs before each test, so each test gets a fresh provider for the activity's
        // queries and addImage's inserts to reach.
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        // Only the notification permission is granted here; READ_MEDIA_IMAGES is left to each test
        // so withoutPermissionItAsksFirst can start without it.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    /**
     * Writes a 40x30 PNG into DCIM/bucket and inserts a row whose DATA points at it, returning the
     * path that tests compare with the "path" extra. bucketId groups rows into folders, and
     * modified orders them: new.png at 3000 comes before old.png at 1000.
     */
    private String addImage(String bucket, String bucketId, String name, long modified) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), bucket);
        // The bucket folder must exist before FileOutputStream can create the file in it.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        // try-with-resources closes the stream, so the file is fully written before its row is
        // inserted.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getAbsolutePath();
    }

    /** Opens the screen and waits for its worker thread to fill the folder list. */
    private ImageSelectionActivity open(Intent intent) throws Exception {
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().get();
        awaitLoad(activity);
        return activity;
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
     * results posted by the worker thread run. A timeout does not fail here; the assertions that
     * follow catch it.
     */
    private void awaitLoad(ImageSelectionActivity activity) throws Exception {
        for (int i = 0; i < 100 && activity.progressDialog != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent selection() {
        return new Intent(app, ImageSelectionActivity.class);
    }

    /**
     * Builds a fresh cell from the adapter without any layout pass and clicks its image_icon, so
     * the test depends on getView attaching the click listener.
     */
    private void tapCell(ImageSelectionActivity activity, int position) {
        GridView grid = activity.binding.gridView;
        View cell = grid.getAdapter().getView(position, null, grid);
        cell.findViewById(R.id.image_icon).performClick();
    }

    @Test
    public void foldersThenGridThenCrop() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        addImage("Camera", "11", "old.png", 1000);
        String newest = addImage("Camera", "11", "new.png", 3000);
        addImage("Screenshots", "22", "shot.png", 2000);

        ImageSelectionActivity activity = open(selection().putExtra("isProfile", false));

        ListView list = activity.binding.listView;
        // Three rows: "All photos" followed by one row per bucket id.
        assertEquals(3, list.getAdapter().getCount());
        String[] names = new String[3];
        String[] counts = new String[3];
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            names[i] = ((TextView) row.findViewById(R.id.folder_text2)).getText().toString();
            counts[i] = ((TextView) row.findViewById(R.id.folder_text3)).getText().toString();
        }
        assertEquals("All photos, Camera, Screenshots", String.join(", ", names));
        // The counts follow the rows: all three images, then two in Camera, then one in
        // Screenshots.
        assertEquals("(3), (2), (1)", String.join(", ", counts));

        // Position 1 is Camera, because position 0 holds "All photos".
        list.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, activity.binding.gridView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Camera", activity.binding.subtitleText.getText().toString());
        assertEquals(2, activity.binding.gridView.getAdapter().getCount());

        // Cell 0 is new.png, the Camera image with the latest DATE_MODIFIED of 3000.
        tapCell(activity, 0);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageViewActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(newest, crop.getStringExtra("path"));
        assertTrue(crop.getBooleanExtra("isFromSelection", false));

        // The first back press returns from the grid to the folder list; only the second one
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.binding.gridView.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cellTapFollowsTheCallersExtras() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        String path = addImage("Camera", "11", "a.png", 1000);

        // With isProfile true, a tap starts ProfileActivity and finishes this screen.
        ImageSelectionActivity profile = open(selection().putExtra("isProfile", true));
        // Row 0 is "All photos", which here holds only a.png.
        profile.binding.listView.performItemClick(null, 0, 0);
        tapCell(profile, 0);
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("path"));
        assertTrue(profile.isFinishing());

        ImageSelectionActivity background = open(selection().putExtra("change_background", true).putExtra("position", 2));
        background.binding.listView.performItemClick(null, 0, 0);
        tapCell(background, 0);
        // -1 is Activity.RESULT_OK; the picked path travels back in the result intent instead of a
        // started activity.
        assertEquals(-1, shadowOf(background).getResultCode());
        assertEquals(path, shadowOf(background).getResultIntent().getStringExtra("path"));
        assertTrue(background.isFinishing());

        // The model and position must be passed through unchanged to the crop screen.
        TemplatesModel model = new TemplatesModel("ShadowCenter", false, false, false, 0, R.drawable.img_glow);
        ImageSelectionActivity templates = open(selection().putExtra("isTemplates", true)
                .putExtra("templatesModel", model).putExtra("position", 6).putExtra("isProfile", false));
        // The same media rows serve all three activities in this test; row 1 is the Camera folder.
        templates.binding.listView.performItemClick(null, 1, 1);
        tapCell(templates, 0);
        Intent crop = shadowOf(templates).getNextStartedActivity();
        assertEquals(CropImageViewActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(6, crop.getIntExtra("position", -1));
        assertEquals("ShadowCenter", ((TemplatesModel) crop.getSerializableExtra("templatesModel")).shadowPosition);
    }

    @Test
    public void withoutPermissionItAsksFirst() throws Exception {
        // Built directly instead of through open, because without the permission there is no load
        // to wait for.
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class, selection()).setup().get();
        assertEquals(852, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.READ_MEDIA_IMAGES", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // No folder adapter is set until the permission request is answered.
        assertEquals(null, activity.binding.listView.getAdapter());

        activity.onRequestPermissionsResult(852, new String[]{"android.permission.READ_MEDIA_IMAGES"},
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows a dialog rather than loading anything.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Granted with an empty media store: the "no images" notice shows.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.onRequestPermissionsResult(852, new String[]{"android.permission.READ_MEDIA_IMAGES"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant starts the worker load, so the test waits for it again before checking the
        // notice.
        awaitLoad(activity);
        assertEquals(View.VISIBLE, activity.binding.titleText.getVisibility());
    }
}
