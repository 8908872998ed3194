package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.startup.InitializationProvider;

import app.ads.FullscreenDialog;

import drop.shadow.dropshadow.activity.Dashboard;
import drop.shadow.dropshadow.activity.SplashScreen;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** MyApp's AppOpenManager shows the app-open ad when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private ActivityController<Dashboard> home;

    @Before
    public void setUp() {
        // The process lifecycle the manifest's startup provider sets up on a device (its initializer
        // is a process-wide singleton: cleared so this test's app gets its own).
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        // The authority is the package name plus "androidx-startup", as the library's provider
        // declares it.
        Robolectric.setupContentProvider(InitializationProvider.class, "drop.shadow.dropshadow.androidx-startup");
        // Granted up front so no permission request gets in the way while home opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS");
        // The manager lives as long as the process; each test starts from a fresh process's state.
        AppOpenManager manager = AppOpenManager.getInstance();
        manager.appOpenAd = null;
        manager.isEnabled = true;
        manager.skipNextAd = false;
        manager.isDisabled = false;
        AppOpenManager.isShowingAd = false;
        app.ui.PermissionHelper.permissionRequested = false;
        // Launched as a user does: the splash (no ad over it) routes a returning user to home.
        MyApp.editor.putBoolean("FirstTimeLaungage", true).putBoolean("FirstTimeIntroduce", true).commit();
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // Ten seconds of main-looper time lets the splash's delayed hand-off to home run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Home is built from the very intent the splash started, so it gets the splash's extras.
        home = Robolectric.buildActivity(Dashboard.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        // The splash is gone before the tests count dialogs, so it cannot show or hold one.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() {
        // Cleared here too, so a test that fails midway leaves no failing ad loads for the next
        // one.
        System.clearProperty("ads.fail");
        home.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Leaves the app and comes back to home; gives the loading dialogs shown on the way back. */
    private int leaveAndComeBack() {
        // Stopped and idled first: the manager sees the app go to the background before the
        // return.
        home.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int before = loadingDialogs();
        // Counted right after resume with no idling: the loading dialog must be up at once.
        home.restart().resume();
        return loadingDialogs() - before;
    }

    private static int loadingDialogs() {
        int n = 0;
        // Only the full-screen loading dialog counts; any other dialog shown on the way does not.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof FullscreenDialog) n++;
        return n;
    }

    @Test
    public void comingBackShowsLoadingThenAd_thenReloadsForNextTime() {
        assertEquals(0, loadingDialogs()); // the launch only loads an ad
        assertEquals(1, leaveAndComeBack()); // the first return shows it
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the ad is shown and closed
        assertFalse(loading.isShowing());
        // The ad closed and a new one loaded, so the next return shows again.
        assertEquals(1, leaveAndComeBack());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void noAdWhenSkipped_failedToLoad_turnedOff_orOverSplash() {
        AppOpenManager.getInstance().skipNextAd = true;
        assertEquals(0, leaveAndComeBack());
        assertEquals(1, leaveAndComeBack()); // skipped once only

        System.setProperty("ads.fail", "true"); // the reload after this ad fails
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The reload failed, so no ad is held and no loading dialog shows.
        assertEquals(0, leaveAndComeBack());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.clearProperty("ads.fail");
        assertEquals(0, leaveAndComeBack()); // nothing held: this return loads one
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // With "appopen_resume" false, a return shows nothing, even with an ad held.
        MyApp.editor.putBoolean("appopen_resume", false).commit();
        assertEquals(0, leaveAndComeBack());
        MyApp.editor.putBoolean("appopen_resume", true).commit();

        home.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int before = loadingDialogs();
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // Counted before idling: starting the splash must not bring the loading dialog up over it.
        assertEquals(before, loadingDialogs());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        splash.pause().stop().destroy();
        // Home is started again so tearDown can stop and destroy it as usual.
        home.restart().resume();
    }
}
