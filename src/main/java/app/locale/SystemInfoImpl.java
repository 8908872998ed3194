package app.locale;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the JVM defaults on every call, so later changes to the default locale or time zone are
 * picked up.
 */
public final class SystemInfoImpl implements SystemInfo {
    @Override
    public String getLanguage(){
        // Получает язык по умолчанию в системе
        String language = Locale.getDefault().getLanguage();
        return language;
    }

    @Override
    public String getTimeZoneId(){
        // Получает ID часового пояса по умолчанию в системе
        String timeZoneId = TimeZone.getDefault().getID();
        return timeZoneId;
    }
}
