// Stand-in for an ad SDK's WebView helper (the SDK is not served): loads a URL into a WebView.
package web;

import android.webkit.WebView;

public final class UrlLoader {
    private UrlLoader() {
    }

    public static void load(WebView webView, String url) {
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }
}
