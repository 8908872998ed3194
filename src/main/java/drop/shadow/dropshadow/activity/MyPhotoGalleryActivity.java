/*
 * Shows the images listed in MyCreation.imagePaths in a swipeable ScrollGalleryView, opening at
 * the page given by the launching intent's "position" extra. The details, delete and share actions
 * come from the bottom buttons or the options menu, and each reads the pager's current item and
 * looks up that path in the shared list. Deleting removes the media-store entry, drops the path
 * from the shared list and relaunches the activity with the same intent, so the gallery is rebuilt
 * from the shortened list. Sharing hands the file to other apps through a FileProvider content
 * URI.
 */
package drop.shadow.dropshadow.activity;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import imageloader.ImageSource;

import media.GalleryItem;

import androidx.viewpager.widget.ViewPager;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.scrollgalleryview.GalleryAdapter;
import drop.shadow.dropshadow.scrollgalleryview.HackyViewPager;
import drop.shadow.dropshadow.scrollgalleryview.ScrollGalleryView;
import drop.shadow.dropshadow.scrollgalleryview.ScrollGalleryView.PageChangeListener;

import utils.AppUtils;
import utils.DialogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import databinding.AlbumDetailDialogBinding;
import databinding.GalleryBinding;

/**
 * Full-screen pager over the shared path list MyCreation.imagePaths; position in the pager is
 * used as an index into that list, so both must stay in the same order.
 */
