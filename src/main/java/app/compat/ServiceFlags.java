/*
 * Gives the flag that lets package lookups match disabled components, used on API 24 and up.
 */
package app.compat;

import android.content.pm.PackageManager;

public abstract class ServiceFlags {

    public static int getServiceFlags() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
