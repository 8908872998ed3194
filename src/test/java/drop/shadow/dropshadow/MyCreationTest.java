package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.activity.Dashboard;
import drop.shadow.dropshadow.activity.MyCreation;
import drop.shadow.dropshadow.activity.MyPhotoGalleryActivity;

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
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 15: My Creations lists the saved images newest first; the full-screen gallery pages, shares, deletes. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    /** Saves an image into the media store the way the editor does (Pictures/Drop Shadow), modified at the given time. */
    /** Gives the saved file's name (the media store makes it unique). */
    private String save(String folder, String name, long modified) throws Exception {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + folder);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri("external"), values);
        // The fake media store names the bucket after the top folder; a device names it after the file's own folder.
        ContentValues bucket = new ContentValues();
        bucket.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder);
        resolver.update(uri, bucket, null, null);
        String path;
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        new java.io.File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new java.io.File(path).getName();
    }

    private ActivityController<MyCreation> openFromDashboard() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dashboard.binding.seventhImage.performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MyCreation.class.getName(), next.getComponent().getClassName());
        ActivityController<MyCreation> controller = Robolectric.buildActivity(MyCreation.class, next).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static Intent tap(MyCreation creation, int position) {
        RecyclerView recycler = creation.binding.recycler;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(creation).getNextStartedActivity();
    }

    /** The Info dialog of the page on screen: the file's name and size. */
    private static String[] info(MyPhotoGalleryActivity gallery) {
        gallery.binding.llDetails.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return new String[]{((TextView) dialog.findViewById(R.id.nameText)).getText().toString(),
                ((TextView) dialog.findViewById(R.id.sizeText)).getText().toString()};
    }

    private static void confirmDelete(MyPhotoGalleryActivity gallery) {
        gallery.binding.lldelt.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void creationsNewestFirst_tapOpensGalleryThere_shareAndInfo() throws Exception {
        String oldest = save("Drop Shadow", "a_old.jpg", 1000);
        String newest = save("Drop Shadow", "c_new.jpg", 3000);
        String middle = save("Drop Shadow", "b_mid.jpg", 2000);
        save("Other", "elsewhere.jpg", 4000);

        MyCreation creation = openFromDashboard().get();
        assertEquals(3, creation.binding.recycler.getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList(newest, middle, oldest), names(MyCreation.imagePaths));

        Intent open = tap(creation, 1);
        assertEquals(MyPhotoGalleryActivity.class.getName(), open.getComponent().getClassName());
        MyPhotoGalleryActivity gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, open).setup().get();
        String[] shown = info(gallery);
        assertEquals(middle, shown[0]);
        assertEquals(new java.io.File(MyCreation.imagePaths.get(1)).length() + " B", shown[1]);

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
        ActivityController<MyCreation> creations = openFromDashboard();

        {String pth = MyCreation.imagePaths.get(1); System.out.println("DBG path=" + pth + " canon=" + new java.io.File(pth).getCanonicalPath() + " exists=" + new java.io.File(pth).exists());
        try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id","_data"}, "_data=?", new String[]{pth}, null)) { System.out.println("DBG files count=" + (c == null ? -1 : c.getCount())); }
        try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id","_data"}, null, null, null)) { while (c.moveToNext()) System.out.println("DBG row " + c.getString(1)); }}
        // Opened at the middle image; deleting it reopens the gallery at index 1, now the oldest.
        MyPhotoGalleryActivity gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, tap(creations.get(), 1)).setup().get();
        confirmDelete(gallery);
        assertTrue(gallery.isFinishing());
        Intent restarted = shadowOf(gallery).getNextStartedActivity();
        gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, restarted).setup().get();
        assertEquals(oldest, info(gallery)[0]);
        assertEquals(java.util.Arrays.asList(newest, oldest), names(MyCreation.imagePaths));

        // Back on My Creations the media store no longer has it.
        creations.pause().resume();
        assertEquals(2, creations.get().binding.recycler.getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList(newest, oldest), names(MyCreation.imagePaths));
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.getContentUri("external"),
                null, MediaStore.MediaColumns.DATA + " LIKE ?", new String[]{"%/" + middle}, null)) {
            assertEquals(0, c.getCount());
        }

        // Deleting the last image reopens at the new last one.
        gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, tap(creations.get(), 1)).setup().get();
        confirmDelete(gallery);
        gallery = Robolectric.buildActivity(MyPhotoGalleryActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        assertEquals(0, gallery.binding.gallery.getCurrentItem());
        assertEquals(newest, info(gallery)[0]);
    }

    private static ArrayList<String> names(ArrayList<String> paths) {
        ArrayList<String> names = new ArrayList<>();
        for (String p : paths) names.add(new java.io.File(p).getName());
        return names;
    }
}
