package views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.NativeAdHelper;

import utils.AppUtils;

/**
 * Sets up MainActivity's banner container. With banners allowed (network available) a banner loads
 * into the container, behind the placeholder when one is given; otherwise the container is hidden.
 */
public final class ContainerSetup {

    private ContainerSetup() {
    }

    public static void setup(Activity activity, ViewGroup container, ViewGroup placeholder) {
        // With no banner the container is hidden, so it takes no space on screen.
        if (!AppUtils.shouldShowBanner(activity)) {
            container.setVisibility(View.GONE);
            return;
        }
        // Without a placeholder, the container itself fills that slot.
        NativeAdHelper.loadBanner(activity, container, placeholder != null ? placeholder : container, container);
    }
}
