/*
 * Handles the language screen's two buttons. Action 0 saves the chosen language and leaves the
 * screen, going to TutorialActivity when the activity's type is 0 and to Dashboard otherwise. Any
 * other action acts as back.
 */
package app.ui.nav;

import android.content.Intent;
import android.view.View;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.activity.Dashboard;
import drop.shadow.dropshadow.activity.LanguageActivity;
import drop.shadow.dropshadow.activity.TutorialActivity;

import locale.AppInitializer;

import utils.AppUtils;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int i) {
        this.action = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        switch (this.action) {
            case 0:
                // FirstTimeLaungage is written only while it is not yet true, so repeated
                // confirmations do not rewrite it.
                if (!MyApp.prefs.getBoolean("FirstTimeLaungage", false)) {
                    MyApp.editor.putBoolean("FirstTimeLaungage", true).commit();
                }
                AppUtils.logEvent(null, "Done_Language_Selection");
                // The same languageCode goes to setLocale and into selectedshortLaungage, and
                // commit writes it synchronously before the next screen starts.
                AppInitializer.setLocale(languageActivity, languageActivity.languageCode);
                MyApp.editor.putString("selectedshortLaungage", languageActivity.languageCode).commit();
                if (languageActivity.type == 0) {
                    languageActivity.startActivity(new Intent(languageActivity, TutorialActivity.class));
                    // finish removes the language screen, so back from the next screen does not
                    // return to it.
                    languageActivity.finish();
                    return;
                }
                languageActivity.startActivity(new Intent(languageActivity, Dashboard.class));
                languageActivity.finish();
                return;
            default:
                languageActivity.onBackPressed();
                return;
        }
    }
}
