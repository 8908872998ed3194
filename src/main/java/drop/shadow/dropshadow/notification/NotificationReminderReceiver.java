/*
 * Handles a reminder broadcast. It picks a localized text for today's weekday, places it in a
 * custom notification layout that opens SplashScreen when tapped, and posts the notification if
 * notification permission is granted. It then schedules the next reminder whether or not anything
 * was posted.
 */
package drop.shadow.dropshadow.notification;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.SplashScreen;

import java.util.Calendar;

import scheduler.ReminderScheduler;

public class NotificationReminderReceiver extends BroadcastReceiver {
    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar calendar = Calendar.getInstance();
        String[] days = {"SUNDAY", "MONDAY", "TUESDAY","WEDNESDAY","THURSDAY","FRIDAY","SATURDAY"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the array
        // index; Wednesday is 4, which gives days[3], "WEDNESDAY".
        String day = days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        String text = "";
        // The seven names cover every array entry, so text always receives one of the weekday
        // strings.
        if(day.equals("SUNDAY")) text = context.getString(R.string.sunday_name);
        else if(day.equals("MONDAY")) text = context.getString(R.string.monday_name);
        else if(day.equals("TUESDAY")) text = context.getString(R.string.tuesday_name);
        else if(day.equals("WEDNESDAY")) text = context.getString(R.string.wednesday_name);
        else if(day.equals("THURSDAY")) text = context.getString(R.string.thursday_name);
        else if(day.equals("FRIDAY")) text = context.getString(R.string.friday_name);
        else if(day.equals("SATURDAY")) text = context.getString(R.string.saturday_name);
        Intent i = new Intent(context, SplashScreen.class);
        // A new-task flag is needed because the activity is started from a receiver context with
        // no activity task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 and a fixed intent mean every reminder reuses the same PendingIntent;
        // FLAG_IMMUTABLE keeps it from being altered once created.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
        // The package name given to RemoteViews must be the app's own package so the layout
        // resources resolve.
        final RemoteViews views = new RemoteViews("drop.shadow.dropshadow", R.layout.botdh);
        views.setTextViewText(R.id.txtd, text);
        // A tap on the fw view inside the custom layout launches SplashScreen.
        views.setOnClickPendingIntent(R.id.fw, pendingIntent);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
        builder.setSmallIcon(R.drawable.not);
        builder.setContentTitle(context.getString(R.string.used_almost_star));
        builder.setOngoing(false);
        // The decorated style keeps the system icon and header around the custom view, which
        // serves as both the collapsed and the expanded content.
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setCustomContentView(views);
        builder.setCustomBigContentView(views);
        // 1 is PRIORITY_HIGH for priority and VISIBILITY_PUBLIC for visibility, so the full
        // content shows on the lock screen.
        builder.setPriority(1);
        builder.setVisibility(1);
        builder.setShortcutId("drop.shadow.dropshadow.NOTIFICATION_SHORTCUT");

        Notification notification = builder.build();
        // Without POST_NOTIFICATIONS the notification is built but not shown; the fixed id 30000
        // makes each new reminder replace the previous one.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED)
            NotificationManagerCompat.from(context).notify(30000, notification);
        // Scheduling runs after the permission check regardless of its result, so the reminder
        // chain continues even when nothing was shown.
        ReminderScheduler.scheduleNext(context);
    }
}
