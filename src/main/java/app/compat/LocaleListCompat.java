/*
 * Turns a comma-separated string of language tags into a platform LocaleList.
 */
package app.compat;

import android.os.LocaleList;

public abstract class LocaleListCompat {

    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
