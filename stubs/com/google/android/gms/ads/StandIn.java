// Stand-in for Google Mobile Ads (play-services-ads), which is not served here: the load/show
// plumbing shared by the stand-in ad formats. A load answers on the main looper; it fails when
// the system property "ads.fail" is "true", else it gives a plain ad named after its unit id.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private StandIn() {}

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The error a load answers with when "ads.fail" is set, else null. */
    public static LoadAdError loadError() {
        if (!Boolean.parseBoolean(System.getProperty("ads.fail"))) return null;
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Full-screen show: shown, impression, then dismissed, each on the main looper. */
    public static void showFullScreen(final FullScreenContentCallback callback) {
        if (callback == null) return;
        MAIN.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            MAIN.post(callback::onAdDismissedFullScreenContent);
        });
    }
}
