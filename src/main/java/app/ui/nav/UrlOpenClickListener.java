/*
 * Opens a stored URL with a view intent when a splash-screen dialog button is clicked, finishes
 * the splash screen and then dismisses the dialog.
 */
package app.ui.nav;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import drop.shadow.dropshadow.activity.SplashScreen;

public final class UrlOpenClickListener implements View.OnClickListener {

    public final SplashScreen activity;
    public final AlertDialog dialog;
    public final String url;

    public UrlOpenClickListener(SplashScreen activity, String url, AlertDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            String url2 = url;
            // An empty url skips the launch, so the click only dismisses the dialog.
            if (!url2.isEmpty()) {
                Uri uri = Uri.parse(url2);
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                activity.finish();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        // Dismissal has its own try, so an error there is printed instead of escaping the click
        // handler.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