public class MyPhotoGalleryActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Generated binding for activity_my_photo_gallery; it is assigned in onCreate, so it is null
     * before then.
     */
    public GalleryBinding binding;
    /**
     * Alias for this activity, used where a Context is needed inside listeners and dialog
     * builders.
     */
    public MyPhotoGalleryActivity context= this;
    /**
     * Index of the pager page an action works on; each action re-reads it from the pager rather
     * than relying on an earlier value.
     */
    public int position;
    /**
     * One GalleryItem per entry of MyCreation.imagePaths, built in the same order in onCreate and
     * handed to the gallery.
     */
    public ArrayList<GalleryItem> images;

    /**
     * Byte length of the file shown in the details dialog; File.length() yields 0 when the file
     * does not exist.
     */
    public long totalSize = 0;


    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * One handler serves the three bottom-bar views, chosen by view id; the IntentReset
     * suppression covers the share intent built below.
     */
    @SuppressLint({"NonConstantResourceId", "IntentReset"})
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.llDetails:
                // Details reads the path of the visible page and shows its name, formatted size
                // and absolute path in a custom dialog whose close button dismisses it.
                position = binding.gallery.getCurrentItem();
                File file = new File(MyCreation.imagePaths.get(position));
                totalSize = file.length();
                String name=file.getName();

                Dialog dialogs=new Dialog(context,R.style.CustomDialog);
                AlbumDetailDialogBinding  dialogBinding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_for_album_detail, null, false);
                dialogs.setContentView(dialogBinding.getRoot());

                dialogBinding.nameText.setText(name);
                dialogBinding.sizeText.setText(DialogUtils.formatFileSize(totalSize));
                dialogBinding.pathText.setText(file.getAbsolutePath());

                dialogBinding.closeButton.setOnClickListener(new CloseDialogListener(dialogs));
                dialogs.show();

                break;
            case R.id.lldelt:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.delete_image);
                builder.setPositiveButton("Yes",
                        (dialog, which) -> {
                            // The current item is read again when Yes is pressed, so the page
                            // visible at that moment is the one deleted.
                            position = binding.gallery.getCurrentItem();
                            File file1 = new File(MyCreation.imagePaths.get(position));
                            // A path whose file is already gone skips the media-store step but is
                            // still removed from both lists below.
                            if (file1.exists()) {
                                ContentResolver contentResolver = getContentResolver();
                                deleteFileFromMediaStore(contentResolver, file1);
                            }
                            // Both lists are shortened at the same index so they stay aligned; for
                            // example, deleting page 2 of 5 leaves 4 paths and 4 items.
                            MyCreation.imagePaths.remove(position);
                            images.remove(position);
                            // Relaunching with the same intent rebuilds the gallery from the
                            // shortened list, and the zero transitions hide the close and reopen;
                            // the relaunch reuses the original position extra, not the page just
                            // deleted.
                            finish();
                            overridePendingTransition(0, 0);
                            startActivity(getIntent());
                            overridePendingTransition(0, 0);

                        });
                builder.setNegativeButton("No", new DismissListener());
                // The prompt cannot be cancelled by back or an outside tap, so the user has to
                // choose Yes or No.
                builder.setCancelable(false);
                builder.show();
                break;
            case R.id.llshare:
                position = binding.gallery.getCurrentItem();
                // Any failure while building or starting the share intent, such as a file outside
                // the FileProvider's configured paths, is caught and only printed.
                try {
                    File intrFile = new File(MyCreation.imagePaths.get(position));
                    Intent intentShare = new Intent(Intent.ACTION_SEND);
                    intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Intent.setType below clears the data set here, which is the pattern the
                    // suppressed IntentReset lint check flags.
                    intentShare.setData(Uri.parse(""));
                    intentShare.putExtra(Intent.EXTRA_TEXT, AppUtils.getShareText(this));
                    intentShare.setType("image/*");
                    intentShare.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(context, "drop.shadow.dropshadow.fileprovider", intrFile));
                    startActivity(intentShare);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(MyPhotoGalleryActivity.this, R.layout.activity_my_photo_gallery);

        // The light-status-bar flag exists from API 23, so only there are white bars with dark
        // icons used; older versions get black bars.
        int versionCode = Build.VERSION.SDK_INT;
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (versionCode >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Title display is turned off so the custom txtToolbarTitle view carries the title
        // instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        ((TextView) toolbar.findViewById(R.id.txtToolbarTitle)).setText(getResources().getString(R.string.myphoto_galler_title));

        binding.llDetails.setOnClickListener(this);
        binding.lldelt.setOnClickListener(this);
        binding.llshare.setOnClickListener(this);

        // finish() only schedules closing, so the rest of onCreate still runs and builds an empty
        // gallery.
        if(MyCreation.imagePaths.size()==0)
        {
            binding.emptyText.setVisibility(View.VISIBLE);
            finish();
        }

        // The list is sized to the path count, and each path becomes an ImageSource in list order,
        // which keeps page index equal to path index.
        images = new ArrayList<>(MyCreation.imagePaths.size());
        for (String str : MyCreation.imagePaths) {
            GalleryItem item = new GalleryItem();
            item.source = new ImageSource(this, str);
            images.add(item);
        }

        // Attach the gallery's pager to a fragment adapter and register its page listener
        ScrollGalleryView gallery = binding.gallery;
        // Thumbnail settings are set before the adapter is built because the adapter constructor
        // receives showThumbnails and thumbnailsHidden as values.
        gallery.thumbnailSize = 100;
        gallery.showThumbnails = true;
        gallery.fragmentManager = getSupportFragmentManager();
        gallery.viewPager = (HackyViewPager) gallery.findViewById(R.id.viewPager);
        GalleryAdapter adapter = gallery.adapter = new GalleryAdapter(gallery.fragmentManager,
                gallery.media, gallery.showThumbnails, gallery.thumbnailsHidden);
        gallery.viewPager.setAdapter(adapter);
        ViewPager viewPager = gallery.viewPager;
        // The gallery's own page listener is registered after the adapter is attached, and
        // setImages runs last, once pager, adapter and listener are in place.
        PageChangeListener pageChangeListener = gallery.pageChangeListener;
        viewPager.addOnPageChangeListener(pageChangeListener);
        gallery.setImages(images);
        // The tapped position is used as the start page; a value past the last image is clamped by
        // the pager.
        binding.gallery.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);

    }
    @SuppressLint("IntentReset")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Menu delete mirrors the bottom-bar delete but only shortens the shared path list;
            // the relaunched activity rebuilds its GalleryItem list from that list anyway.
            case R.id.menu_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
                builder.setMessage(R.string.delete_image);
                builder.setPositiveButton("Yes",
                        (dialog, which) -> {
                            position = binding.gallery.getCurrentItem();
                            File file = new File(MyCreation.imagePaths.get(position));
                            if (file.exists()) {
                                ContentResolver contentResolver = getContentResolver();
                                deleteFileFromMediaStore(contentResolver, file);
                            }
                            MyCreation.imagePaths.remove(position);
                            finish();
                            overridePendingTransition(0, 0);
                            startActivity(getIntent());
                            overridePendingTransition(0, 0);

                        });
                builder.setNegativeButton("No", new DismissOptionListener());
                builder.setCancelable(false);
                builder.show();
                break;
            // Same share flow as the bottom-bar button; it returns true even when sharing fails,
            // because the exception is caught.
            case R.id.menu_share:
                position = binding.gallery.getCurrentItem();
                try {
                    File intrFile = new File(MyCreation.imagePaths.get(position));
                    Intent intentShare = new Intent(Intent.ACTION_SEND);
                    intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentShare.setData(Uri.parse(""));
                    intentShare.putExtra(Intent.EXTRA_TEXT, AppUtils.getShareText(this));
                    intentShare.setType("image/*");
                    intentShare.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(context, "drop.shadow.dropshadow.fileprovider", intrFile));
                    startActivity(intentShare);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
        }
        // Item ids not handled above fall through to false.
        return false;
    }

    /**
     * Removes the media-store row whose DATA column equals the file's canonical path, and retries
     * with the absolute path if nothing matched. The two differ when the path runs through a
     * symbolic link, so the row may be stored under either form. If getCanonicalPath fails, both
     * forms are the absolute path and the retry is skipped.
     */
    public final void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        // Targets the Files collection of the "external" volume, which holds entries of every
        // media type.
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[] {canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }
    /**
     * Returning true lets the options menu be shown; this method adds no items of its own.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }
}
