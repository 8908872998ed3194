/*
 * Runs the three-page first-run tutorial. A pager backed by LayoutPagerAdapter inflates one layout
 * per page, a row of dot images in tabBar follows the current page through TutorialPageListener,
 * and a click on contentLayout goes to DispatchingClickListener. When ads are enabled, the bottom
 * frame shows a native ad: the one preloaded into NativeAdHelper.tutorialNativeAd when present,
 * otherwise one loaded on the spot.
 */
package drop.shadow.dropshadow.activity;

import app.compat.DispatchingClickListener;

import locale.AppInitializer;

import androidx.core.content.ContextCompat;

import app.ui.nav.TutorialPageListener;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.ui.LayoutPagerAdapter;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;

import app.ui.binding.MainLayoutBinding;

import app.ads.NativeAdHelper;

import utils.AppUtils;

public class TutorialActivity extends BaseActivity {
    public MainLayoutBinding binding;
    public int[] slideResIds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        AppInitializer.init(this,MyApp.getLanguage());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        int statusFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Dark status icons on the white bars set below.
        getWindow().getDecorView().setSystemUiVisibility(statusFlag);
        int statusBarColor = ContextCompat.getColor(this, R.color.white);
        window.setStatusBarColor(statusBarColor);
        int navBarColor = ContextCompat.getColor(this, R.color.white);
        window.setNavigationBarColor(navBarColor);
         if (AppUtils.isAdEnabled(this)) {
            binding.bottomFrame.setVisibility(View.VISIBLE);
                // Use the ad preloaded on the splash screen, otherwise load one now
                if (NativeAdHelper.tutorialNativeAd != null) {
                    NativeAdHelper.showNativeAd(
                            this,
                            NativeAdHelper.tutorialNativeAd,
                            binding.includedBinding.shimmerLayout,
                            binding.sideFrame,
                            R.layout.ad_unified_inter
                    );

                    // Cleared after use so the same ad object is not shown again;
                    // SplashScreen.loadAds preloads a new one only while this slot is null.
                    NativeAdHelper.tutorialNativeAd = null;
                } else {
                    // The fallback also gets bottomFrame, the Native_tutorial config key that
                    // SplashScreen preloads from, and a default unit id.
                    NativeAdHelper.loadNativeAd(
                            this,
                            binding.includedBinding.shimmerLayout,
                            binding.sideFrame,
                            R.layout.ad_unified_inter,
                            binding.bottomFrame,
                            "Native_tutorial",
                             "YOUR_NATIVE_TUTORIAL_AD_UNIT_ID"
                    );
                }
            } else {
                 // With ads off, the frame is removed from layout entirely instead of left as
                 // empty space.
                 binding.bottomFrame.setVisibility(View.GONE);
            }


        // The array length sets both the page count and the number of dots, so adding a layout
        // here adds a page and its dot.
        slideResIds = new int[]{R.layout.tutorial_screen, R.layout.tutorial_screen_two, R.layout.tutorial_screen_three};

        LayoutPagerAdapter layoutPagerAdapter = new LayoutPagerAdapter();
        layoutPagerAdapter.activity = this;
        layoutPagerAdapter.layoutIds = slideResIds;
        binding.pager.setAdapter( layoutPagerAdapter);
        ImageView[] imageView = new ImageView[slideResIds.length];
        for (int i = 0; i < slideResIds.length; i++) {
            imageView[i] = new ImageView(this);
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            l.gravity = Gravity.CENTER;
            // Margins of 2 are raw pixels, not dp.
            l.setMargins(2, 0, 2, 0);
            imageView[i].setLayoutParams(l);
            imageView[i].setImageResource(R.drawable.img_selected);
             binding.tabBar.addView(imageView[i]);
        }
        // Every dot starts as img_selected and the first one, for page 0, is switched to
        // img_unselected; the listener gets the same array to swap images as pages change.
        imageView[0].setImageResource(R.drawable.img_unselected);
         binding.pager.addOnPageChangeListener(new TutorialPageListener(this,imageView));
         // A limit of 3 is at least the page count, so all three pages stay alive once created.
         binding.pager.setOffscreenPageLimit(3);
        View view = binding.contentLayout;
        view.setOnClickListener( new DispatchingClickListener(this, 3));
    }
}
