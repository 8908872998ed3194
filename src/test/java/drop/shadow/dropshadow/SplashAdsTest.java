/*
 * Checks that the splash always ends on LanguageActivity whatever the app-open ad does. With the
 * default config, no loading dialog and no ad events may appear. With App_open_splash enabled, one
 * loading dialog is shown, then closed, and the loaded, opened and closed events are logged. With
 * the ads.fail property set, a failed-to-load event is logged and no new loading dialog appears.
 * The shown-dialog list and the log both grow across the three launches, so the later checks count
 * against what earlier launches left.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.ads.FullscreenDialog;

import drop.shadow.dropshadow.activity.LanguageActivity;
import drop.shadow.dropshadow.activity.SplashScreen;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The splash's ad path: it moves on through remote config and the app-open ad, whatever the ad does. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {

    /**
     * Both properties are cleared so later tests get neither the custom config nor failing ads.
     */
    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
        System.clearProperty("ads.fail");
    }

    /** Launches the splash; returns the screen it opened. */
    private static Intent launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Collects every FullscreenDialog shown so far in the test, not just by the latest launch.
     */
    private static List<Dialog> loadingDialogs() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof FullscreenDialog) found.add(d);
        return found;
    }

    /**
     * Collects the AppEvents log messages starting with sp_open_app_ad, in logging order, across
     * all launches so far.
     */
    private static List<String> adEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEvents"))
            if (item.msg.startsWith("sp_open_app_ad")) events.add(item.msg);
        return events;
    }

    @Test
    public void splashMovesOnWithAppOpenAdDisabledEnabledOrFailing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");

        // The default config: no app-open ad on the splash.
        assertEquals(LanguageActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(loadingDialogs().isEmpty());
        assertTrue(adEvents().isEmpty());

        // App_open_splash enabled: loading screen, the ad loads, shows, closes, then the next screen.
        JSONObject config;
        // Starts from the bundled defaults and overrides only App_open_splash, so every other key
        // keeps its default value.
        try (InputStream in = SplashAdsTest.class.getClassLoader().getResourceAsStream("remote_config_defaults.json")) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        config.put("App_open_splash", new JSONObject().put("enable", true).put("id", "ca-app-pub-0000000000000000/0000000009"));
        File file = File.createTempFile("remote_config", ".json");
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        assertEquals(LanguageActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(1, loadingDialogs().size());
        // The loading dialog was shown and is dismissed by the time the next screen opens.
        assertFalse(loadingDialogs().get(0).isShowing());
        assertEquals(List.of("sp_open_app_ad_loaded", "sp_open_app_ad_opened", "sp_open_app_ad_closed"), adEvents());

        // The same config with a failing ad load: no loading screen, still the next screen.
        System.setProperty("ads.fail", "true");
        assertEquals(LanguageActivity.class.getName(), launch().getComponent().getClassName());
        // Still one because the earlier loading dialog stays counted. The failing launch adds
        // none.
        assertEquals(1, loadingDialogs().size());
        // Index 3 is the first event after the three logged by the enabled launch.
        assertEquals("sp_open_app_ad_failed_to_loaded", adEvents().get(3));
    }
}
