package actions;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import drop.shadow.dropshadow.activity.SplashScreen;

/**
 * Click handler chosen by kind. Kind 1 is the "later" button of the splash screen's optional
 * update dialog: the dialog closes and the start goes on as it does without an update, with the
 * notification permission request (API 33+) or the ad loading.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public SnackbarActionListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // For kind 1 the target must be the SplashScreen and arg the update Dialog; any
                // other types make these casts throw.
                SplashScreen splashScreen = (SplashScreen) this.target;
                ((Dialog) this.arg).dismiss();
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices,
                // or a granted permission, go straight to the ads; after a request, its result
                // loads them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && ContextCompat.checkSelfPermission(splashScreen, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    splashScreen.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    splashScreen.loadAds();
                }
                return;
            }
            // Any other kind ignores the click.
            default:
                return;
        }
    }
}
