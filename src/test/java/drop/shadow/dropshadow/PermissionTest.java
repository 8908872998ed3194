/*
 * A Robolectric test walks PermissionActivity through its permission request and both answers. It
 * checks the request, then feeds onRequestPermissionsResult a denial (-1, PERMISSION_DENIED) and a
 * grant (0, PERMISSION_GRANTED) directly.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import drop.shadow.dropshadow.activity.Dashboard;
import drop.shadow.dropshadow.activity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The allow button asks for the image permission; a grant opens the dashboard, a denial explains. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    @Test
    public void allowAsksForImagesThenDashboardOrExplanation() {
        PermissionActivity p = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Clicking titleText starts the permission request with code 852.
        p.binding.titleText.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(p).getLastRequestedPermission();
        assertEquals(852, request.requestCode);
        assertEquals("android.permission.READ_MEDIA_IMAGES", request.requestedPermissions[0]);
        // Robolectric records the request as a started REQUEST_PERMISSIONS intent. Taking it here
        // lets the next line prove nothing else was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(p).getNextStartedActivity().getAction());
        assertNull(shadowOf(p).getNextStartedActivity());

        // Denial: an explanation dialog must show, and no activity may start.
        p.onRequestPermissionsResult(852, request.requestedPermissions, new int[] {-1});
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertEquals("to Allow Permission Tap OK",
                ((TextView) explanation.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(p).getNextStartedActivity());

        // The grant is also made on the application, so the activity's own permission check agrees
        // with the result code 0 passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        p.onRequestPermissionsResult(852, request.requestedPermissions, new int[] {0});
        assertEquals(Dashboard.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }
}
