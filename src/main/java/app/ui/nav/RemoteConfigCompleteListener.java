/*
 * Runs when the splash screen's remote config fetch completes. On success it reads update_app_data
 * as JSON, and when a flagged version counts as an update it shows the update dialog and stops
 * there. Otherwise it moves on to loading ads, asking first for notification permission where that
 * applies. A failed task does nothing, and any exception is printed and ends the handler.
 */
package app.ui.nav;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.core.content.ContextCompat;

import drop.shadow.dropshadow.activity.SplashScreen;

import org.json.JSONObject;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final SplashScreen splashScreen;

    public RemoteConfigCompleteListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onComplete(Task task) {
        Handler handler = SplashScreen.mainHandler;
        SplashScreen splashScreen = this.splashScreen;
        splashScreen.getClass();
        if (task.isSuccessful()) {
            try {
                // A non-integer InterAd_timeshow throws NumberFormatException here, and the catch
                // then skips both the update check and loadAds.
                Integer.parseInt(splashScreen.remoteConfig.getString("InterAd_timeshow"));
                String updateData = splashScreen.remoteConfig.getString("update_app_data");
                // An empty update_app_data skips straight to the permission and ad step.
                if (!updateData.equals("")) {
                    JSONObject jSONObject = new JSONObject(updateData);
                    if (jSONObject.has("NORMAL_UPDATE_FLAG") && jSONObject.getBoolean("NORMAL_UPDATE_FLAG")
                            || jSONObject.has("FORCE_UPDATE_FLAG") && jSONObject.getBoolean("FORCE_UPDATE_FLAG")) {
                        // Both flags are read with getBoolean, which throws when a key is absent.
                        // So if only one flag key is present and true, the JSONException is caught
                        // and neither the dialog nor the ads follow.
                        boolean normalFlag = jSONObject.getBoolean("NORMAL_UPDATE_FLAG");
                        boolean forceUpdate = false;
                        // Remote versions above 88 count as an available update
                        boolean normalUpdate = normalFlag && 88 < jSONObject.getInt("NORMAL_UPDATE_VERSION");
                        if (jSONObject.getBoolean("FORCE_UPDATE_FLAG") && 88 < jSONObject.getInt("FORCE_UPDATE_VERSION")) {
                            forceUpdate = true;
                        }
                        if (normalUpdate || forceUpdate) {
                            // forceUpdate is passed to showUpdateDialog on its own. For example,
                            // FORCE_UPDATE_VERSION 90 with its flag true gives true even when the
                            // normal check is false.
                            splashScreen.showUpdateDialog(jSONObject.getString("VERSION_TITLE"), jSONObject.getString("VERSION_MESSAGE"),
                                    jSONObject.getString("DOWNLOAD_URL"), forceUpdate);
                            return;
                        }
                    }
                }
                // From API 33, notifications need a runtime permission. Anything but
                // PERMISSION_GRANTED asks for it first instead of loading ads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(splashScreen, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        splashScreen.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    } else {
                        splashScreen.loadAds();
                    }
                } else {
                    splashScreen.loadAds();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
