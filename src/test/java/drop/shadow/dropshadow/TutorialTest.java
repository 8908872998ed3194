/*
 * Walks TutorialActivity's three-page pager by tapping its content area. Each of the first two
 * taps moves one page forward. On the last page the title shows get_started and the
 * FirstTimeIntroduce flag in MyApp.preferences is still unset. A third tap stores the flag as
 * true, starts PermissionActivity and finishes the tutorial.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import drop.shadow.dropshadow.activity.PermissionActivity;
import drop.shadow.dropshadow.activity.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tutorial pages through its three pages, then marks itself seen and opens the permission screen. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Test
    public void nextPagesThroughThenOpensPermissionScreen() {
        TutorialActivity t = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertEquals(3, t.binding.pager.getAdapter().getCount());
        // The tab bar holds one indicator view per page, three in all.
        assertEquals(3, t.binding.tabBar.getChildCount());

        // Each tap on contentLayout moves to the next page, from 0 to 1 here.
        t.binding.contentLayout.performClick();
        assertEquals(1, t.binding.pager.getCurrentItem());
        t.binding.contentLayout.performClick();
        assertEquals(2, t.binding.pager.getCurrentItem());
        assertEquals(t.getString(R.string.get_started), t.binding.titleText.getText().toString());
        // The flag must not be stored before the final tap. The default is false, so a missing key
        // also passes.
        assertFalse(MyApp.preferences.getBoolean("FirstTimeIntroduce", false));

        // A tap on the last page leaves the pager and completes the tutorial.
        t.binding.contentLayout.performClick();
        assertTrue(MyApp.preferences.getBoolean("FirstTimeIntroduce", false));
        assertEquals(PermissionActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        assertTrue(t.isFinishing());
    }
}
