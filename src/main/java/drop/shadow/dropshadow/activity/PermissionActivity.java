/*
 * Explains why storage access is needed, using an HTML description and a native ad, and opens
 * Dashboard once PermissionHelper reports access. Tapping the title either starts the permission
 * request or, if access already exists, opens Dashboard. Tapping the subtitle opens the privacy
 * page in a browser. Both actions that leave the app clear the app-open manager's isEnabled and
 * set returnedFromSettings, and the next onResume restores isEnabled once and resets the flag.
 */
package drop.shadow.dropshadow.activity;

import locale.AppInitializer;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.nativead.NativeAd;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import app.ui.binding.ListItemBaseBinding;

import app.ads.NativeAdHelper;
import app.ui.PermissionHelper;

import utils.AppUtils;

public class PermissionActivity extends BaseActivity implements View.OnClickListener {

    public ListItemBaseBinding binding;
    /**
     * Set while a permission request or the browser started from here is outstanding; onResume
     * uses it to re-enable the app-open manager exactly once.
     */
    public boolean returnedFromSettings = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);
        AppInitializer.init(this, MyApp.getInstance());

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPermission));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPermission));

        // Both views share one handler, which tells them apart by reference.
        binding.titleText.setOnClickListener(this::onClick);
        binding.subtitleText.setOnClickListener(this::onClick);
        String htmlString = getResources().getString(R.string.app_description);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.subtitleText.setText(Html.fromHtml(htmlString));
        } else {
            binding.subtitleText.setText(Html.fromHtml(htmlString));
        }
        // Offline, the ad frame is hidden and nothing loads; online, a preloaded ad is used once
        // and its static slot cleared, otherwise a new ad is requested.
        if (AppUtils.isConnected(PermissionActivity.this)) {
            binding.frameThree.setVisibility(View.VISIBLE);
            NativeAd preloadedAd = NativeAdHelper.preloadedPermissionAd;
            if (preloadedAd != null) {
                NativeAdHelper.showAd(this, preloadedAd, binding.shimmerItem.shimmerLayout, binding.frameFour, R.layout.ad_native_medium);
                NativeAdHelper.preloadedPermissionAd = null;
            } else
                NativeAdHelper.loadAd(this, binding.shimmerItem.shimmerLayout, binding.frameFour, R.layout.ad_native_medium, binding.frameThree, "Native_tutorial", "ca-app-pub-0000000000000000/0000000000");
        } else
            binding.frameThree.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        if (view == binding.titleText) {
            if (!PermissionHelper.hasPermission()) {
                returnedFromSettings = true;
                AppOpenManager.getInstance().isEnabled = false;
                PermissionHelper.requestPermission(this);
            } else {
                // Dashboard is started without finishing this activity, so back from Dashboard
                // returns here.
                startActivity(new Intent(this, Dashboard.class));
            }
        } else if (view == binding.subtitleText) {
            returnedFromSettings = true;
            AppOpenManager.getInstance().isEnabled = false;
            Intent privacyIntent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("https://developer.example/privacy.html"));
            startActivity(privacyIntent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A null array counts as empty and therefore as denied; only the first result decides.
        if (grantResults == null) {
            grantResults = new int[0];
        }
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // Other request codes are ignored; a denial shows PermissionHelper's dialog instead of
        // moving on.
        if (requestCode == 852) {
            if (!granted) {
                PermissionHelper.createDialog(this).show();
            } else {
                startActivity(new Intent(this, Dashboard.class));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (returnedFromSettings) {
            // The flag is cleared first, so later resumes without a trip outside the app leave
            // isEnabled unchanged.
            returnedFromSettings = false;
            AppOpenManager.getInstance().isEnabled = true;
        }
    }
}
