/*
 * Loads an app-open ad and shows it when the app returns to the foreground. The manager tracks the
 * visible activity through activity lifecycle callbacks, and the lifecycle adapter forwards
 * ON_START to onStart. onStart gives up if the preference is off, if the manager is disabled, or
 * if a one-shot skip is set; over an excluded activity, or when no fresh ad is ready, it only
 * loads one. Otherwise it shows a fullscreen loading dialog and posts a step 800 ms later. Each ad
 * load hands this manager to a new load callback.
 */
package drop.shadow.dropshadow.googlestartupad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.activity.SplashScreen;

import java.util.ArrayList;
import java.util.Date;

import app.ads.AppOpenLoadCallback;
import app.ads.FullscreenDialog;
import app.ui.nav.AppStepRunnable;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The instance is created in the synchronized getInstance, so only one manager exists per
     * process.
     */
    public static volatile AppOpenManager instance = null;
    public AppOpenAd appOpenAd = null;
    public AppOpenLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static, so the showing state is shared through the class rather than tied to one instance.
     */
    public static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last load; the four-hour check compares it with the current time.
     */
    public long loadTime = 0;
    public MyApp application;
    public boolean isEnabled = true;
    public boolean isDisabled = false;
    // Set by a screen that expects the app to come back from a system screen; the next start
    // shows no ad and clears it.
    public boolean skipNextAd = false;
    public FullscreenDialog loadingDialog;

    /**
     * Activities are matched by class name against the current activity.
     */
    public final ArrayList<Class<? extends Activity>> excludedActivities;

    private AppOpenManager(){
        excludedActivities = new ArrayList<>();
        // The splash shows its own app-open ad.
        excludedActivities.add(SplashScreen.class);
    }

    public synchronized static AppOpenManager getInstance(){
        if(instance == null) instance = new AppOpenManager();
        return instance;
    }

    public void loadAd(){
        // If the preference is absent it defaults to true, so ads load unless the user turned them
        // off.
        if(!Boolean.valueOf(MyApp.preferences.getBoolean("appopen_resume", true))) return;
        // a loaded ad stays usable for four hours
        if(appOpenAd != null && new Date().getTime() - loadTime < 4 * 3600 * 1000) return;
        // A new callback per request keeps a result tied to the request that produced it.
        loadCallback = new AppOpenLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000000", request, loadCallback);
    }

    public void dismissDialog(){
        // Dismissing a dialog that is no longer attached can throw, so the call is guarded and any
        // failure is only logged.
        if(loadingDialog != null){
            if(loadingDialog.isShowing()) {
                try{
                    loadingDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        if(!Boolean.valueOf(MyApp.preferences.getBoolean("appopen_resume", true))) return;
        if(!isEnabled || isDisabled) return;
        if(skipNextAd){
            skipNextAd = false;
            return;
        }
        // no ad over excluded activities; one is still loaded for the next start
        for (Class<? extends Activity> activity : excludedActivities) {
            if(activity.getName().equals(currentActivity.getClass().getName())){
                loadAd();
                return;
            }
        }
        // A new ad is requested instead of shown when one is already on screen, none is loaded, or
        // the loaded one is at least four hours old.
        if(isShowingAd || appOpenAd == null || new Date().getTime() - loadTime >= 4 * 3600 * 1000){
            loadAd();
            return;
        }
        // Any earlier dialog is closed first, so replacing the field does not leave it on screen.
        dismissDialog();
        loadingDialog = new FullscreenDialog(currentActivity, 1);
        loadingDialog.show();

        Handler handler = new Handler();
        // The Handler is bound to the calling thread's looper; the delay keeps the loading dialog
        // visible for 800 ms before the next step runs.
        handler.postDelayed(new AppStepRunnable(this, 24), 800);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on both start and resume, so currentActivity follows whichever activity is in
        // front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whenever any activity is destroyed, even one that is not the current activity.
        currentActivity = null;
    }
}
