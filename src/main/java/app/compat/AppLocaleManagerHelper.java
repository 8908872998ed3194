/*
 * Casts an untyped Object to the platform LocaleManager to read or replace the app's locales; any
 * other object passed in throws ClassCastException.
 */
package app.compat;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class AppLocaleManagerHelper {

    public static LocaleList getAppLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setAppLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
