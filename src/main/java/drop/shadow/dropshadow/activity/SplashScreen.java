/*
 * Launch screen that decides how the app starts. When offline, onCreate shows a no-internet
 * dialog. A new_app notification goes straight to a store listing. Otherwise it fetches Firebase
 * Remote Config and creates the static mainHandler. loadAds reads per-slot settings through
 * NativeAdHelper.getAdConfig, preloads native ads into NativeAdHelper's static slots for the
 * screens the user has not reached yet, and then requests an app open ad. navigateNext picks the
 * next screen from two first-run preference flags and the image permission, and finish drops
 * anything still queued on mainHandler.
 */
package drop.shadow.dropshadow.activity;

import locale.AppInitializer;

import androidx.core.content.ContextCompat;

import app.ui.nav.ActivityMessageHandler;
import app.ui.nav.RemoteConfigCompleteListener;
import app.ui.nav.SplashAdLoadCallback;
import app.ui.nav.UrlOpenClickListener;

import androidx.activity.result.contract.ActivityResultContracts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ResultDialogCallback;
import androidx.databinding.DataBindingUtil;

import app.ads.FullscreenDialog;
import app.ads.NativeAdHelper;
import app.ads.NativeAdSlotListener;
import app.ads.NativeMediationListener;

import app.ui.binding.LottieLayoutBindingBase;

import app.ui.PermissionHelper;

import actions.SnackbarActionListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;

import utils.AppUtils;

import org.json.JSONObject;

