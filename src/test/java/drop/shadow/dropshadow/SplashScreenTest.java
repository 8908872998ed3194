/*
 * Tests the splash's routing. Offline, it shows a retry dialog and hides its title and animation,
 * then moves on once retry runs while connected. Routing follows flags committed through
 * MyApp.editor and the READ_MEDIA_IMAGES permission, going to LanguageActivity, then
 * TutorialActivity, then PermissionActivity, then Dashboard. A new_app notification extra sends it
 * to that app's store listing. Update dialogs come from an update_app_data JSON string in remote
 * config. A normal update shows a cancel button, a forced one hides it, and versions of 88 show
 * nothing. Each launch idles 10 seconds of looper time before checking the next screen.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import drop.shadow.dropshadow.activity.Dashboard;
import drop.shadow.dropshadow.activity.LanguageActivity;
import drop.shadow.dropshadow.activity.PermissionActivity;
import drop.shadow.dropshadow.activity.SplashScreen;
import drop.shadow.dropshadow.activity.TutorialActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The splash checks the network, fetches remote config, offers updates and routes by the stored flags. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Granted before each test so the splash's path is not changed by the notification
        // permission.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
    }

    private SplashScreen launch(Intent intent) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        return splash;
    }

    /**
     * Returns the class name of the activity the splash started, or null when it started none.
     */
    private static String nextScreen(SplashScreen splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * A null active network reads as offline; otherwise a connected Wi-Fi network is reported.
     */
    private static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Writes a config with the app-open ad disabled and update_app_data stored as a string.
     * JSONObject.quote escapes the nested JSON so it stays a single string value.
     */
    private static void remoteConfig(String updateAppData) throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        try (FileWriter w = new FileWriter(file)) {
            w.write("{\"InterAd_timeshow\": \"30\", \"App_open_splash\": {\"enable\": false, \"id\": \"x\"},"
                    + " \"update_app_data\": " + org.json.JSONObject.quote(updateAppData) + "}");
        }
        System.setProperty("remoteconfig.file", file.getPath());
    }

    @Test
    public void noInternetShowsDialogAndRetryGoesOnOnceOnline() {
        setNetwork(false);
        SplashScreen splash = launch(new Intent(app, SplashScreen.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While offline, the title and animation stay hidden behind the dialog.
        assertEquals(View.GONE, splash.binding.titleView.getVisibility());
        assertEquals(View.GONE, splash.binding.animationView.getVisibility());

        dialog.findViewById(R.id.buttonRetry).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Retry while still offline keeps the dialog up and starts nothing.
        assertTrue(dialog.isShowing());
        assertNull(nextScreen(splash));

        setNetwork(true);
        dialog.findViewById(R.id.buttonRetry).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, splash.binding.titleView.getVisibility());
        // Once online, retry dismisses the dialog and routes with all flags unset, which leads to
        // the language screen.
        assertEquals(LanguageActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void routesByStoredFlagsAndImagePermission() {
        // Flags are committed and persist, so each later launch in this test sees all earlier
        // steps: language done leads to the tutorial.
        MyApp.editor.putBoolean("FirstTimeLaungage", true).commit();
        assertEquals(TutorialActivity.class.getName(), nextScreen(launch(new Intent(app, SplashScreen.class))));

        MyApp.editor.putBoolean("FirstTimeIntroduce", true).commit();
        // With the tutorial also done but no image permission, the splash sends the user to grant
        // it.
        assertEquals(PermissionActivity.class.getName(), nextScreen(launch(new Intent(app, SplashScreen.class))));

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        SplashScreen splash = launch(new Intent(app, SplashScreen.class));
        assertEquals(Dashboard.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newAppNotificationOpensStoreListing() {
        // A new_app notification type carries the package in pid, and the splash turns it into a
        // market listing URI.
        Intent intent = new Intent(app, SplashScreen.class).putExtra("notification_type", "new_app").putExtra("pid", "com.example.other");
        SplashScreen splash = launch(intent);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=com.example.other", next.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateDialogOnlyAboveVersion88AndWithoutLaterWhenForced() throws Exception {
        // A normal update for version 89 shows the dialog with a cancel button, and the splash
        // starts nothing until the dialog is answered.
        remoteConfig("{\"NORMAL_UPDATE_FLAG\": true, \"NORMAL_UPDATE_VERSION\": 89, \"FORCE_UPDATE_FLAG\": false,"
                + " \"FORCE_UPDATE_VERSION\": 0, \"VERSION_TITLE\": \"New version\", \"VERSION_MESSAGE\": \"Please update\","
                + " \"DOWNLOAD_URL\": \"https://example.com/app\"}");
        SplashScreen splash = launch(new Intent(app, SplashScreen.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.updateHeadingTextView)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        assertNull(nextScreen(splash));
        // Cancelling dismisses the dialog and lets routing continue.
        dialog.findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(LanguageActivity.class.getName(), nextScreen(splash));

        // A forced update for version 90 hides cancel. Update opens DOWNLOAD_URL.
        remoteConfig("{\"NORMAL_UPDATE_FLAG\": false, \"NORMAL_UPDATE_VERSION\": 0, \"FORCE_UPDATE_FLAG\": true,"
                + " \"FORCE_UPDATE_VERSION\": 90, \"VERSION_TITLE\": \"Required\", \"VERSION_MESSAGE\": \"Update now\","
                + " \"DOWNLOAD_URL\": \"https://example.com/app\"}");
        splash = launch(new Intent(app, SplashScreen.class));
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.update).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://example.com/app", store.getDataString());

        // Both flags set but both versions at 88, which must not trigger a dialog.
        remoteConfig("{\"NORMAL_UPDATE_FLAG\": true, \"NORMAL_UPDATE_VERSION\": 88, \"FORCE_UPDATE_FLAG\": true,"
                + " \"FORCE_UPDATE_VERSION\": 88, \"VERSION_TITLE\": \"Old\", \"VERSION_MESSAGE\": \"Old\","
                + " \"DOWNLOAD_URL\": \"https://example.com/app\"}");
        Dialog before = ShadowDialog.getLatestDialog();
        splash = launch(new Intent(app, SplashScreen.class));
        // The latest dialog must be the same object as before launch, proving no new dialog was
        // shown.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(LanguageActivity.class.getName(), nextScreen(splash));
    }
}
