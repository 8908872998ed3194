/*
 * Checks the app's cold start as a phone launch would do it, running under Robolectric. A
 * MAIN/LAUNCHER intent drives SplashScreen through setup, and the main looper is then drained. The
 * test prints and asserts which screen the splash started, the extra it passed, and that the
 * splash closed itself. The application object Robolectric created must be MyApp.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import drop.shadow.dropshadow.activity.LanguageActivity;
import drop.shadow.dropshadow.activity.SplashScreen;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: the host creates MyApp, launches the launcher activity and this
 * prints the screen the app opened next.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensNextScreen() {
        // The notification permission is granted before the activity exists, so SplashScreen sees
        // it as already held when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        // Advancing the main looper by ten seconds runs any task the splash posted with a delay of
        // up to ten seconds. Without it, no next activity would have been started yet.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // This is null when the splash started nothing, which the printout below reports as
        // "nothing".
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("MyApp: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", SplashScreen opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing "type" extra apart from the expected value 0.
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(splash.get().isFinishing());
    }
}
