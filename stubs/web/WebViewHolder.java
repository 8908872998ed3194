// Stand-in for an ad SDK's WebView holder (the SDK is not served): the WebView it shows.
package web;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
