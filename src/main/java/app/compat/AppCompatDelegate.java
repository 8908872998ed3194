/*
 * Keeps static locale state shared by every delegate: a list of weak references to the active
 * delegates, two lock objects, stored and pending locale holders, and a cached autoStoreLocales
 * flag. The flag comes from the meta-data of the AutoStoreLocaleService component in the manifest.
 * Subclasses supply the per-window work through the abstract lifecycle, content and title methods.
 */
package app.compat;

import collection.ActiveRefList;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import support.ThemeCallbacks;

public abstract class AppCompatDelegate {
    public static final AppLocaleStore LOCALE_STORE = new AppLocaleStore(new LocaleStoreConfig(0));
    public static ThemeCallbacks pendingLocales = null;
    public static Boolean autoStoreLocales = null;
    public static boolean localeChanged = false;
    /**
     * Holds WeakReference entries that point at delegates; removeDelegate walks it under
     * localesLock and drops entries whose delegate has been collected.
     */
    public static final ActiveRefList activeDelegates = new ActiveRefList(0);
    /**
     * Held while activeDelegates is iterated, so pruning and other walks of the list do not
     * overlap.
     */
    public static final Object localesLock = new Object();
    public static final Object activityLock = new Object();
    public static ThemeCallbacks storedLocales = null;
    public  static final int MODE_NIGHT_UNSPECIFIED = -100;

    /**
     * Drops every entry that points at the given delegate, and any cleared reference, in one pass
     * through the list while holding localesLock. Removing through the iterator avoids a
     * ConcurrentModificationException.
     */
    public static void removeDelegate(AppCompatDelegate delegate) {
        Object lock = localesLock;
        synchronized(lock) {
            Iterator iterator = activeDelegates.iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    break;
                }

                AppCompatDelegate other = (AppCompatDelegate)((WeakReference)iterator.next()).get();
                // A null referent means the delegate was garbage collected, so that entry is
                // pruned in the same pass as the target delegate.
                if (other == delegate || other == null) {
                    iterator.remove();
                }
            }

        }
    }

    /**
     * Reads the autoStoreLocales flag from the service's meta-data once and caches it. A service
     * missing from the manifest caches false. A declaration without meta-data leaves the cache
     * unset, so this call answers false and the lookup runs again on the next call.
     */
    public static boolean readAutoStoreLocales(Context context) {
        if (autoStoreLocales == null) {
            try {
                int flags = AutoStoreLocaleService.DEFAULT_FLAGS;
                // 0x80 asks for meta-data; 640 adds disabled components as well
                if (Build.VERSION.SDK_INT >= 24) {
                    flags |= ServiceFlags.getServiceFlags() | 0x80;
                } else {
                    flags |= 640;
                }
                // The ComponentName is built from the context's package and
                // AutoStoreLocaleService, so the lookup only finds that service as declared in
                // this app's manifest.
                Bundle metaData = context.getPackageManager().getServiceInfo(new ComponentName(context, AutoStoreLocaleService.class), flags).metaData;
                if (metaData != null) {
                    autoStoreLocales = metaData.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException e) {
                autoStoreLocales = Boolean.FALSE;
            }
        }

        // While the cache is still null this returns false rather than throwing; only a stored
        // TRUE gives true.
        return Boolean.TRUE.equals(autoStoreLocales);
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);

    public abstract void installViewFactory();

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void setLocalNightMode(int mode);

    public abstract void onStart();

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void setContentView(View view);

    public abstract void onDestroy();
}
