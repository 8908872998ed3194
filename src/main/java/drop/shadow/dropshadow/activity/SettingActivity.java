/*
 * Shows the settings screen. onCreate builds the layout through data binding, applies locale setup
 * and the system bar colors, starts loading the more-apps list and gives each row a
 * SettingClickListener that differs only by an integer index. setupPager fills the pager from a
 * JSONArray, and onMoreAppClick logs and opens any entry tapped in it. The binding field is
 * assigned first in onCreate and every other method reads it, so none of them may run earlier.
 * openPlayStore tries the store app first and falls back to the web listing.
 */
package drop.shadow.dropshadow.activity;

import adapter.MoreAppsAdapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.work.KindPageTransformer;

import app.ui.binding.PagerScreenBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import androidx.core.content.ContextCompat;

import config.MoreAppsConfig;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import helper.ListLayoutHelper;

import locale.AppInitializer;

import app.ui.nav.SettingClickListener;

import org.json.JSONArray;

import pager.OnMoreAppClickListener;
import pager.ScrollMode;

import utils.AppUtils;

public class SettingActivity extends BaseActivity implements OnMoreAppClickListener {
    public static final int pagerMode = 0;
    public boolean ratePopRequested = false;
    /**
     * Assigned in onCreate and read by setupPager and loadMoreApps, which throw
     * NullPointerException if called before that.
     */
    public PagerScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        AppInitializer.apply(this, MyApp.getInstance());
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces every system UI visibility flag with only the light status bar flag, which
        // gives dark icons on the colorPrimary bar set just below.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        w.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));


        // Called after setContentView because it touches binding.frameLayout.
        loadMoreApps();

        // Each listener gets this activity plus an index from 0 to 8, and that index is the only
        // thing that tells the rows apart.
        binding.imageView.setOnClickListener(new SettingClickListener(this, 0));
        binding.languageRow.setOnClickListener(new SettingClickListener(this, 1));
        binding.layoutOne.setOnClickListener(new SettingClickListener(this, 2));
        binding.layoutTwo.setOnClickListener(new SettingClickListener(this, 3));
        binding.layoutThree.setOnClickListener(new SettingClickListener(this, 4));
        binding.layoutFour.setOnClickListener(new SettingClickListener(this, 5));
        binding.imageView.setOnClickListener(new com.facebook.internal.ScreenClickListener(this, 5));
        binding.layoutFive.setOnClickListener(new SettingClickListener(this, 6));
        binding.layoutSix.setOnClickListener(new SettingClickListener(this, 7));
        binding.textTwo.setOnClickListener(new SettingClickListener(this, 8));


    }

    /**
     * Static and takes the activity explicitly, so it works on whatever binding that instance
     * holds, and the adapter reports taps back through onMoreAppClick.
     */
    public static void setupPager(SettingActivity settingActivity, JSONArray items) {
        settingActivity.binding.pager.setScrollMode(ScrollMode.HORIZONTAL);
        MoreAppsAdapter adapter = new MoreAppsAdapter(settingActivity, items, settingActivity);
        settingActivity.binding.pager.setAdapter(adapter);
        settingActivity.binding.pager.setMultiScreen(1.0f);
        settingActivity.binding.pager.setAutoMeasureHeight(true);
        // false keeps the normal drawing order of the pages.
        settingActivity.binding.pager.viewPager.setPageTransformer(false, new KindPageTransformer(7));
        // Looping and the 3000 ms auto-scroll start only when there are at least two items. With 1
        // item the pager stays still, and with 0 nothing scrolls.
        if (items.length() > 1) {
            settingActivity.binding.pager.setInfiniteLoop(true);
            settingActivity.binding.pager.setAutoScroll(3000);
        }
    }

    public final void openPlayStore() {
        try {
            // The market scheme is tried first. If no app handles it, ActivityNotFoundException
            // moves to the web URL below.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            this.overridePendingTransition(R.anim.nothing_fast, R.anim.slide_to_top);
        } catch (ActivityNotFoundException unused) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                this.overridePendingTransition(R.anim.nothing_fast, R.anim.slide_to_top);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The app-open manager is switched back on only when ratePopRequested is true. Otherwise
        // its state is left as it was.
        if (ratePopRequested) {
            AppOpenManager.getInstance().isEnabled = true;
        }
    }

    @Override
    public final void onBackPressed() {
        // Logs with a null bundle and then finishes directly instead of calling the superclass
        // handler.
        AppUtils.logEvent(null, "Press_Backpress_SettingScreen");
        finish();
    }

    public final void loadMoreApps() {
        // The section is shown even when no list gets loaded.
        binding.frameLayout.setVisibility(View.VISIBLE);
        String string = FirebaseRemoteConfig.getInstance().getString("MORE_APP_URL");
        // The URL value is only checked for being non-empty and is not passed on.
        // MoreAppsConfig.get supplies what the loader uses, and ListLayoutHelper with index 8
        // receives the result.
        if (!string.equals("")) {
            com.facebook.appevents.MoreAppsLoader.load(this, MoreAppsConfig.get(this), new ListLayoutHelper(this, 8));
        }
    }

    @Override
    public final void onMoreAppClick(String link, String s2) {
        // The link and the second string go into the event under "link" and "desc_text" before the
        // link is opened.
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("desc_text", s2);
        AppUtils.logEvent(bundle, "More_Apps_List");
        AppUtils.openLink(this, link);
    }
}