public class SplashScreen extends BaseActivity {
   public boolean adShown = false;
   /**
    * Set in fetchRemoteConfig to the Firebase singleton before the fetch starts.
    */
   public FirebaseRemoteConfig remoteConfig;
    public LottieLayoutBindingBase binding;
    /**
     * Holds the no-internet dialog built by showNoInternetDialog; null until that runs, and
     * onBackPressed checks for that.
     */
    public Dialog loadingDialog;
    /**
     * Only dismissed in this class, never assigned here, so hideProgressDialog does nothing until
     * something outside sets it.
     */
    public FullscreenDialog progressDialog;
    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity reaches STARTED; results go to a ResultDialogCallback built with this
     * activity and 26.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ResultDialogCallback(this, 26));

    /**
     * Static, so it is shared across instances: created at the end of onCreate on the main
     * thread's looper and nulled in finish.
     */
    public static Handler mainHandler;

    @Override
    public final void finish() {
        super.finish();
        // Passing a null token removes every pending message and posted Runnable, so nothing
        // queued on this handler runs after the splash finishes; the static is then cleared for
        // the next launch.
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        mainHandler = null;
    }

    public final void hideProgressDialog() {
        // Dismiss is guarded by isShowing and wrapped in try because dismissing a dialog whose
        // window is already detached can throw; any failure is only logged.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            finish();
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Routing order: no language chosen yet goes to LanguageActivity with type 0; no tutorial seen
     * yet goes to TutorialActivity; otherwise Dashboard when image permission is held, else
     * PermissionActivity. Both flags default to false, so a fresh install always starts at the
     * language screen.
     */
    public final void navigateNext() {

        SharedPreferences pref = MyApp.preferences;
        if (!pref.getBoolean("FirstTimeLaungage", false)) {
            Intent i = new Intent(this, LanguageActivity.class);
            i.putExtra("type", 0);
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        }
else if (!pref.getBoolean("FirstTimeIntroduce", false)) {
            // Unlike the language branch, these branches apply the saved language before starting
            // the next screen.
            AppInitializer.prepare(this, MyApp.getLanguage());
            startActivity(new Intent(this, TutorialActivity.class));
        }
else {
            AppInitializer.prepare(this, MyApp.getLanguage());
            boolean hasPermission = PermissionHelper.hasImagePermission();

            if (hasPermission) {
                startActivity(new Intent(this, Dashboard.class));
            } else {
                // This branch uses a slide animation and returns early, so the zero-duration
                // transition at the shared tail cannot replace it.
                startActivity(new Intent(this, PermissionActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                finish();
                return;
            }
        }
        // Shared tail for every branch except the permission one: no animation between screens.
        overridePendingTransition(0, 0);
        finish();
    }



    /**
     * super is not called, so back never closes the splash; it only dismisses the no-internet
     * dialog when that is showing.
     */
    @Override
    public final void onBackPressed() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever AppInitializer sets up is in place when the
        // layout inflates.
        AppInitializer.init(this,MyApp.getLanguage());
        binding = DataBindingUtil.setContentView(this,R.layout.activity_splash_screen);

        // A relaunch from the launcher while the task already runs just closes this extra splash
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the status and navigation bar colors
        // below to take effect; both bars use R.color.main.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int statusBarColor = ContextCompat.getColor(this, R.color.main);
        window.setStatusBarColor(statusBarColor);
        int navBarColor = ContextCompat.getColor(this, R.color.main);
        window.setNavigationBarColor(navBarColor);



        // Offline path: the dialog replaces the splash content and onCreate returns before the
        // config fetch, so mainHandler stays null here.
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoInternetDialog();
           binding.titleView.setVisibility(View.GONE);
            binding.animationView.setVisibility(View.GONE);
            return;
        }
        try {
            // A push with notification_type new_app (compared case-insensitively) and a pid opens
            // that package's listing and returns. Any exception while reading the extras is logged
            // and startup continues normally.
            if (getIntent().getExtras() != null &&
                    getIntent().hasExtra("notification_type") &&
                    "new_app".equalsIgnoreCase(getIntent().getExtras().get("notification_type").toString()) &&
                    getIntent().hasExtra("pid")) {
                String pid = getIntent().getExtras().get("pid").toString();
                openPlayStore(pid);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fetch starts before mainHandler exists; the handler is created right after, on the
        // looper of the thread running onCreate.
        fetchRemoteConfig();
            mainHandler = new Handler(new ActivityMessageHandler(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Builds a non-cancelable dialog from R.layout.update, with title and message parsed as HTML.
     * When isForceUpdate is true the cancel button is hidden, leaving the update button, which
     * opens url through UrlOpenClickListener, as the only control.
     */
    public final void showUpdateDialog(String title, String message, String url, boolean isForceUpdate) {
        Context context = SplashScreen.this;
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.update, null);
        dialog.setView(view);
        dialog.setCancelable(false);
        AlertDialog alertDialog = dialog.create();
        TextView update_heading_tv = view.findViewById(R.id.updateHeadingTextView);
        TextView description_tv = view.findViewById(R.id.updateDescriptionTextView);
        TextView update_btn = view.findViewById(R.id.update);
        TextView cancel_btn = view.findViewById(R.id.cancel);
        update_heading_tv.setText(Html.fromHtml(title));
        description_tv.setText(android.text.Html.fromHtml(message));
        cancel_btn.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        update_btn.setOnClickListener(new UrlOpenClickListener(this, url, alertDialog));
        cancel_btn.setOnClickListener(new SnackbarActionListener(1,this, alertDialog));
        alertDialog.show();
    }
    /**
     * Shows the title and animation (the offline path hides them) and sets a 3600 s minimum fetch
     * interval, so a fetchAndActivate within an hour of a successful fetch serves cached values.
     * Completion goes to RemoteConfigCompleteListener, registered with this activity so the Tasks
     * API drops it when the activity stops.
     */
    public final void fetchRemoteConfig() {
        binding.titleView.setVisibility(View.VISIBLE);
        binding.animationView.setVisibility(View.VISIBLE);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigCompleteListener(this));
    }


    /**
     * Callback for the app open ad request made in loadAds.
     */
    public SplashAdLoadCallback openAdCallback;
   public AppOpenAd appOpenAd = null;

    /**
     * Each native slot loads only while its screen is still ahead and NativeAdHelper holds no ad
     * for it: language until FirstTimeLaungage is set, tutorial until FirstTimeIntroduce is set,
     * permission while image permission is missing. A slot needs both enable and id keys with
     * enable true, and an empty id falls back to the hard-coded unit string.
     */
    public final void loadAds() {
        if (!MyApp.preferences.getBoolean("FirstTimeLaungage", false) && NativeAdHelper.preloadedLanguageAd == null) {
            try {
                JSONObject config = NativeAdHelper.getAdConfig("Native_language");
                if (config.has("enable") && config.has("id")) {
                    if (config.getBoolean("enable")) {
                        String unitId = config.getString("id");
                        if (unitId.length() <= 0) {
                            unitId = "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID"; // fallback ad unit ID
                        }
                        AdLoader.Builder builder = new AdLoader.Builder(this, unitId);
                        builder.forNativeAd(new NativeAdSlotListener(this, 2, unitId))
                                .withAdListener(new NativeMediationListener(this, 2, unitId));

                        NativeAdHelper.loadAd(builder);
                    }
                }
            } catch (Exception f) {}
        }

        SharedPreferences prefs = MyApp.preferences;
        boolean introduceDone = prefs.getBoolean("FirstTimeIntroduce", false);

        if (!introduceDone && NativeAdHelper.tutorialNativeAd == null) {
            try {
                JSONObject config = NativeAdHelper.getAdConfig("Native_tutorial");
                if (config.has("enable") && config.has("id")) {
                    if (config.getBoolean("enable")) {
                        String unitId = config.getString("id");
                        if (unitId.length() <= 0) {
                            unitId = "YOUR_NATIVE_TUTORIAL_AD_UNIT_ID"; // fallback native ad unit
                        }

                        AdLoader.Builder builder = new AdLoader.Builder(this, unitId);
                        builder.forNativeAd(new NativeAdSlotListener(this, 3, unitId))
                                .withAdListener(new NativeMediationListener(this, 3, unitId));

                        NativeAdHelper.loadAd(builder);
                    }
                }
            } catch (Exception f) {}
        }

        if (!PermissionHelper.hasImagePermission() && NativeAdHelper.preloadedPermissionAd == null) {
            try {
                // The permission slot reads the Native_tutorial entry, so it follows that entry's
                // enable flag and id.
                JSONObject config = NativeAdHelper.getAdConfig("Native_tutorial");
                if (config.has("enable") && config.has("id")) {
                    if (config.getBoolean("enable")) {
                        String unitId = config.getString("id");
                        if (unitId.length() <= 0) {
                            unitId = "YOUR_NATIVE_TUTORIAL_AD_UNIT_ID";
                        }
                        AdLoader.Builder builder = new AdLoader.Builder(this, unitId);
                        builder.forNativeAd(new NativeAdSlotListener(this, 1, unitId))
                                .withAdListener(new NativeMediationListener(this, 4, unitId));

                        NativeAdHelper.loadAd(builder);
                    }
                }

            } catch (Exception f) {}
        }
        // Runs after the three slot checks whatever their outcome.
        NativeAdHelper.preloadAds(this);
        try {
            JSONObject config = NativeAdHelper.getAdConfig("App_open_splash");

            // If either key is missing, or enable is false below, no request is made and control
            // passes to NativeAdHelper.skipAppOpenAd instead.
            if (!config.has("enable") || !config.has("id")) {
                NativeAdHelper.skipAppOpenAd(this);
                return;
            }

            boolean isEnabled = config.getBoolean("enable");

            if (isEnabled) {
                String unitId = config.getString("id");
                if (unitId.length() <= 0) {
                    unitId = "YOUR_APP_OPEN_AD_UNIT_ID";
                }
                openAdCallback = new SplashAdLoadCallback(this);
                AdRequest request = new AdRequest.Builder().build();
                // The result arrives at SplashAdLoadCallback; the return keeps skipAppOpenAd from
                // also running.
                AppOpenAd.load(this, unitId, request, openAdCallback);
            
                return;
            }
            NativeAdHelper.skipAppOpenAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showNoInternetDialog() {
        loadingDialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.layout_custom_dialog_no_internet_alert);

        if (loadingDialog.getWindow() != null) {
            // A transparent window background leaves only the custom layout visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Back and outside taps cannot cancel it; the retry button gets a ScreenClickListener
        // built with this activity and 6.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        Button retryButton = loadingDialog.findViewById(R.id.buttonRetry);
        retryButton.setOnClickListener(new com.facebook.internal.ScreenClickListener(this, 6));

        // Skipped once the activity is finishing, since showing a dialog on a finishing activity
        // can fail with a bad window token.
        if (!isFinishing()) {
            // Shown without focus first so the activity's system UI flags carry over to the dialog
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            AppUtils.logEvent(null, "no_internet");
            loadingDialog.show();
            loadingDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            // Focus is given back only after the UI flags are copied, so the dialog can take key
            // input.
            loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

}
