package config;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Where the more-apps list is read from: the MORE_APP_URL remote-config value.
 */
public final class MoreAppsConfig {

    public static String get(Context context) {
        // Returns the last activated value; the context is not used.
        return FirebaseRemoteConfig.getInstance().getString("MORE_APP_URL");
    }
}
