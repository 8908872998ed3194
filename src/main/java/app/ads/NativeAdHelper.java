package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.nav.AdFullScreenCallback;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.SplashScreen;

/**
 * The app's ad helper. Native ads preloaded on the splash wait in one static field per screen
 * (filled by NativeAdSlotListener) until that screen shows them once; the interstitial is held in
 * interstitialAd (filled by InterstitialLoadCallback). Each ad config is a remote-config JSON
 * value {"enable": boolean, "id": "ad unit id"}.
 */
public final class NativeAdHelper {
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    // slot 0: the home native ad (Dashboard, ShareActivity)
    public static NativeAd preloadedAd;
    // slot 1: the permission screen's native ad (read from the "Native_tutorial" config)
    public static NativeAd preloadedPermissionAd;
    // slot 2: the language screen's native ad
    public static NativeAd preloadedLanguageAd;
    // slot 3: the tutorial's native ad
    public static NativeAd tutorialNativeAd;

    public static InterstitialAd interstitialAd;
    /**
     * showAd needs this flag as well as a held interstitial.
     */
    public static boolean interstitialLoaded;

    private NativeAdHelper() {}

    /** The named ad config from remote config; an unset value throws. */
    public static JSONObject getAdConfig(String name) throws JSONException {
        // Malformed JSON also throws; callers catch JSONException and treat the ad as off.
        return new JSONObject(FirebaseRemoteConfig.getInstance().getString(name));
    }

    public static void loadAd(AdLoader.Builder builder) {
        // Every call builds a new AdLoader and a fresh request.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /** Loads a fresh interstitial; InterstitialLoadCallback stores it and tells the splash. */
    public static void loadAd(Activity activity) {
        // Always starts a new load; prepareAds is the entry that checks for a held ad first.
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialLoadCallback(activity));
    }

    /** Loads an interstitial only when none is held. */
    public static void prepareAds(Activity activity) {
        // Only a held ad blocks a new load; a load still in progress does not.
        if (interstitialAd == null) {
            loadAd(activity);
        }
    }

    public static void load(Activity activity) {
        prepareAds(activity);
    }

    /** Shows the held interstitial, if any; it is dropped and reloaded when it closes. */
    public static void showAd(Activity activity) {
        // If either check fails, nothing is shown and no callback is attached.
        if (interstitialAd != null && interstitialLoaded) {
            // The callback is attached before show() so it receives this ad's full-screen events.
            interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(activity, 2));
            interstitialAd.show(activity);
        }
    }

    /** The splash shows no app-open ad and moves on. */
    public static void skipAppOpenAd(SplashScreen splash) {
        Handler handler = SplashScreen.mainHandler;
        // When mainHandler is null, the message is not sent and the splash gets no signal from
        // here.
        if (handler != null) {
            handler.sendEmptyMessage(1004);
        }
    }

    /** Preloads the home native ad into preloadedAd when the "Native_Home" config enables it. */
    public static void preloadAd(Activity activity) {
        // An ad still waiting in the slot blocks another preload.
        if (preloadedAd != null) {
            return;
        }
        try {
            JSONObject config = getAdConfig("Native_Home");
            // Both the enable flag and an id are needed; otherwise nothing loads and nothing is
            // reported.
            if (config.optBoolean("enable") && config.optString("id").length() > 0) {
                String unitId = config.getString("id");
                AdLoader.Builder builder = new AdLoader.Builder(activity, unitId);
                // Slot 0 routes the loaded ad into preloadedAd.
                builder.forNativeAd(new NativeAdSlotListener(activity, 0, unitId))
                        .withAdListener(new NativeMediationListener(activity, 0, unitId));
                loadAd(builder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void preloadAds(Activity activity) {
        preloadAd(activity);
    }

    /**
     * Loads a native ad for one screen and shows it in container with the given layout. The
     * config name picks the ad unit (fallbackUnitId when its id is empty); a disabled or missing
     * config hides adFrame.
     */
    public static void loadNativeAd(Activity activity, ShimmerFrameLayout shimmerLayout, FrameLayout container,
                                    int layoutId, FrameLayout adFrame, String configName, String fallbackUnitId) {
        try {
            JSONObject config = getAdConfig(configName);
            // A disabled config hides the whole frame, and the shimmer is never started.
            if (!config.optBoolean("enable")) {
                adFrame.setVisibility(View.GONE);
                return;
            }
            String unitId = config.optString("id");
            if (unitId.length() <= 0) {
                unitId = fallbackUnitId;
            }
            // The frame and shimmer are shown before the load, so the placeholder animates while
            // the request runs.
            adFrame.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            AdLoader.Builder builder = new AdLoader.Builder(activity, unitId);
            builder.forNativeAd(new ShimmerNativeAdListener(activity, unitId, shimmerLayout, container, layoutId))
                    .withAdListener(new NativeMediationListener(activity, 1, unitId));
            loadAd(builder);
        } catch (JSONException e) {
            // Unreadable config hides the frame; the exception comes before the shimmer is
            // started.
            adFrame.setVisibility(View.GONE);
        }
    }

    public static void loadAd(Activity activity, ShimmerFrameLayout shimmerLayout, FrameLayout container,
                              int layoutId, FrameLayout adFrame, String configName, String fallbackUnitId) {
        loadNativeAd(activity, shimmerLayout, container, layoutId, adFrame, configName, fallbackUnitId);
    }

    /** Fills the layout's views from the ad and puts it in container in place of the shimmer. */
    public static void showNativeAd(Activity activity, NativeAd nativeAd, ShimmerFrameLayout shimmerLayout,
                                    ViewGroup container, int layoutId) {
        // Inflated without a parent. layoutId needs a NativeAdView root with an ad_headline
        // TextView; the body and call-to-action views are optional.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.ad_body);
        if (body != null) {
            body.setText(nativeAd.getBody());
            adView.setBodyView(body);
        }
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (callToAction != null) {
            callToAction.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(callToAction);
        }
        // setNativeAd comes after the asset views are registered, so they are tied to this ad.
        adView.setNativeAd(nativeAd);
        // Any earlier ad or placeholder in the container is replaced.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    public static void showAd(Activity activity, NativeAd nativeAd, ShimmerFrameLayout shimmerLayout,
                              ViewGroup container, int layoutId) {
        showNativeAd(activity, nativeAd, shimmerLayout, container, layoutId);
    }

    /**
     * Loads a banner into content; placeholder shows until it loads (BannerAdListener then swaps
     * them).
     */
    public static void loadBanner(Activity activity, ViewGroup adContainer, ViewGroup placeholder, ViewGroup content) {
        // The container and placeholder show at once; content receives the new AdView below.
        adContainer.setVisibility(View.VISIBLE);
        placeholder.setVisibility(View.VISIBLE);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new BannerAdListener(placeholder, content, adView, activity, BANNER_AD_UNIT_ID));
        // An earlier banner in content is removed, so repeated calls keep exactly one AdView
        // there.
        content.removeAllViews();
        content.addView(adView);
        // The listener is set before loadAd, so the first load result reaches it.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAdInto(Activity activity, ViewGroup adContainer, ViewGroup placeholder, ViewGroup content) {
        loadBanner(activity, adContainer, placeholder, content);
    }

    public static void load(Activity activity, ViewGroup adContainer, ViewGroup placeholder, ViewGroup content) {
        loadBanner(activity, adContainer, placeholder, content);
    }

    public static void loadNativeAd(Activity activity, ViewGroup adContainer, ViewGroup placeholder, ViewGroup content) {
        loadBanner(activity, adContainer, placeholder, content);
    }
}
