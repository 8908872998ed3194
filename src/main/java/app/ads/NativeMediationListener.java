/*
 * One listener type serves two roles, and kind selects the role. With kinds 0 to 4 it wraps the
 * base AdListener and logs clicks through AdEventLogger using the stored activity and ad unit id.
 * With kind 5 it passes lifecycle events to a MediationNativeListener, always together with the
 * adapter it was built with. In the kind 5 role, zza builds a UnifiedNativeAdMapper from a loaded
 * UnifiedNativeAd and hands it on. zzb and zzc pass their arguments straight through. Because
 * adapter and listener are declared as Object, each branch casts them to the types its role
 * stored.
 */
package app.ads;

import android.app.Activity;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbkh;

// Kinds 0-4 hold an Activity and a String; kind 5 holds a mediation adapter and its listener.
public final class NativeMediationListener extends AdListener implements zzi, zzg, zzf { public final int kind; public final Object adapter; public final Object listener;
    public NativeMediationListener(final Activity activity, final int kind, final String adUnitId) {
        this.kind = kind;
        this.adapter = activity;
        this.listener = adUnitId;
    }

    @Override
    public final void onAdClicked() { switch (this.kind) {
        case 0: super.onAdClicked();
                com.bumptech.glide.AdEventLogger.logClick((Activity) this.adapter, (String) this.listener);
                return;
        case 1: super.onAdClicked();
                com.bumptech.glide.AdEventLogger.logClick((Activity) this.adapter, (String) this.listener);
                return;
        case 2: super.onAdClicked();
                com.bumptech.glide.AdEventLogger.logClick((Activity) this.adapter, (String) this.listener);
                return;
        case 3: super.onAdClicked();
                com.bumptech.glide.AdEventLogger.logClick((Activity) this.adapter, (String) this.listener);
                return;
        case 4: super.onAdClicked();
                com.bumptech.glide.AdEventLogger.logClick((Activity) this.adapter, (String) this.listener);
                return;
        // Every kind outside 0 to 4 forwards the click with the adapter. The casts match the
        // fields set by the two-argument constructor.
        default: ((MediationNativeListener) this.listener).onAdClicked((AbstractAdViewAdapter) this.adapter); return;
    } }

    @Override
    public final void onAdClosed() { switch (this.kind) {
        case 5: ((MediationNativeListener) this.listener).onAdClosed((AbstractAdViewAdapter) this.adapter); return;
        default: super.onAdClosed(); return;
    } }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) { switch (this.kind) {
        // Kind 0 drops load failures entirely and skips even the base handler. Kinds 1 to 4 fall
        // to the default branch and reach it.
        case 0: return;
        case 5: ((MediationNativeListener) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) this.adapter, loadAdError); return;
        default: super.onAdFailedToLoad(loadAdError); return;
    } }

    @Override
    public final void onAdImpression() { switch (this.kind) {
        case 5: ((MediationNativeListener) this.listener).onAdImpression((AbstractAdViewAdapter) this.adapter); return;
        default: super.onAdImpression(); return;
    } }

    @Override
    public final void onAdLoaded() { switch (this.kind) {
        // Kind 5 reports loads to the mediation listener only from zza, which supplies a mapper.
        // This bare notification passes nothing on.
        case 5: return;
        default: super.onAdLoaded(); return;
    } }

    @Override
    public final void onAdOpened() { switch (this.kind) {
        case 5: ((MediationNativeListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.adapter); return;
        default: super.onAdOpened(); return;
    } }

    @Override
    public final void zza(final UnifiedNativeAd unifiedNativeAd) {
        // Each asset of the loaded ad is copied into a new mapper field by field, and both
        // override flags are set to true. The listener is called only after that, so it receives a
        // complete mapper.
        final UnifiedNativeAdMapper unifiedNativeAdMapper = new com.google.ads.mediation.NativeAdMapper();
        unifiedNativeAdMapper.setHeadline(unifiedNativeAd.zzh());
        unifiedNativeAdMapper.setImages(unifiedNativeAd.zzk());
        unifiedNativeAdMapper.setBody(unifiedNativeAd.zzf());
        unifiedNativeAdMapper.setIcon(unifiedNativeAd.zzb());
        unifiedNativeAdMapper.setCallToAction(unifiedNativeAd.zzg());
        unifiedNativeAdMapper.setAdvertiser(unifiedNativeAd.zze());
        unifiedNativeAdMapper.setStarRating(unifiedNativeAd.zzc());
        unifiedNativeAdMapper.setStore(unifiedNativeAd.zzj());
        unifiedNativeAdMapper.setPrice(unifiedNativeAd.zzi());
        unifiedNativeAdMapper.zzd(unifiedNativeAd.zzd());
        unifiedNativeAdMapper.setOverrideImpressionRecording(true);
        unifiedNativeAdMapper.setOverrideClickHandling(true);
        unifiedNativeAdMapper.zze(unifiedNativeAd.zza());

        ((MediationNativeListener) this.listener).onAdLoaded((AbstractAdViewAdapter) this.adapter, unifiedNativeAdMapper);
    }

    /**
     * The ad and asset name are forwarded with the adapter to the listener's zze. Like zzc, this
     * casts the fields the kind 5 constructor stores.
     */
    @Override
    public final void zzb(final zzbkh ad, final String assetName) {
        ((MediationNativeListener) this.listener).zze((AbstractAdViewAdapter) this.adapter, ad, assetName);
    }

    @Override
    public final void zzc(final zzbkh ad) { ((MediationNativeListener) this.listener).zzd((AbstractAdViewAdapter) this.adapter, ad); }

    /**
     * Kind 5 sends every handler to its kind 5 branch. Each one forwards to the listener except
     * onAdLoaded, which returns early.
     */
    public NativeMediationListener(final AbstractAdViewAdapter adapter, final MediationNativeListener listener) {
        this.kind = 5;
        this.adapter = adapter;
        this.listener = listener;
    }
}
