package config;

import android.content.Context;

import utils.AppUtils;

/**
 * Whether ads are shown: the same rule as AppUtils.isAdEnabled.
 */
public final class AdConfig {

    public static boolean isAdsEnabled(Context context) {
        // Delegates, so both entry points always give the same answer.
        return AppUtils.isAdEnabled(context);
    }
}
