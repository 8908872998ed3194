// Stand-in for an ad SDK's web page holder (the SDK is not served): the WebView it shows.
package browser;

import android.webkit.WebView;

public class WebPageHolder {
    public WebView webView;
}
