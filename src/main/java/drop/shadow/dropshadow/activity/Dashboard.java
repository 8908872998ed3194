/*
 * Runs the home screen, whose tiles open settings, image selection, saved creations, language,
 * templates or profile selection. Screens 1, 2, 4 and 5 go through requestScreen, which stores the
 * target in pendingScreen and first asks for a permission if it is missing. A result with request
 * code 852 then either opens that stored screen or shows a permission dialog. The screen also
 * shows or loads a native ad, relabels its texts in the saved language on each resume, and opens
 * an exit dialog on back. The static selectedUri is shared with CropImageViewActivity and cleared
 * in finish.
 */
package drop.shadow.dropshadow.activity;

import locale.AppInitializer;

import androidx.core.content.ContextCompat;

import app.ui.nav.DialogClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;


import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import app.ui.binding.SettingsLayoutBindingBase;

import utils.AppUtils;

import app.ads.NativeAdHelper;

import app.ui.NavigationHelper;
import app.ui.PermissionHelper;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {
    /**
     * CropImageViewActivity loads this when its "path" extra is empty; both activities reset it to
     * an empty Uri in finish.
     */
    public static Uri selectedUri;
    /**
     * A new dialog is built on each back press that finds none visible; onDestroy dismisses it if
     * it is still showing.
     */
    public Dialog exitDialog;
    public SettingsLayoutBindingBase binding;
    /**
     * Holds the screen number waiting on the permission result, so onRequestPermissionsResult can
     * open it later.
     */
    public int pendingScreen;
    /**
     * Holds the elapsedRealtime of the last accepted tap; it starts at 0, so the first tap goes
     * through.
     */
    public long  lastClickTime = 0;

    @Override
    public void onClick(View view) {
        // Ignore taps that come within 200 ms of the previous one
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 200) {
            return;
        }
        // Only accepted taps update the time. Taps at 1000, 1150 and 1300 ms: 1000 is accepted,
        // 1150 is dropped (150 < 200), and 1300 is accepted (300 since 1000).
        this.lastClickTime = SystemClock.elapsedRealtime();
        SettingsLayoutBindingBase dashboardBinding = this.binding;
        if (view == dashboardBinding.sixthImage) {
            startActivity(new Intent(this, SettingActivity.class));
            AppUtils.logEvent(null,"Press_SettingScreen");
        } else if (view == dashboardBinding.fourthImage) {
            requestScreen(1);
            AppUtils.logEvent(null,"Press_Choose_Image");
        } else if (view == dashboardBinding.seventhImage) {
            requestScreen(2);
            AppUtils.logEvent(null,"Press_My_Creation");
        } else if (view == dashboardBinding.firstImage) {
            AppUtils.logEvent(null,"dashboard_instagram_follow");
            AppUtils.openInstagram(this);
        } else if (view != dashboardBinding.animationView && view != dashboardBinding.firstText) {
            if (view == dashboardBinding.secondImage) {
                openScreen(3);
            } else if (view == dashboardBinding.eighthImage) {
                requestScreen(4);
            } else if (view == dashboardBinding.thirdImage) {
                requestScreen(5);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppInitializer.applyLocale(this, MyApp.getLanguage());
        this.binding = DataBindingUtil.setContentView(this, 2131492893);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, 2131165433));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setNavigationBarColor(ContextCompat.getColor(this, 2131034979));
        new NavigationHelper(this);
        this.binding.sixthImage.setOnClickListener(this);
        this.binding.sixthImage.setOnClickListener(this);
        this.binding.secondImage.setOnClickListener(this);
        this.binding.thirdImage.setOnClickListener(this);
        this.binding.firstImage.setOnClickListener(this);
        this.binding.firstText.setOnClickListener(this);
        this.binding.animationView.setOnClickListener(this);
        this.binding.fourthImage.setOnClickListener(this);
        this.binding.seventhImage.setOnClickListener(this);
        this.binding.eighthImage.setOnClickListener(this);
        // A preloaded ad is shown once, then cleared and replaced by a new preload; without one,
        // an ad loads straight into the layout. With native ads off, firstFrame is INVISIBLE, so
        // it keeps its space in the layout.
        if (AppUtils.isNativeAdEnabled(this)) {
            this.binding.firstFrame.setVisibility(View.VISIBLE);
            if (NativeAdHelper.preloadedAd != null) {
                SettingsLayoutBindingBase dashboardBinding = this.binding;
                NativeAdHelper.showNativeAd(this, NativeAdHelper.preloadedAd, dashboardBinding.includedBinding.shimmerLayout, dashboardBinding.secondFrame, 2131492906);
                NativeAdHelper.preloadedAd = null;
                NativeAdHelper.preloadAd(this);
            } else {
                SettingsLayoutBindingBase dashboardBinding2 = this.binding;
                NativeAdHelper.loadNativeAd(this, dashboardBinding2.includedBinding.shimmerLayout, dashboardBinding2.secondFrame, 2131492906, dashboardBinding2.firstFrame, "Native_Home", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            }
        } else {
            this.binding.firstFrame.setVisibility(View.INVISIBLE);
        }
        NativeAdHelper.prepareAds(this);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        // setDuration overrides the duration given in the pulse resource.
        loadAnimation.setDuration(500L);
        this.binding.fifthImage.startAnimation(loadAnimation);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.exitDialog;
        if (dialog != null && dialog.isShowing()) {
            this.exitDialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int granted = 0;
        // A null result array counts as empty, which means denied.
        if (grantResults == null) {
            grantResults = new int[0];
        }
        // Only the first permission result decides the outcome.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            granted = 1;
        }
        // Results with any other request code are ignored here.
        if (requestCode == 852) {
            if (granted == 0) {
                PermissionHelper.createPermissionDialog(this).show();
            } else {
                openScreen(this.pendingScreen);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is only read here and is not reset.
        boolean z = PermissionHelper.permissionRequested;
        if (z) {
            AppOpenManager.getInstance().skipNextAd = true;
        }
        // Texts are reset from a context in the saved language on every resume, so a language
        // chosen on another screen shows when the user comes back.
        Resources resources = AppInitializer.getLocalizedContext(this, MyApp.getLanguage()).getResources();
        this.binding.thirdText.setText(resources.getString(2131886218));
        this.binding.secondText.setText(resources.getString(2131886557));
        this.binding.fourthText.setText(resources.getString(2131886203));
        this.binding.fifthText.setText(resources.getString(2131886505));
        this.binding.firstText.setText(resources.getString(2131886206));
    }

    @Override
    public final void finish() {
        super.finish();
        selectedUri = Uri.parse("");
    }

    @Override
    public final void onBackPressed() {
        Dialog dialog = this.exitDialog;
        // A back press with no visible exit dialog builds and shows a new one that neither back
        // nor an outside touch can cancel; if one is already showing, it is dismissed instead.
        if (dialog == null || !dialog.isShowing()) {
            Dialog dialog2 = new Dialog(this);
            this.exitDialog = dialog2;
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.exitDialog.setContentView(2131492953);
            this.exitDialog.setCanceledOnTouchOutside(false);
            this.exitDialog.setCancelable(false);
            if (this.exitDialog.getWindow() != null) {
                this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ((ViewGroup) this.exitDialog.findViewById(2131297082)).setVisibility(View.GONE);
            ((TextView) this.exitDialog.findViewById(2131296579)).setOnClickListener(new DialogClickListener(this, 0));
            ((TextView) this.exitDialog.findViewById(2131296578)).setOnClickListener(new DialogClickListener(this, 1));
            // The dialog window is not focusable while it is shown, then it copies the activity's
            // system UI visibility and only then becomes focusable again.
            if (this.exitDialog.getWindow() != null) {
                this.exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            this.exitDialog.show();
            this.exitDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            this.exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            this.exitDialog.dismiss();
        }
    }

    /**
     * Maps screen numbers to activities: 1 opens image selection without profile, 2 creations, 3
     * language with type 1, 4 templates, 5 image selection for a profile; any other number does
     * nothing. Only 1 and 2 set a transition animation.
     */
    public final void openScreen(int i) {
        if (i == 1) {
            Intent intent = new Intent(this, ImageSelectionActivity.class);
            intent.putExtra("isProfile", false);
            startActivity(intent);
            overridePendingTransition(2130772024 - 4, 2130772025 - 4);
        } else if (i == 2) {
            startActivity(new Intent(this, MyCreation.class));
            overridePendingTransition(2130772024 - 4, 2130772025 - 4);
        } else if (i == 3) {
            Intent intent2 = new Intent(this, LanguageActivity.class);
            intent2.putExtra("type", 1);
            startActivity(intent2);
        } else if (i == 4) {
            Intent intent3 = new Intent(this, TemplatesActivity.class);
            intent3.putExtra("isTemplates", true);
            startActivity(intent3);
        } else if (i == 5) {
            Intent intent4 = new Intent(this, ImageSelectionActivity.class);
            intent4.putExtra("isProfile", true);
            startActivity(intent4);
        }
    }

    public final void requestScreen(int i) {
        this.pendingScreen = i;
        // When the permission is already held, the screen opens at once; otherwise the permission
        // result opens pendingScreen later.
        if (!PermissionHelper.hasPermission()) {
            PermissionHelper.requestPermission(this);
        } else {
            openScreen(this.pendingScreen);
        }
    }
}
