// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (play-services-ads is not served here):
// holds the assets a mediation adapter maps; zzd/zze are the SDK's own setters.
package com.google.android.gms.ads.mediation;

import java.util.List;

public class UnifiedNativeAdMapper {
    /**
     * These are public fields with no getters; the real mapper keeps these values private and
     * exposes them through getters such as getHeadline.
     */
    public String headline;
    public List<?> images;
    public String body;
    public Object icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public Object mediaContent;
    public Object extras;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;

    public void setHeadline(String headline) { this.headline = headline; }

    public void setImages(List<?> images) { this.images = images; }

    public void setBody(String body) { this.body = body; }

    public void setIcon(Object icon) { this.icon = icon; }

    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }

    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }

    public void setStarRating(Double starRating) { this.starRating = starRating; }

    public void setStore(String store) { this.store = store; }

    public void setPrice(String price) { this.price = price; }

    public void zzd(Object mediaContent) { this.mediaContent = mediaContent; }

    public void zze(Object extras) { this.extras = extras; }

    public void setOverrideImpressionRecording(boolean value) { this.overrideImpressionRecording = value; }

    public void setOverrideClickHandling(boolean value) { this.overrideClickHandling = value; }
}
