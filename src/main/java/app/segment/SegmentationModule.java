/*
 * Decides whether the image segmentation remote module can be used, and drives its installation
 * through HMS. checkAvailable is the polling entry: throttled while unavailable, it checks for a
 * locally installed module or available HMS, then asks the remote binder. When the module is
 * missing, resolveAvailability either requests installation or, for a user-resolvable HMS error,
 * starts a resolution dialog whose callback sets huaweiAvailable. A later checkAvailable then sees
 * huaweiAvailable and requests the module once, using pending to avoid repeats.
 */
package app.segment;

import installer.ModuleInstaller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import app.binder.BinderProxy;
import config.RunMode;
import app.constants.Constants;
import app.constants.Marker;
import app.util.ActivityTracker;
import app.util.Logs;

import com.huawei.hms.adapter.AvailableAdapter;
import com.huawei.hms.feature.dynamic.DynamicModule;

import java.lang.ref.Reference;

public final class SegmentationModule {
    public boolean available;
    public Object contextHolder;
    public boolean pending;
    public Object resolutionFlags;

    /**
     * Builds a module that starts pending with no resolution flags and a RunMode in contextHolder,
     * instead of the flags and installer set up by SegmentationHolder.
     */
    public static SegmentationModule createStandalone() {
        RunMode mode = RunMode.STANDALONE;
        SegmentationModule module = new SegmentationModule();
        module.available = false;
        module.resolutionFlags = null;
        module.pending = true;
        module.contextHolder = mode;
        return module;
    }

    /**
     * Resets pending and huaweiAvailable first, so a fresh install request or resolution outcome
     * can be recorded afterwards.
     */
    public final synchronized void resolveAvailability(Context context, BinderProxy binder) {
        pending = false;
        ((ResolutionState) resolutionFlags).huaweiAvailable = false;
        int localVersion = DynamicModule.getLocalVersion(binder.getContext(), "huawei_module_mlkit_imgseg");
        // A locally installed module needs no HMS step, so the method stops here.
        if (localVersion > 0) {
            return;
        }
        ResolutionState flags = (ResolutionState) resolutionFlags;
        flags.getClass();
        AvailableAdapter hmsAdapter = new AvailableAdapter(40002300);
        int availability = hmsAdapter.isHuaweiMobileServicesAvailable(context);
        // HMS already available: asks the installer for the module straight away and ignores
        // whether the request was accepted.
        if (availability == 0) {
            ModuleInstaller contextHolder = (ModuleInstaller) this.contextHolder;
            Bundle bundle = binder.buildBundle();
            contextHolder.getClass();
            ModuleInstaller.requestModule(bundle);
            return;
        }
        flags = (ResolutionState) resolutionFlags;
        // A resolution dialog already running must finish before another is started; its callback
        // clears this flag.
        if (flags.resolutionInProgress) {
            return;
        }
        hmsAdapter = new AvailableAdapter(40002300);
        availability = hmsAdapter.isHuaweiMobileServicesAvailable(context);
        // Stops when HMS is now available or the error cannot be fixed by the user, since no
        // dialog would help.
        if (availability == 0 || !hmsAdapter.isUserResolvableError(availability)) {
            return;
        }
        // the resolution dialog needs a live activity
        Reference activityRef = ActivityTracker.instance.activityRef;
        Activity activity;
        if (activityRef == null) {
            activity = null;
        } else {
            activity = (Activity) activityRef.get();
        }
        if (activity != null && !activity.isDestroyed()) {
            // The flag is set before starting so concurrent calls see the dialog as running; with
            // no live activity nothing is started and the flag stays false.
            flags.resolutionInProgress = true;
            hmsAdapter.startResolution(activity, flags.callback);
        }
    }

    /**
     * Returns whether the remote module can be used now, caching a true result in available so
     * later calls skip the throttle.
     */
    public final boolean checkAvailable(Context context, BinderProxy binder) {
        boolean available;
        if (!this.available) {
            // re-check at most once every 3 seconds
            Marker marker = Constants.SENTINEL;
            synchronized (marker) {
                // Example: a call 1200 ms after the last stamp returns false at once; one 3500 ms
                // after passes and restamps the shared marker.
                available = SystemClock.elapsedRealtime() - marker.value < 3000L;
                if (available) {
                    return false;
                }
                marker = Constants.SENTINEL;
                marker.value = SystemClock.elapsedRealtime();
                Logs.logInfo("con", "unlock time = " + marker.value);
            }
        }

        // Installed locally or HMS available: usable only if the binder yields a remote object;
        // otherwise available is forced false.
        int localVersion = DynamicModule.getLocalVersion(binder.getContext(), "huawei_module_mlkit_imgseg");
        if (localVersion > 0) {
            available = binder.getRemote() != null;
            this.available = available;
        } else {
            ResolutionState flags = (ResolutionState) resolutionFlags;
            flags.getClass();
            AvailableAdapter hmsAdapter = new AvailableAdapter(40002300);
            if (hmsAdapter.isHuaweiMobileServicesAvailable(context) == 0) {
                available = binder.getRemote() != null;
                this.available = available;
            } else {
                this.available = false;
            }
        }
        if (!this.available) {
            ResolutionState flags = (ResolutionState) resolutionFlags;
            // Requests the module only after a resolution reported HMS available, and only while
            // no request is pending; pending becomes true only when the installer accepts, so a
            // rejected request is retried on the next unthrottled call.
            if (flags.huaweiAvailable) {
                if (!pending) {
                    ModuleInstaller contextHolder = (ModuleInstaller) this.contextHolder;
                    Bundle bundle = binder.buildBundle();
                    contextHolder.getClass();
                    if (ModuleInstaller.requestModule(bundle)) {
                        pending = true;
                    }
                }
            }
        }
        return this.available;
    }
}
