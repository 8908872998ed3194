/*
 * Checks Dashboard under Robolectric. Each test builds a fresh activity, taps its image views
 * through tap, and reads the intent the activity started from its shadow. For the permission path,
 * the test calls onRequestPermissionsResult itself with the recorded request code. The exit dialog
 * is read through the latest shown dialog, and the labels through the bound text views after a
 * pause and resume.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import drop.shadow.dropshadow.activity.Dashboard;
import drop.shadow.dropshadow.activity.ImageSelectionActivity;
import drop.shadow.dropshadow.activity.LanguageActivity;
import drop.shadow.dropshadow.activity.MyCreation;
import drop.shadow.dropshadow.activity.SettingActivity;
import drop.shadow.dropshadow.activity.TemplatesActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's buttons, the image permission on the way, the exit dialog and the labels. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps like a user: apart in time (the dashboard drops taps within 200 ms). */
    private static Intent tap(Dashboard dashboard, View view) {
        // Advancing the main looper by 300 ms before each click keeps taps more than 200 ms apart,
        // so none is dropped. getNextStartedActivity removes the intent it returns, so each call
        // sees only the start caused by this tap.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        view.performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /**
     * With the image permission granted up front, each button opens its screen at once. The
     * isProfile, isTemplates and type extras tell apart buttons that share a destination, and each
     * default is the opposite value, so a missing extra fails. firstImage starts a view of a web
     * address instead of an app screen.
     */
    @Test
    public void buttonsOpenTheirScreens() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();

        assertEquals(SettingActivity.class.getName(), tap(d, d.binding.sixthImage).getComponent().getClassName());
        Intent choose = tap(d, d.binding.fourthImage);
        assertEquals(ImageSelectionActivity.class.getName(), choose.getComponent().getClassName());
        assertFalse(choose.getBooleanExtra("isProfile", true));
        Intent profile = tap(d, d.binding.thirdImage);
        assertEquals(ImageSelectionActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("isProfile", false));
        assertEquals(MyCreation.class.getName(), tap(d, d.binding.seventhImage).getComponent().getClassName());
        Intent templates = tap(d, d.binding.eighthImage);
        assertEquals(TemplatesActivity.class.getName(), templates.getComponent().getClassName());
        assertTrue(templates.getBooleanExtra("isTemplates", false));
        Intent language = tap(d, d.binding.secondImage);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertEquals(1, language.getIntExtra("type", -1));
        assertEquals("https://www.instagram.com/", tap(d, d.binding.firstImage).getDataString());
    }

    /**
     * Without the permission, a tap starts the system permission request instead of MyCreation. A
     * result of -1 (denied) leaves a dialog showing and starts nothing. MyCreation opens only
     * after a result of 0 (granted), with the permission actually held by the app.
     */
    @Test
    public void withoutPermissionScreenOpensOnlyOnGrant() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(d, d.binding.seventhImage).getAction());
        assertNull(shadowOf(d).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(d).getLastRequestedPermission();
        assertEquals(852, request.requestCode);
        assertEquals("android.permission.READ_MEDIA_IMAGES", request.requestedPermissions[0]);

        d.onRequestPermissionsResult(852, request.requestedPermissions, new int[] {-1});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(d).getNextStartedActivity());

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        d.onRequestPermissionsResult(852, request.requestedPermissions, new int[] {0});
        assertEquals(MyCreation.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The first back shows the exit dialog with its ad frame hidden. The stay button closes it
     * without finishing the activity. A second back while it is showing closes it too, and the app
     * stays open.
     */
    @Test
    public void backShowsExitDialogWhoseStayButtonKeepsTheApp() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        d.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Do you want to exit?", ((TextView) exit.findViewById(R.id.exit_dialog_message)).getText().toString());
        assertEquals(View.GONE, exit.findViewById(R.id.native_ad_frame).getVisibility());
        assertEquals("Exit", ((TextView) exit.findViewById(R.id.exit_dialog_yes)).getText().toString());

        exit.findViewById(R.id.exit_dialog_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(d.isFinishing());

        d.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        d.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(d.isFinishing());
    }

    /**
     * The language is read from the stored preference on resume. Committing es and cycling pause
     * and resume changes the labels without recreating the activity.
     */
    @Test
    public void labelsFollowTheChosenLanguageOnResume() {
        ActivityController<Dashboard> c = Robolectric.buildActivity(Dashboard.class).setup();
        assertEquals("Profile Maker", c.get().binding.thirdText.getText().toString());
        MyApp.editor.putString("selectedshortLaungage", "es").commit();
        c.pause().resume();
        assertEquals("Creador de perfil", c.get().binding.thirdText.getText().toString());
        assertEquals("Plantillas", c.get().binding.secondText.getText().toString());
    }
}
