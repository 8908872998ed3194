/*
 * Runs a picture-editing screen. It reads an image file path from the launching intent, decodes it
 * into a preview inside a capture area, and offers fourteen option tabs, each shown as a
 * five-column grid. Every button goes through one click handler. For a tab, that handler clears
 * the state of all tabs, highlights the chosen one, creates its adapter on first use and hands it
 * one of the preset name lists built in onCreate. Each adapter gets this activity as its listener,
 * so item events come back through its ProfileCallback implementation. Save draws the capture area
 * into a new bitmap, shows a progress dialog and queues the bitmap on a single-thread executor;
 * both executors are shut down in onDestroy.
 */
package drop.shadow.dropshadow.activity;

import app.task.TaskRunnable;

import locale.AppInitializer;

import androidx.core.content.ContextCompat;

import app.ui.nav.ProfileResultCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import drop.shadow.dropshadow.MyApp;

import binding.ActivityProfilePictureBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.profile.ProfileAdapter;

import app.ads.NativeAdHelper;

import callback.ProfileCallback;

import config.AdConfig;

import loader.ImageLoadTask;

/**
 * One onClick serves every button registered in onCreate, and the ProfileCallback implementation
 * lets this activity be passed to each ProfileAdapter through setListener.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, ProfileCallback {

    public static final int DEFAULT_MODE = 0;

    /**
     * Assigned by setContentView in onCreate and read by every other method, so none of them may
     * run before onCreate has set it.
     */
    public ActivityProfilePictureBinding binding;
    /**
     * Built from the intent's "path" extra; it stays null when there are no extras or the path is
     * empty.
     */
    public Uri selectedImageUri;
    /**
     * Decoded from selectedImageUri in onCreate; only when it is non-null is the capture area
     * sized and the preview filled.
     */
    public Bitmap selectedBitmap;
    /**
     * A single worker thread, so tasks submitted here run one at a time in the order they were
     * submitted.
     */
    public final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();

    {
        // Created but not kept
        new Handler(Looper.getMainLooper());
    }

    /**
     * Save tasks from the save button run on their own single thread, so repeated saves are
     * handled one after another, never in parallel.
     */
    public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Uri pendingUri = null;

    /**
     * One adapter per tab, each null until its tab is first clicked; onClick creates it once and
     * reuses it, so a tab keeps its adapter and RecyclerView setup when the user switches away and
     * back.
     */
    public ProfileAdapter backgrounAdapter, textAdapter, logoAdapter, colorAdapter, tintAdapter, opacityAdapter, shapeAdapter, shadowAdapter, reflectionAdapter, widgetsAdapter, badgesAdapter, badgesTwoAdapter, frameAdapter, sizeAdapter;

    /**
     * Preset item names for the grids, filled once in onCreate: each list starts with "none"
     * followed by back_1 up to back_N, so a list built with N names holds N + 1 entries.
     */
    public final ArrayList<String> backImg = new ArrayList<>();
    public final ArrayList<String> textArt = new ArrayList<>();
    public final ArrayList<String> logoArt = new ArrayList<>();
    public final ArrayList<String> colorArt = new ArrayList<>();
    public final ArrayList<String> tintArt = new ArrayList<>();
    public final ArrayList<String> opacityArt = new ArrayList<>();
    public final ArrayList<String> proLogoArt = new ArrayList<>();
    public final ArrayList<String> brandArt = new ArrayList<>();
    public final ArrayList<String> shapeArt = new ArrayList<>();
    public final ArrayList<String> shadowArt = new ArrayList<>();
    public final ArrayList<String> reflectionArt = new ArrayList<>();
    public final ArrayList<String> widgetsArt = new ArrayList<>();
    public final ArrayList<String> badgesArt = new ArrayList<>();
    public final ArrayList<String> badgesTwoArt = new ArrayList<>();

    /**
     * Registered in a field initializer, which runs during construction; registerForActivityResult
     * must be called before the activity reaches STARTED, so moving this call into a click handler
     * would throw. Results go to a ProfileResultCallback built with this activity.
     */
    public final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ProfileResultCallback(this)
    );

    /**
     * Order matters here: the binding is set first because every later step reads it, and the
     * image is decoded before the capture area is sized. The option lists are filled before
     * onCreate returns, so they are complete by the time any tab click hands them to an adapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its generated binding in one call; the integer is the
        // layout resource id.
        binding = DataBindingUtil.setContentView(this, 2131492900);
        AppInitializer.init(this, MyApp.getInstance());

        Window window = getWindow();
        // Needed for the status and navigation bar colors set below to take effect; without it the
        // window keeps drawing its default bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The status bar and the navigation bar use the same color resource.
        window.setStatusBarColor(ContextCompat.getColor(this, 2131034979));
        window.setNavigationBarColor(ContextCompat.getColor(this, 2131034979));

        // Only a non-empty "path" extra produces a URI; with no extras, selectedImageUri keeps its
        // null default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (!extras.getString("path").isEmpty()) {
                selectedImageUri = Uri.fromFile(new File(extras.getString("path")));
            }
        }
        // Any exception from decoding is printed and swallowed. selectedBitmap then stays null, so
        // the screen still opens and the tabs still work, just without a preview.
        try {
            selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (selectedBitmap != null) {
            // Requests a 700 by 700 pixel capture area only when an image was decoded. This area
            // is what the save button renders, so the saved image takes whatever size it is laid
            // out at.
            binding.captureLayout.setLayoutParams(new LinearLayout.LayoutParams(700, 700));
            binding.photoView.setImageBitmap(selectedBitmap);
            // Started only after the preview bitmap has been set on the photo view.
            new ImageLoadTask(this, 0).execute();

        }
        // All sixteen buttons share this listener, and onClick tells them apart by comparing the
        // clicked view's identity with the binding's fields.
        binding.btnBackground.setOnClickListener(this);
        binding.btnText.setOnClickListener(this);
        binding.btnLogo.setOnClickListener(this);
        binding.btnReflection.setOnClickListener(this);
        binding.btnWidgets.setOnClickListener(this);
        binding.btnShadow.setOnClickListener(this);
        binding.btnBadges.setOnClickListener(this);
        binding.btnBadgesTwo.setOnClickListener(this);
        binding.btnFrame.setOnClickListener(this);
        binding.btnShape.setOnClickListener(this);
        binding.btnColor.setOnClickListener(this);
        binding.btnOpacity.setOnClickListener(this);
        binding.btnTint.setOnClickListener(this);
        binding.btnSize.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        // When ads are disabled, the container is set to GONE rather than INVISIBLE, so it takes
        // no space in the layout.
        if (AdConfig.isAdsEnabled(this)) {
            NativeAdHelper.loadNativeAd(this, binding.adContainer, binding.adFrame, binding.adPlaceholder);
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }

        // Worked example: the loop runs for i = 1 to 13, so backImg becomes none, back_1 …
        // back_13, 14 entries in all. A five-column grid shows them as rows of 5, 5 and 4.
        backImg.add("none");
        for (int i = 1; i <= 13; i++) {
            String str = "back_"+i;
            backImg.add(str);
        }
        // The lists below follow the same pattern with their own upper bounds, all reusing the
        // back_ prefix; for example, 37 names give logoArt 38 entries.
        textArt.add("none");
        for (int i = 1; i <= 15; i++) {
            String str = "back_"+i;
            textArt.add(str);
        }
        logoArt.add("none");
        for (int i = 1; i <= 37; i++) {
            String str = "back_"+i;
            logoArt.add(str);
        }
        colorArt.add("none");
        for (int i = 1; i <= 19; i++) {
            String str = "back_"+i;
            colorArt.add(str);
        }
        tintArt.add("none");
        for (int i = 1; i <= 11; i++) {
            String str = "back_"+i;
            tintArt.add(str);
        }
        opacityArt.add("none");
        for (int i = 1; i <= 39; i++) {
            String str = "back_"+i;
            opacityArt.add(str);
        }
        proLogoArt.add("none");
        for (int i = 1; i <= 10; i++) {
            String str = "back_"+i;
            proLogoArt.add(str);
        }
        brandArt.add("none");
        for (int i = 1; i <= 7; i++) {
            String str = "back_"+i;
            brandArt.add(str);
        }
        shapeArt.add("none");
        for (int i = 1; i <= 11; i++) {
            String str = "back_"+i;
            shapeArt.add(str);
        }
        shadowArt.add("none");
        for (int i = 1; i <= 32; i++) {
            String str = "back_"+i;
            shadowArt.add(str);
        }
        reflectionArt.add("none");
        for (int i = 1; i <= 9; i++) {
            String str = "back_"+i;
            reflectionArt.add(str);
        }
        widgetsArt.add("none");
        for (int i = 1; i <= 8; i++) {
            String str = "back_"+i;
            widgetsArt.add(str);
        }
        badgesArt.add("none");
        for (int i = 1; i <= 9; i++) {
            String str = "back_"+i;
            badgesArt.add(str);
        }

        badgesTwoArt.add("none");
        for (int i = 1; i <= 26; i++) {
            String str = "back_"+i;
            badgesTwoArt.add(str);
        }

    }

    /**
     * Hides all fourteen option grids with GONE; onClick calls this just before showing the chosen
     * grid, so one grid at most is visible after a tab click.
     */
    public final void hideGridViews() {
        binding.rvBackground.setVisibility(View.GONE);
        binding.rvLogo.setVisibility(View.GONE);
        binding.rvReflection.setVisibility(View.GONE);
        binding.rvWidgets.setVisibility(View.GONE);
        binding.rvShadow.setVisibility(View.GONE);
        binding.rvBadges.setVisibility(View.GONE);
        binding.rvBadgesTwo.setVisibility(View.GONE);
        binding.rvFrame.setVisibility(View.GONE);
        binding.rvShape.setVisibility(View.GONE);
        binding.rvColor.setVisibility(View.GONE);
        binding.rvOpacity.setVisibility(View.GONE);
        binding.rvTint.setVisibility(View.GONE);
        binding.rvText.setVisibility(View.GONE);
        binding.rvSize.setVisibility(View.GONE);
    }

    /**
     * Sets every tab label back to the same unselected color; onClick then recolors only the
     * chosen label, so the highlight moves instead of piling up.
     */
    public final void resetTabTextColors() {
        binding.txtBackground.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtText.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtLogo.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtReflection.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtWidgets.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtShadow.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtBadges.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtBadgesTwo.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtFrame.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtShape.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtColor.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtOpacity.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtTint.setTextColor(ContextCompat.getColor(this, 2131034150));
        binding.txtSize.setTextColor(ContextCompat.getColor(this, 2131034150));
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden indicators keep their space and the tab row does
     * not shift when the selection changes.
     */
    public final void hideTabIndicators() {
        binding.indicatorBackground.setVisibility(View.INVISIBLE);
        binding.indicatorText.setVisibility(View.INVISIBLE);
        binding.indicatorLogo.setVisibility(View.INVISIBLE);
        binding.indicatorReflection.setVisibility(View.INVISIBLE);
        binding.indicatorWidgets.setVisibility(View.INVISIBLE);
        binding.indicatorShadow.setVisibility(View.INVISIBLE);
        binding.indicatorBadges.setVisibility(View.INVISIBLE);
        binding.indicatorBadgesTwo.setVisibility(View.INVISIBLE);
        binding.indicatorFrame.setVisibility(View.INVISIBLE);
        binding.indicatorShape.setVisibility(View.INVISIBLE);
        binding.indicatorColor.setVisibility(View.INVISIBLE);
        binding.indicatorOpacity.setVisibility(View.INVISIBLE);
        binding.indicatorTint.setVisibility(View.INVISIBLE);
        binding.indicatorSize.setVisibility(View.INVISIBLE);
    }

    /**
     * Each tab branch runs the same sequence: reset labels, highlight one, show the options panel,
     * reset indicators and grids, show one grid, install a five-column layout manager, create the
     * adapter on first use, then call setItems. The reset calls must come before the highlight
     * steps, because they also touch the chosen tab.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnBackground) {
            resetTabTextColors();
            binding.txtBackground.setTextColor(ContextCompat.getColor(this, 2131034965));
            binding.optionsPanel.setVisibility(View.VISIBLE);
            hideTabIndicators();
            binding.indicatorBackground.setVisibility(View.VISIBLE);
            hideGridViews();
            binding.rvBackground.setVisibility(View.VISIBLE);
            // A new GridLayoutManager is made on every click and replaces whatever layout manager
            // this RecyclerView had before.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
            binding.rvBackground.setLayoutManager(layoutManager);
            // First click only: this builds the adapter with its type argument, registers this
            // activity for item events and applies the cache settings. Later clicks skip the block
            // and reuse the same adapter.
            if (backgrounAdapter==null) {
                backgrounAdapter = new ProfileAdapter(this,0);
                backgrounAdapter.setListener(this);
                binding.rvBackground.setItemViewCacheSize(10);
                binding.rvBackground.setDrawingCacheEnabled(true);
                // setHasFixedSize tells RecyclerView that changes to its items do not change its
                // own size, so it can skip measuring itself again on updates.
                binding.rvBackground.setHasFixedSize(true);
                binding.rvBackground.setAdapter(backgrounAdapter);
            }
            // setItems runs on every click, not only the first, so the adapter is handed its list
            // again each time the tab is reopened.
            backgrounAdapter.setItems(backImg);
        } else if (v == binding.btnText) {
                resetTabTextColors();
                binding.txtText.setTextColor(ContextCompat.getColor(this, 2131034965));
                binding.optionsPanel.setVisibility(View.VISIBLE);
                hideTabIndicators();
        binding.indicatorText.setVisibility(View.VISIBLE);
        hideGridViews();
        binding.rvText.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
                binding.rvText.setLayoutManager(layoutManager);
                if (textAdapter==null) {
                    // Same first-use pattern as the background tab. The second ProfileAdapter
                    // argument differs per tab: 0 and 2 to 13 go to the other tabs, and 1 goes to
                    // the size tab.
                    textAdapter = new ProfileAdapter(this,2);
                    textAdapter.setListener(this);
                    binding.rvText.setItemViewCacheSize(10);
                    binding.rvText.setDrawingCacheEnabled(true);
                    binding.rvText.setHasFixedSize(true);
                    binding.rvText.setAdapter(textAdapter);
                }
            textAdapter.setItems(textArt);
        } else if (v == binding.btnLogo) {
                resetTabTextColors();
                binding.txtLogo.setTextColor(ContextCompat.getColor(this, 2131034965));
                binding.optionsPanel.setVisibility(View.VISIBLE);
                hideTabIndicators();
        binding.indicatorLogo.setVisibility(View.VISIBLE);
        hideGridViews();
        binding.rvLogo.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
                binding.rvLogo.setLayoutManager(layoutManager);
                if (logoAdapter==null) {
                    logoAdapter = new ProfileAdapter(this,3);
                    logoAdapter.setListener(this);
                    binding.rvLogo.setItemViewCacheSize(10);
                    binding.rvLogo.setDrawingCacheEnabled(true);
                    binding.rvLogo.setHasFixedSize(true);
                    binding.rvLogo.setAdapter(logoAdapter);
                }
           logoAdapter.setItems(logoArt);
        } else if (v == binding.btnReflection) {
            resetTabTextColors();
            binding.txtReflection.setTextColor(ContextCompat.getColor(this, 2131034965));
            binding.optionsPanel.setVisibility(View.VISIBLE);
            hideTabIndicators();
            binding.indicatorReflection.setVisibility(View.VISIBLE);
            hideGridViews();
            binding.rvReflection.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
            binding.rvReflection.setLayoutManager(layoutManager);
            if (reflectionAdapter==null) {
                reflectionAdapter = new ProfileAdapter(this,4);
                reflectionAdapter.setListener(this);
                binding.rvReflection.setItemViewCacheSize(10);
                binding.rvReflection.setDrawingCacheEnabled(true);
                binding.rvReflection.setHasFixedSize(true);
                binding.rvReflection.setAdapter(reflectionAdapter);
            }
            reflectionAdapter.setItems(colorArt);
        } else if (v == binding.btnWidgets) {
                resetTabTextColors();
                binding.txtWidgets.setTextColor(ContextCompat.getColor(this, 2131034965));
                binding.optionsPanel.setVisibility(View.VISIBLE);
                hideTabIndicators();
        binding.indicatorWidgets.setVisibility(View.VISIBLE);
        hideGridViews();
                binding.rvWidgets.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
                binding.rvWidgets.setLayoutManager(layoutManager);
                if (widgetsAdapter==null) {
                    widgetsAdapter = new ProfileAdapter(this,5);
                    widgetsAdapter.setListener(this);
                    binding.rvWidgets.setItemViewCacheSize(10);
                    binding.rvWidgets.setDrawingCacheEnabled(true);
                    binding.rvWidgets.setHasFixedSize(true);
                    binding.rvWidgets.setAdapter(widgetsAdapter);
                }
                widgetsAdapter.setItems(tintArt);
        } else if (v == binding.btnShadow) {
                resetTabTextColors();
                binding.txtShadow.setTextColor(ContextCompat.getColor(this, 2131034965));
                binding.optionsPanel.setVisibility(View.VISIBLE);
                hideTabIndicators();
        binding.indicatorShadow.setVisibility(View.VISIBLE);
        hideGridViews();
                binding.rvShadow.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
                binding.rvShadow.setLayoutManager(layoutManager);
            if (shadowAdapter==null) {
                shadowAdapter = new ProfileAdapter(this,6);
                shadowAdapter.setListener(this);
                binding.rvShadow.setItemViewCacheSize(10);
                binding.rvShadow.setDrawingCacheEnabled(true);
                binding.rvShadow.setHasFixedSize(true);
                binding.rvShadow.setAdapter(shadowAdapter);
            }
            shadowAdapter.setItems(opacityArt);
        } else if (v == binding.btnBadges) {
            resetTabTextColors();
            binding.txtBadges.setTextColor(ContextCompat.getColor(this, 2131034965));
            binding.optionsPanel.setVisibility(View.VISIBLE);
            hideTabIndicators();
        binding.indicatorBadges.setVisibility(View.VISIBLE);
        hideGridViews();
        binding.rvBadges.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
            binding.rvBadges.setLayoutManager(layoutManager);
                if (badgesAdapter==null) {
                    badgesAdapter = new ProfileAdapter(this,7);
                    badgesAdapter.setListener(this);
                    binding.rvBadges.setItemViewCacheSize(10);
                    binding.rvBadges.setDrawingCacheEnabled(true);
                    binding.rvBadges.setHasFixedSize(true);
                    binding.rvBadges.setAdapter(badgesAdapter);
                }
                badgesAdapter.setItems(proLogoArt);
        } else if (v == binding.btnBadgesTwo) {
            resetTabTextColors();
            binding.txtBadgesTwo.setTextColor(ContextCompat.getColor(this, 2131034965));
            binding.optionsPanel.setVisibility(View.VISIBLE);
            hideTabIndicators();
        binding.indicatorBadgesTwo.setVisibility(View.VISIBLE);
        hideGridViews();
        binding.rvBadgesTwo.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.rvBadgesTwo.setLayoutManager(layoutManager);
                if (badgesTwoAdapter==null) {
                    badgesTwoAdapter = new ProfileAdapter(this,8);
                    badgesTwoAdapter.setListener(this);
                    binding.rvBadgesTwo.setItemViewCacheSize(10);
                    binding.rvBadgesTwo.setDrawingCacheEnabled(true);
                    binding.rvBadgesTwo.setHasFixedSize(true);
                    binding.rvBadgesTwo.setAdapter(badgesTwoAdapter);
                }
            badgesTwoAdapter.setItems(brandArt);
        } else if (v == binding.btnFrame) {
            resetTabTextColors();
            binding.txtFrame.setTextColor(ContextCompat.getColor(this, 2131034965));
            binding.optionsPanel.setVisibility(View.VISIBLE);
            hideTabIndicators();
        binding.indicatorFrame.setVisibility(View.VISIBLE);
        hideGridViews();
        binding.rvFrame.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.rvFrame.setLayoutManager(layoutManager);
                if (frameAdapter==null) {
                    frameAdapter = new ProfileAdapter(this,9);
                    frameAdapter.setListener(this);
                    binding.rvFrame.setItemViewCacheSize(10);
                    binding.rvFrame.setDrawingCacheEnabled(true);
                    binding.rvFrame.setHasFixedSize(true);
                    binding.rvFrame.setAdapter(frameAdapter);
                }
                frameAdapter.setItems(shapeArt);
        } else if (v == binding.btnShape) {
                resetTabTextColors();
                binding.txtShape.setTextColor(ContextCompat.getColor(this, 2131034965));
                binding.optionsPanel.setVisibility(View.VISIBLE);
                hideTabIndicators();
        binding.indicatorShape.setVisibility(View.VISIBLE);
        hideGridViews();
                binding.rvShape.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
            binding.rvShape.setLayoutManager(layoutManager);
                if (shapeAdapter==null) {
                    shapeAdapter = new ProfileAdapter(this,10);
                    shapeAdapter.setListener(this);
                    binding.rvShape.setItemViewCacheSize(10);
                    binding.rvShape.setDrawingCacheEnabled(true);
                    binding.rvShape.setHasFixedSize(true);
                    binding.rvShape.setAdapter(shapeAdapter);
                }
                shapeAdapter.setItems(shadowArt);
        } else if (v == binding.btnColor) {
            resetTabTextColors();
            binding.txtColor.setTextColor(ContextCompat.getColor(this, 2131034965));
            binding.optionsPanel.setVisibility(View.VISIBLE);
            hideTabIndicators();
        binding.indicatorColor.setVisibility(View.VISIBLE);
        hideGridViews();
        binding.rvColor.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.rvColor.setLayoutManager(layoutManager);
                if (colorAdapter==null) {
                    colorAdapter = new ProfileAdapter(this,11);
                    colorAdapter.setListener(this);
                    binding.rvColor.setItemViewCacheSize(10);
                    binding.rvColor.setDrawingCacheEnabled(true);
                    binding.rvColor.setHasFixedSize(true);
                    binding.rvColor.setAdapter(colorAdapter);
                }
                colorAdapter.setItems(reflectionArt);
        } else if (v == binding.btnOpacity) {
            resetTabTextColors();
            binding.txtOpacity.setTextColor(ContextCompat.getColor(this, 2131034965));
            binding.optionsPanel.setVisibility(View.VISIBLE);
            hideTabIndicators();
        binding.indicatorOpacity.setVisibility(View.VISIBLE);
        hideGridViews();
        binding.rvOpacity.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.rvOpacity.setLayoutManager(layoutManager);
                if (opacityAdapter==null) {
                    opacityAdapter = new ProfileAdapter(this,12);
                    opacityAdapter.setListener(this);
                    binding.rvOpacity.setItemViewCacheSize(10);
                    binding.rvOpacity.setDrawingCacheEnabled(true);
                    binding.rvOpacity.setHasFixedSize(true);
                    binding.rvOpacity.setAdapter(opacityAdapter);
                }
                opacityAdapter.setItems(widgetsArt);
        } else if(v == binding.btnTint) {
            resetTabTextColors();
            binding.txtTint.setTextColor(ContextCompat.getColor(this, 2131034965));
            binding.optionsPanel.setVisibility(View.VISIBLE);
            hideTabIndicators();
                binding.indicatorTint.setVisibility(View.VISIBLE);
                hideGridViews();
                binding.rvTint.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
                binding.rvTint.setLayoutManager(layoutManager);
            if (tintAdapter==null) {
                tintAdapter = new ProfileAdapter(this,13);
                tintAdapter.setListener(this);
                binding.rvTint.setItemViewCacheSize(10);
                binding.rvTint.setDrawingCacheEnabled(true);
                binding.rvTint.setHasFixedSize(true);
                binding.rvTint.setAdapter(tintAdapter);
            }
                tintAdapter.setItems(badgesArt);
        } else if (v == binding.btnSize) {
            resetTabTextColors();
            binding.txtSize.setTextColor(ContextCompat.getColor(this, 2131034965));
            binding.optionsPanel.setVisibility(View.VISIBLE);
            hideTabIndicators();
        binding.indicatorSize.setVisibility(View.VISIBLE);
        hideGridViews();
        binding.rvSize.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.rvSize.setLayoutManager(layoutManager);
                if (sizeAdapter==null) {
                    // The size tab's adapter takes type 1, a value no other tab in this method
                    // passes.
                    sizeAdapter = new ProfileAdapter(this,1);
                    sizeAdapter.setListener(this);
                    binding.rvSize.setItemViewCacheSize(10);
                    binding.rvSize.setDrawingCacheEnabled(true);
                    binding.rvSize.setHasFixedSize(true);
                    binding.rvSize.setAdapter(sizeAdapter);
                }
                sizeAdapter.setItems(badgesTwoArt);
        } else if (v == binding.btnBack) {
            // Goes through onBackPressed, so any back handling that BaseActivity or its registered
            // callbacks define also applies to this button.
            onBackPressed();
        } else if (v == binding.btnSave) {
            // The capture area must already be laid out with a non-zero width and height, since
            // Bitmap.createBitmap throws IllegalArgumentException when either is zero.
            binding.captureLayout.setDrawingCacheEnabled(true);
            View viewg = binding.captureLayout;

            // ARGB_8888 uses 4 bytes per pixel, so a 700 by 700 capture allocates 700 × 700 × 4 =
            // 1,960,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(viewg.getWidth(), viewg.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // draw renders the view and its children into the bitmap on the UI thread, so the
            // pixels match the screen at the moment of the click.
            viewg.draw(canvas);
            binding.captureLayout.setDrawingCacheEnabled(false);

            Objects.toString(bitmap);
            try {
                // The progress dialog is shown before the task is queued, so it is already up when
                // the background save begins.
                showProgressDialog(getString(2131886311));
                // Saves the captured bitmap in the background
                TaskRunnable saveTask = new TaskRunnable(22, this, bitmap);
                // Queued behind any earlier save on saveExecutor's single thread; the task gets
                // this freshly drawn bitmap, so later changes on screen do not alter what it
                // saves.
                saveExecutor.execute(saveTask);
            } catch (Exception e) {
                // Any exception from showing the dialog or queuing the task is rethrown unchecked,
                // so it ends the click with a crash instead of being ignored.
                throw new RuntimeException(e);
            }

        }

    }

    /**
     * super.onDestroy runs first; the shutdown calls after it return at once and do not wait for a
     * task that is still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued work still runs; the idle threads then end instead of keeping this screen.
        loadExecutor.shutdown();
        saveExecutor.shutdown();
    }

}
