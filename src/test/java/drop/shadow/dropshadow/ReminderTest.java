/*
 * Runs the daily reminder receiver directly and checks what it leaves in the notification and
 * alarm manager shadows. It first cancels the reminder alarm that already exists, so every later
 * alarm check sees only what onReceive scheduled. With POST_NOTIFICATIONS denied, one run must
 * post nothing yet still schedule the next reminder. With the permission granted, a second run
 * must post on the "default" channel with today's day name and a tap target that opens
 * SplashScreen, and it must set an RTC_WAKEUP alarm about one day ahead.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import drop.shadow.dropshadow.activity.SplashScreen;
import drop.shadow.dropshadow.notification.NotificationReminderReceiver;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily reminder posts today's notification (with the permission) and schedules the next one. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Walks every scheduled alarm and reads the intent saved inside its PendingIntent, returning
     * the first one aimed at NotificationReminderReceiver by class name, or null when none is.
     * Alarms whose intent has no explicit component are skipped instead of causing a null
     * dereference.
     */
    private ShadowAlarmManager.ScheduledAlarm reminderAlarm(AlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            if (target.getComponent() != null && target.getComponent().getClassName().equals(NotificationReminderReceiver.class.getName())) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void reminderPostsTodaysTextOnlyWithPermissionAndAlwaysSchedulesNext() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The result is dereferenced without a null check, so the test expects a reminder alarm to
        // be scheduled before any receiver call.
        alarms.cancel(reminderAlarm(alarms).operation);
        assertNull(reminderAlarm(alarms));

        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        new NotificationReminderReceiver().onReceive(app, new Intent(app, NotificationReminderReceiver.class));
        // Looks for the notification under id 30000, the same id read back after the permission is
        // granted.
        assertNull(shadowOf(notifications).getNotification(30000));
        assertNotNull(reminderAlarm(alarms));
        // Cancelled again so that the granted run must schedule its own alarm for the later check
        // to pass.
        alarms.cancel(reminderAlarm(alarms).operation);

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        new NotificationReminderReceiver().onReceive(app, new Intent(app, NotificationReminderReceiver.class));
        Notification posted = shadowOf(notifications).getNotification(30000);
        assertEquals("default", posted.getChannelId());
        // Inflating the RemoteViews into a throwaway parent gives real views, so their ids and
        // text can be queried.
        View custom = posted.contentView.apply(app, new FrameLayout(app));
        // Indexed by DAY_OF_WEEK - 1. Calendar numbers Sunday as 1 and Saturday as 7, so a Sunday
        // reads index 0 and a Saturday reads index 6.
        int[] days = {R.string.sunday_name, R.string.monday_name, R.string.tuesday_name, R.string.wednesday_name,
                R.string.thursday_name, R.string.friday_name, R.string.saturday_name};
        assertEquals(app.getString(days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]),
                ((TextView) custom.findViewById(R.id.txtd)).getText().toString());
        // Clicking the fw view fires the intent bound to it, which the shadow records as the next
        // started activity.
        custom.findViewById(R.id.fw).performClick();
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ShadowAlarmManager.ScheduledAlarm next = reminderAlarm(alarms);
        assertEquals(AlarmManager.RTC_WAKEUP, next.type);
        // The trigger must fall within 60,000 ms of now plus INTERVAL_DAY (86,400,000 ms). That
        // tolerance absorbs the time between the receiver call and this line.
        assertEquals(System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, next.triggerAtTime, 60_000);
    }
}
