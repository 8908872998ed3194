/*
 * Robolectric tests for LanguageActivity opened with a "type" extra of 0 or 1. open builds and
 * sets up the activity and drains the main looper. row scrolls the list to a position and checks
 * that the bound text matches the activity's languages list before returning the view. The tests
 * check the selected row, the stored language and first-run flag, the locale applied to app
 * strings, the next screen, and back handling for each type.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import drop.shadow.dropshadow.activity.Dashboard;
import drop.shadow.dropshadow.activity.LanguageActivity;
import drop.shadow.dropshadow.activity.TutorialActivity;

import java.util.concurrent.TimeUnit;

import model.LanguageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The language list; the choice is stored, applied, and the start goes on to the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling after setup lets any posted list work finish before the test reads the RecyclerView.
     */
    private static LanguageActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("type", type);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Scrolling and then idling 100 ms lets layout bind the holder; without that,
     * findViewHolderForAdapterPosition returns null and the chained itemView access throws.
     */
    private static View row(LanguageActivity activity, int position) {
        activity.binding.recyclerView.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = activity.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(((LanguageItem) activity.languages.get(position)).name,
                ((TextView) row.findViewById(R.id.language_item_text2)).getText().toString());
        return row;
    }

    @Test
    public void pickingALanguageStoresAndAppliesItThenOpensTutorial() {
        LanguageActivity activity = open(0);
        // Ten languages, with English at 0 preselected and Spanish at 2.
        assertEquals(10, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("English", ((LanguageItem) activity.languages.get(0)).name);
        assertEquals("Spanish", ((LanguageItem) activity.languages.get(2)).name);
        assertTrue(row(activity, 0).isSelected());

        row(activity, 2).performClick();
        ShadowLooper.idleMainLooper();
        // The row is fetched again after the click because the adapter may rebind it.
        assertTrue(row(activity, 2).isSelected());
        activity.binding.imageBottom.performClick();

        // The stored code, the first-run flag and the app's resources all switch at once, so
        // getString now returns the Spanish text.
        assertEquals("es", MyApp.getLanguage());
        assertTrue(MyApp.preferences.getBoolean("FirstTimeLaungage", false));
        assertEquals("Elegir imagen", app.getString(R.string.dashboard_choose_image));
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void type0IgnoresBackAndType1HasBackAndGoesToDashboard() {
        LanguageActivity first = open(0);
        // Type 0 hides the top button and ignores back presses.
        assertEquals(View.GONE, first.binding.imageTop.getVisibility());
        first.onBackPressed();
        assertFalse(first.isFinishing());

        LanguageActivity fromSettings = open(1);
        assertEquals(View.VISIBLE, fromSettings.binding.imageTop.getVisibility());
        fromSettings.binding.imageBottom.performClick();
        assertEquals(Dashboard.class.getName(), shadowOf(fromSettings).getNextStartedActivity().getComponent().getClassName());

        // A new activity is needed because fromSettings has already started Dashboard; here the
        // top button only finishes, starting nothing.
        LanguageActivity again = open(1);
        again.binding.imageTop.performClick();
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
