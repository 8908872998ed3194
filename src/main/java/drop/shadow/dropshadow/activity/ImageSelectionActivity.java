/*
 * Hosts a two-level picker built from a list view and a grid view: the list shows first, and back
 * or the toolbar up arrow slides the grid away and returns to the list before the screen ever
 * closes. Work starts only once PermissionHelper reports access, either straight from onCreate or
 * from the permission result. It runs as a task on a single-thread executor while a spinner dialog
 * shows that the user cannot cancel. A static handler is built in onCreate, rebuilt in onResume if
 * finish cleared it, and emptied on finish, while intent extras set the mode fields that the
 * helper objects created with this activity can read.
 */
package drop.shadow.dropshadow.activity;

import messaging.MessageCallback;
import dialog.ItemClickListener;
import app.ui.nav.AlbumListAdapter;
import app.ui.nav.AppStepRunnable;
import locale.AppInitializer;
import androidx.core.content.ContextCompat;
import app.ui.PermissionHelper;
import app.ui.NavigationHelper;
import editor.preset.TemplatesModel;
import app.ui.binding.GridListBinding;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSelectionActivity extends BaseActivity {

    public final ImageSelectionActivity activity = this;
    public GridListBinding binding;
    public AlbumListAdapter adapter;
    public boolean changeBackground = false, changeImageEdit = false, isTemplates = false, permissionRequested = false, isProfile = false;
    public String titleText, ratio = "Free";
    public ProgressDialog progressDialog;
    /**
     * One worker thread, so tasks queued by loadImages run one after another and never overlap;
     * onDestroy shuts it down, after which any further execute call is rejected.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ArrayList images;
    public TemplatesModel templateModel;
    public Animation inAnimation;
    public Animation outAnimation;
    /**
     * Static, so it outlives any single instance; finish drops its pending messages and nulls it,
     * and onResume builds a new one whenever it finds null.
     */
    public static Handler handler;
    public int position;


    /**
     * The spinner goes up before the task is queued, and the isFinishing check keeps show from
     * running on a closing window; the dialog is kept in a field so onDestroy can dismiss it.
     */
    public final void loadImages() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        if (!isFinishing()) {
            progressDialog.show();
        }

        AppStepRunnable task = new AppStepRunnable(this, 17);

        executor.execute(task);
    }

    @Override
    public final void finish() {
        super.finish();
        // Pending messages are removed before the reference is cleared, so none reaches this
        // finished activity through the shared static field.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // Remove any pending messages
        }
        handler = null; // Nullify to avoid leaks
    }

    @Override
    public final void onBackPressed() {
        // Back works in two steps: with the grid visible, the grid animates out and the list
        // animates in under the folders subtitle; only when the list is showing does back close
        // the activity.
        if (binding.gridView.getVisibility() == View.VISIBLE) {
            binding.gridView.startAnimation(outAnimation);
            binding.gridView.setVisibility(View.GONE);
            binding.listView.startAnimation(inAnimation);
            binding.listView.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(R.string.folders);
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_selection);
        AppInitializer.init(this, MyApp.getInstance());

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorHomeTint));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorHomeTint));

        // getStringExtra returns null when "ratio" is absent, which replaces the "Free" default;
        // the boolean extras fall back to false and position falls back to 0.
        if (getIntent() != null) {
            changeBackground = getIntent().getBooleanExtra("change_background", false);
            changeImageEdit = getIntent().getBooleanExtra("change_image_edit", false);
            isTemplates = getIntent().getBooleanExtra("isTemplates", false);
            ratio = getIntent().getStringExtra("ratio");
            position = getIntent().getIntExtra("position", 0);
            isProfile = getIntent().getBooleanExtra("isProfile", false);
        }
        if (isTemplates) {
            // Read only in template mode; if the extra is missing, templateModel stays null.
            templateModel = (TemplatesModel) getIntent().getSerializableExtra("templatesModel");
        }
        new NavigationHelper(this);

        // Without access, loading waits for onRequestPermissionsResult; the app-open manager's
        // isEnabled is cleared while the request is out, and permissionRequested tells onResume to
        // switch it back on.
        if (!PermissionHelper.hasPermission()) {
            permissionRequested = true;
            AppOpenManager.getInstance().isEnabled = false;
            PermissionHelper.requestPermission(this);
        } else {
            loadImages();
        }

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");

            if (binding.toolbar != null && binding.toolbar.getNavigationIcon() != null) {
                binding.toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.colorToolTint), PorterDuff.Mode.SRC_ATOP);
            }
        }

        binding.subtitleText.setText(R.string.folders);
        // Both animations are loaded once here and reused by every back press.
        inAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_in_left);
        outAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_out_right);

        handler = new Handler(new MessageCallback(this, 2));

        binding.listView.setOnItemClickListener(new ItemClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        executor.shutdown();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A null array is treated as empty, which counts as denied.
        if (grantResults == null) {
            grantResults = new int[0];
        }
        // Only the first result is checked, so if several permissions were requested the rest do
        // not affect the outcome.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // Results for other request codes do nothing; a denial shows PermissionHelper's dialog,
        // and a grant starts loading.
        if (requestCode == 852) {
            if (!granted) {
                PermissionHelper.createDialog(this).show();
            } else {
                loadImages();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (handler == null)
            handler = new Handler(new MessageCallback(this, 2));
        // permissionRequested is never reset, so once set, every later resume sets isEnabled back
        // to true.
        if (permissionRequested)
            AppOpenManager.getInstance().isEnabled = true;

        // Each resume resets the screen to the list, so coming back from another screen never
        // lands on the grid.
        binding.gridView.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(R.string.folders);
    }
}
