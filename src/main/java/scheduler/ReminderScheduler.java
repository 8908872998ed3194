package scheduler;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.notification.NotificationReminderReceiver;

/**
 * The daily reminder: makes sure the "default" notification channel exists and sets an alarm that
 * broadcasts to NotificationReminderReceiver one day from now. The receiver calls it again after
 * each reminder; MyApp calls it on start, so the reminder comes a day after the app was last
 * opened.
 */
public final class ReminderScheduler {

    public static void scheduleNext(Context context) {
        // Channels exist only from Android O. Creating one with an existing id again is allowed
        // and does not reset the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default",
                    context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_HIGH);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, NotificationReminderReceiver.class);
        // Same request code and intent on every call, with FLAG_UPDATE_CURRENT, so a new schedule
        // replaces the pending alarm rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 30000, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // set is inexact, so the reminder may come somewhat after the day is up.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
