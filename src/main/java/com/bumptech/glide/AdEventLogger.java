package com.bumptech.glide;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;

import utils.AppUtils;

/**
 * The ad code's reporting helper: clicks and paid events go to the app's event log.
 */
public final class AdEventLogger {
    private AdEventLogger() {}

    /** Logs a click on the ad of the given unit. */
    public static void logClick(Activity activity, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        AppUtils.logEvent(params, "ad_click");
    }

    /** Logs the revenue of one paid event with its unit and the network that served it. */
    public static void logPaidEvent(Activity activity, AdValue adValue, String adUnitId, String network) {
        Bundle params = new Bundle();
        // Micros to currency units, e.g. 2,500 micros is logged as 0.0025.
        params.putDouble("value", adValue.getValueMicros() / 1000000.0d);
        params.putString("currency", adValue.getCurrencyCode());
        // The SDK's precision type constant, logged as is.
        params.putInt("precision", adValue.getPrecisionType());
        params.putString("ad_unit_id", adUnitId);
        params.putString("network", network);
        // Every paid event goes out under the one event name, whatever the ad format.
        AppUtils.logEvent(params, "paid_ad_impression");
    }
}
