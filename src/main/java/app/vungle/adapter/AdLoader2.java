/*
 * Runs the load and load-failure callbacks for three kinds of ad, chosen by mode. load2 builds the
 * ad object, stores it on the target, attaches a listener and starts loading. onAdFailed passes
 * the error to the listener that matches the mode. All fields are set once in a constructor.
 * target, extra and provider are plain Objects cast per mode, so callers must pass matching types:
 * an RtbInterstitialAd and a String for mode 0, a VungleInterstitialAdapter with a
 * MediationInterstitialListener for mode 1, and a VungleInterstitialAdapter with an AdSize for
 * banners.
 */
package app.vungle.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.c_2;
import com.vungle.ads.e0_2;
import com.vungle.ads.g;
import com.vungle.mediation.VungleInterstitialAdapter;

import adcallback.AdLoadCallback;

public final class AdLoader2 implements AdLoadCallback {
    /**
     * The runtime class must match mode; otherwise both callbacks throw ClassCastException at the
     * first cast.
     */
    public final Object target;
    public final Context context;
    public final Object extra;
    public final Object provider;
    public final String placementId;
    // 0: RTB interstitial, 1: adapter interstitial, 2: adapter banner
    public final int mode;

    @Override
    public final void onAdFailed(final AdError adError) {
        switch (mode) {
            case 0:
                adError.toString();
                ((RtbInterstitialAd) target).adLoadCallback.onFailure(adError);
                break;
            case 1:
                adError.toString();
                ((MediationInterstitialListener) extra).onAdFailedToLoad((VungleInterstitialAdapter) target, adError);
                break;
            // Any mode other than 0 or 1 ends up here, so a value such as 3 is handled as a
            // banner.
            default:
                adError.toString();
                // The banner path reports only when new_ returns a non-null listener; otherwise
                // the failure goes nowhere.
                if (VungleInterstitialAdapter.new_((VungleInterstitialAdapter) target) != null) {
                    VungleInterstitialAdapter.new_((VungleInterstitialAdapter) target).onAdFailedToLoad((VungleInterstitialAdapter) target, adError);
                    break;
                }
                break;
        }
    }

    @Override
    public final void load2() {
        switch (mode) {
            case 0:
                ((RtbInterstitialAd) target).interstitialAd = new e0_2(context, placementId, (com.vungle.ads.prn_2) provider);
                ((RtbInterstitialAd) target).interstitialAd.setAdListener((RtbInterstitialAd) target);
                ((RtbInterstitialAd) target).interstitialAd.load((String) extra);
                break;
            case 1:
                VungleInterstitialAdapter.goto_((VungleInterstitialAdapter) target, new e0_2(context, placementId, (com.vungle.ads.prn_2) provider));
                VungleInterstitialAdapter.for_((VungleInterstitialAdapter) target).setAdListener(new interstitial.ListLayoutHelper((VungleInterstitialAdapter) target));
                // Unlike mode 0, the adapter interstitial always loads with a null argument.
                VungleInterstitialAdapter.for_((VungleInterstitialAdapter) target).load(null);
                break;
            default:
                final VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
                VungleInterstitialAdapter.else_(vungleInterstitialAdapter, new RelativeLayout(context));
                final AdSize adSize = (AdSize) extra;
                int heightInPixels = adSize.getHeightInPixels(context);
                // If the AdSize yields zero or negative pixels, the height is taken from the
                // provider in dp and scaled by density: for example, 50 at density 2.75 gives
                // Math.round(137.5f) = 138 px.
                if (heightInPixels <= 0) {
                    heightInPixels = Math.round(context.getResources().getDisplayMetrics().density * ((g) provider).getHeight());
                }
                // Width always comes from the AdSize, and only the height has a fallback.
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adSize.getWidthInPixels(context), heightInPixels);
                VungleInterstitialAdapter.if_(vungleInterstitialAdapter).setLayoutParams(layoutParams);
                VungleInterstitialAdapter.case_(vungleInterstitialAdapter, new c_2(context, placementId, (g) provider));
                VungleInterstitialAdapter.do_(vungleInterstitialAdapter).setAdListener(new banner.ActivityHolder(vungleInterstitialAdapter));
                VungleInterstitialAdapter.do_(vungleInterstitialAdapter).load(null);
                break;
        }
    }

    /**
     * General constructor; mode decides how target, extra and provider are cast later.
     */
    public AdLoader2(final Object target, final Context context, final String placementId, final com.vungle.ads.prn_2 provider, final Object extra, final int mode) {
        this.mode = mode;
        this.target = target;
        this.context = context;
        this.placementId = placementId;
        this.provider = provider;
        this.extra = extra;
    }

    /**
     * Banner constructor: fixes mode at 2, takes a g provider and puts placementId last.
     */
    public AdLoader2(final VungleInterstitialAdapter target, final Context context, final AdSize extra, final g provider, final String placementId) {
        mode = 2;
        this.target = target;
        this.context = context;
        this.extra = extra;
        this.provider = provider;
        this.placementId = placementId;
    }
}
