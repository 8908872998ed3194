/*
 * Handles the settings screen's buttons, one action per button: back, language, rating, sharing,
 * the developer's store page, a social profile, the privacy page, and a retry for the app list.
 * Cases 2 to 7 each set ratePopRequested and clear AppOpenManager's isEnabled.
 */
package app.ui.nav;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.LanguageActivity;
import drop.shadow.dropshadow.activity.SettingActivity;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import utils.AppUtils;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        switch (this.action) {
            case 0:
                settingActivity.onBackPressed();
                return;
            case 1:
                // Starts LanguageActivity with a type extra of 1 and finishes this screen, so
                // going back from the language screen does not reopen settings.
                Intent intent = new Intent(settingActivity, LanguageActivity.class);
                intent.putExtra("type", 1);
                settingActivity.startActivity(intent);
                settingActivity.finish();
                return;
            case 2:
                // Here and in cases 3, 4 and 7 the flags are set first, so they are set whether or
                // not the launch that follows throws.
                settingActivity.ratePopRequested = true;
                AppOpenManager.getInstance().isEnabled = false;
                settingActivity.openPlayStore();
                return;
            case 3:
                settingActivity.ratePopRequested = true;
                AppOpenManager.getInstance().isEnabled = false;
                try {
                    // ACTION_SEND with text/plain lets the chooser list any app that accepts
                    // shared text. A failure to start it is printed and ignored.
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.TEXT", AppUtils.getShareText(settingActivity));
                    settingActivity.startActivity(Intent.createChooser(intent2, "Share using"));
                    // overridePendingTransition applies only to the transition just started, so it
                    // must follow startActivity.
                    settingActivity.overridePendingTransition(R.anim.popup_bottom_in, R.anim.popup_bottom_out);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                settingActivity.ratePopRequested = true;
                AppOpenManager.getInstance().isEnabled = false;
                try {
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
                    settingActivity.overridePendingTransition(R.anim.popup_bottom_in, R.anim.popup_bottom_out);
                    return;
                } catch (Exception e) {
                    // If the first store link cannot be opened, for example because no app handles
                    // it, a second link is tried. A second failure is printed and ignored.
                    try {
                        settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pub:Example+Studio")));
                        settingActivity.overridePendingTransition(R.anim.popup_bottom_in, R.anim.popup_bottom_out);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
            case 5:
                AppUtils.logEvent(null, "dashboard_instagram_follow");
                AppUtils.openInstagram(settingActivity);
                settingActivity.ratePopRequested = true;
                AppOpenManager.getInstance().isEnabled = false;
                return;
            case 6:
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse("https://examplestudio.example/privacy.html"));
                settingActivity.startActivity(intent3);
                // Unlike the cases above, the flags follow startActivity, so they are not set if
                // no app can open the page and startActivity throws.
                settingActivity.ratePopRequested = true;
                AppOpenManager.getInstance().isEnabled = false;
                return;
            case 7:
                // Same steps as case 2.
                settingActivity.ratePopRequested = true;
                AppOpenManager.getInstance().isEnabled = false;
                settingActivity.openPlayStore();
                return;
            default:
                // Any other action retries loading more apps. The no-internet view hides only when a network is available. Otherwise a short toast shows
                // and the view stays.
                if (AppUtils.isNetworkAvailable(settingActivity)) {
                    settingActivity.binding.textTwo.setVisibility(View.GONE);
                    settingActivity.loadMoreApps();
                    return;
                }
                Toast.makeText(settingActivity, "No Internet", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
