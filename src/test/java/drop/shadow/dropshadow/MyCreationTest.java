/*
 * Robolectric tests drive My Creations from the dashboard button into the full-screen gallery,
 * with MediaStoreProvider serving the media store. Each test saves small JPEGs into Pictures
 * folders with explicit modification times. Because of this, the expected newest-first order comes
 * from those times and not from insertion order, and only the "Drop Shadow" folder is expected in
 * the list. Helpers tap list rows, read the gallery's Info dialog and confirm deletion. Assertions
 * compare bare file names taken from the static MyCreation.imagePaths list.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.activity.Dashboard;
import drop.shadow.dropshadow.activity.MyCreation;
import drop.shadow.dropshadow.activity.MyPhotoGalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** My Creations lists the saved images newest first; the full-screen gallery pages, shares, deletes. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    /**
     * The Robolectric application; its content resolver reaches the provider registered in setUp.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // MediaStore.AUTHORITY is "media", so every MediaStore uri the app builds resolves to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // FileProvider keeps its roots per process; this test's storage folder is new.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // READ_MEDIA_IMAGES is granted up front, so the screens' permission checks find it held.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    /** Saves an image into Pictures/<folder> and the media store, modified at the given time. */
    private String save(String folder, String name, long modified) throws Exception {
        // The file lives under external storage at Pictures/<folder>/<name>, the same layout the
        // share assertions expect in uri paths.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap compressed as JPEG gives a real, decodable file with a nonzero length
            // for the size check.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        // Giving _data explicitly makes the provider keep this path instead of building one from
        // relative_path.
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // This time alone decides the order: 3000, then 2000, then 1000 lists c_new, b_mid, a_old.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // The bucket name is the folder name. This is what separates the "Other" image from the
        // Drop Shadow ones.
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder);
        // The "external" images uri has no trailing id, so the provider's insert appends the new
        // row's id to it.
        app.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), values);
        return name;
    }

    private ActivityController<MyCreation> openFromDashboard() {
        // setup() runs create, start and resume. The one-second idle then runs main-looper work
        // posted with up to that delay before the button is pressed.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The seventh dashboard image is expected to start MyCreation, which the next line checks
        // on the recorded intent.
        dashboard.binding.seventhImage.performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MyCreation.class.getName(), next.getComponent().getClassName());
        // Building MyCreation from the recorded intent passes along whatever extras the dashboard
        // set.
        ActivityController<MyCreation> controller = Robolectric.buildActivity(MyCreation.class, next).setup();
        // Runs work posted during setup, so the list is filled before the caller reads it.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static Intent tap(MyCreation creation, int position) {
        RecyclerView recycler = creation.binding.recycler;
        // measure(0, 0) is an unspecified measure spec. The explicit 1080x4000 layout is what
        // creates view holders, and findViewHolderForAdapterPosition returns null for rows that
        // were never laid out.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the intent the tap started, or null if it started nothing.
        return shadowOf(creation).getNextStartedActivity();
    }

    /** The Info dialog of the page on screen: the file's name and size. */
    private static String[] info(MyPhotoGalleryActivity gallery) {
        // The Details button shows the Info dialog, which getLatestDialog then picks up. The
        // result is {name text, size text}.
        gallery.binding.llDetails.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return new String[]{((TextView) dialog.findViewById(R.id.nameText)).getText().toString(),
                ((TextView) dialog.findViewById(R.id.sizeText)).getText().toString()};
    }

    private static void confirmDelete(MyPhotoGalleryActivity gallery) {
        // The delete button shows a confirmation AlertDialog; its positive button is pressed next.
        gallery.binding.lldelt.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posted, so the gallery's finish and restart are recorded.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void creationsNewestFirst_tapOpensGalleryThere_shareAndInfo() throws Exception {
        // The save order (old, new, middle) differs from the date order, so a list shown in
        // insertion order would fail.
        String oldest = save("Drop Shadow", "a_old.jpg", 1000);
        String newest = save("Drop Shadow", "c_new.jpg", 3000);
        String middle = save("Drop Shadow", "b_mid.jpg", 2000);
        // This image is the newest of all (4000) but sits in another folder, so the count below
        // stays 3.
        save("Other", "elsewhere.jpg", 4000);

        MyCreation creation = openFromDashboard().get();
        assertEquals(3, creation.binding.recycler.getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList(newest, middle, oldest), names(MyCreation.imagePaths));

        // A long press offers Share for that image.
        creation.binding.recycler.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Lets the long press's popup menu appear before it is searched.
        ShadowLooper.idleMainLooper();
        // The popup's content view is walked for its ListView, whose first item is Share.
        ListView menu = findList(shadowOf(app).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 0, 0);
        Intent chooser = shadowOf(creation).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Position 0 is the newest image, so the shared uri's path ends with its file.
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/Pictures/Drop Shadow/" + newest));

        // Row 1 of [c_new, b_mid, a_old] is the middle image.
        Intent open = tap(creation, 1);
        assertEquals(MyPhotoGalleryActivity.class.getName(), open.getComponent().getClassName());
        MyPhotoGalleryActivity gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, open).setup().get();
        String[] shown = info(gallery);
        assertEquals(middle, shown[0]);
        // The size text is the file's byte length followed by " B". For example, a 631-byte file
        // reads "631 B".
        assertEquals(new File(MyCreation.imagePaths.get(1)).length() + " B", shown[1]);

        // Info follows the page on screen: page 2 is the oldest image and page 0 the newest.
        gallery.binding.gallery.viewPager.setCurrentItem(2);
        assertEquals(oldest, info(gallery)[0]);
        gallery.binding.gallery.viewPager.setCurrentItem(0);
        assertEquals(newest, info(gallery)[0]);

        gallery.binding.llshare.performClick();
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("drop.shadow.dropshadow.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Pictures/Drop Shadow/" + newest));
    }

    @Test
    public void deleteRemovesFromMediaStore_andGalleryReopensAtSameIndexOrLast() throws Exception {
        String oldest = save("Drop Shadow", "a_old.jpg", 1000);
        String newest = save("Drop Shadow", "c_new.jpg", 3000);
        String middle = save("Drop Shadow", "b_mid.jpg", 2000);
        // The controller is kept so the list can be paused and resumed after the gallery changes
        // the store.
        ActivityController<MyCreation> creations = openFromDashboard();

        // Opened at the middle image; deleting it reopens the gallery at index 1, now the oldest.
        MyPhotoGalleryActivity gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, tap(creations.get(), 1)).setup().get();
        // Deleting b_mid from [c_new, b_mid, a_old] leaves [c_new, a_old], and index 1 is now
        // a_old.
        confirmDelete(gallery);
        // After a delete, the gallery finishes and starts a fresh copy of itself, which the next
        // lines build.
        assertTrue(gallery.isFinishing());
        Intent restarted = shadowOf(gallery).getNextStartedActivity();
        gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, restarted).setup().get();
        assertEquals(oldest, info(gallery)[0]);
        assertEquals(java.util.Arrays.asList(newest, oldest), names(MyCreation.imagePaths));

        // Back on My Creations the media store no longer has it.
        creations.pause().resume();
        // Resuming reloads from the media store, so the count drops to 2.
        assertEquals(2, creations.get().binding.recycler.getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList(newest, oldest), names(MyCreation.imagePaths));
        // The uri ends in "media", not digits, so the provider applies the display-name selection
        // unchanged.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.getContentUri("external"),
                null, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{middle}, null)) {
            assertEquals(0, c.getCount());
        }

        // Deleting the last image reopens at the new last one.
        gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, tap(creations.get(), 1)).setup().get();
        // Deletes a_old at index 1, the last image. With one image left, index 1 no longer exists.
        confirmDelete(gallery);
        gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        // The reopened gallery falls back to index 0, which is c_new.
        assertEquals(0, gallery.binding.gallery.getCurrentItem());
        assertEquals(newest, info(gallery)[0]);
    }

    /**
     * Depth-first search in child order. It returns the first ListView found, or null when there
     * is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Keeps only each path's final file name, in list order.
     */
    private static ArrayList<String> names(ArrayList<String> paths) {
        ArrayList<String> names = new ArrayList<>();
        for (String p : paths) names.add(new File(p).getName());
        return names;
    }
}
