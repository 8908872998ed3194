/*
 * Sets up process-wide state at start: keeps the application instance, opens the package-named
 * private preferences under two static names with one shared editor, hooks the app-open manager
 * into activity and process lifecycle events, and schedules the next reminder.
 */
package drop.shadow.dropshadow;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import scheduler.ReminderScheduler;

public class MyApp extends Application {
    public static MyApp instance;
    public static SharedPreferences preferences;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences.Editor prefsEditor;

    public static MyApp getInstance() {
        return instance;
    }

    public static String getLanguage() {
        // Returns "en" when no language has been saved; preferences is set only in onCreate, so
        // this needs the application created first.
        return preferences.getString("selectedshortLaungage", "en");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        prefs = preferences;
        editor = preferences.edit();
        prefsEditor = editor;
        AppOpenManager appOpenManager = AppOpenManager.getInstance();
        appOpenManager.application = this;
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        ReminderScheduler.scheduleNext(this);
    }
}
