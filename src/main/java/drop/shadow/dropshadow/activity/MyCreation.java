/*
 * Lists the media store images whose folder matches "Drop Shadow", newest first, in a two-column
 * grid, and builds share intents for them. loadImages rebuilds two parallel lists each time:
 * ImageSource items for the adapter and file paths in the static imagePaths. It then switches
 * between the grid, with an optional banner, and an empty-state title. It runs from onCreate and
 * again from every onResume, so a launch queries twice and a return picks up newly saved images.
 * The adapter and its callbacks are created once and kept, and later loads only replace its items.
 */
package drop.shadow.dropshadow.activity;

import nav.ActivityCallback;
import app.ui.nav.MyCreationResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import locale.AppInitializer;

import androidx.core.content.ContextCompat;

import list.ItemAdapter;
import callback.ItemCallback;
import util.ViewClickListener;
import editor.preset.ImageSource;
import app.ads.NativeAdHelper;
import app.ui.binding.ContentBaseBinding;
import utils.AppUtils;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;

import java.util.ArrayList;

public class MyCreation extends BaseActivity {

    public static final int REQUEST_CODE = 0;
    /**
     * Registered as a field initializer, before onCreate, because the activity-result API requires
     * registration before the activity starts; results go to MyCreationResultCallback.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MyCreationResultCallback(this));
    public ContentBaseBinding binding;
    public ArrayList images = new ArrayList();
    public Uri mediaUri;
    public ItemAdapter adapter;
    /** The file paths of images, in the same order: the gallery pages through this list. */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public final void onBackPressed() {
        AppUtils.logEvent(null, "Press_Backpress_My_Creation");
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_creation);
        AppInitializer.init(this, MyApp.getInstance());

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorHomeTint));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorHomeTint));

        images = new ArrayList();
        loadImages();
        // When there are no images the banner container is hidden here; loadImages has already
        // done the same.
        if (images.size() > 0) {
        } else {
            binding.container.setVisibility(View.GONE);
        }
        binding.image.setOnClickListener(new ViewClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadImages();
    }

    public final void loadImages() {
        // Both lists are replaced rather than cleared, so the adapter keeps the old list until its
        // items field is reassigned below.
        images = new ArrayList();
        imagePaths = new ArrayList<>();
        // From Android 10 the external volume is named explicitly; earlier versions use the legacy
        // URI. In both cases the item URIs are built on EXTERNAL_CONTENT_URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATA
        };
        String selection;
        String[] selectionArgs;

        // On Android 10 and later the bucket name is matched with no wildcards, so the folder must
        // be named "Drop Shadow" (SQLite LIKE ignores ASCII case). Earlier versions match the text
        // anywhere in the path, for example ".../Pictures/Drop Shadow/a.png".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " Like ?";
            selectionArgs = new String[]{"Drop Shadow"};
        } else {
            selection = MediaStore.Images.Media.DATA + " Like ?";
            selectionArgs = new String[]{"%Drop Shadow%"};
        }
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        // try-with-resources closes the cursor; a null cursor leaves both lists empty, which leads
        // to the empty state.
        try (Cursor cursor = getApplicationContext().getContentResolver().query(mediaUri, projection, selection, selectionArgs, sortOrder)) {
            if (cursor != null) {
                // getColumnIndexOrThrow throws if a column is not in the projection; DATE_MODIFIED
                // is used only for sorting.
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);
                    int size = cursor.getInt(sizeColumn);
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    // Each row is appended to both lists together, so index i in images and in
                    // imagePaths refers to the same picture.
                    images.add(new ImageSource(contentUri));
                    imagePaths.add(cursor.getString(dataColumn));
                }
            }
        }
        if (images.size() > 0) {
            binding.titleText.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
            if (AppUtils.shouldShowBanner(this)) {
                NativeAdHelper.loadBanner(this, binding.container, binding.frameOne, binding.frameTwo);
            } else
                binding.container.setVisibility(View.GONE);
            // The adapter is created on the first non-empty load only; later loads swap its items
            // and refresh it.
            if (adapter == null)
                adapter = new ItemAdapter(this);
            adapter.items = images;
            adapter.refresh();
            if (images.size() == 0) {
                binding.recycler.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            }
            adapter.refresh();
            // The layout manager, adapter and both callbacks are attached only while the
            // RecyclerView has no adapter, which means the first non-empty load.
            if (binding.recycler.getAdapter() == null) {
                binding.recycler.setHasFixedSize(false);
                binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
                binding.recycler.setAdapter(adapter);
                adapter.onItemClick = new ItemCallback(this, 9);
                adapter.onItemLongClick = new ActivityCallback(this);
            }
        } else {
            // An empty result hides the grid and the banner and shows the title text instead.
            binding.recycler.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Above API 23 the URI is also set as the intent data and the receiver is granted read access;
     * on 23 and below only the MIME type is set. The stream extra, a subject and AppUtils' share
     * text are added in both cases.
     */
    public final Intent createShareIntent(Uri uri, String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, "image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else
            shareIntent.setType("image/*");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Created by InstaFilter App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.getShareText(this));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return shareIntent;
    }
}
