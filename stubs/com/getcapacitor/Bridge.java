// Stand-in for the Capacitor runtime's Bridge (not served by any registry reached here):
// it only holds the WebView that BridgeActivity creates.
package com.getcapacitor;

import android.webkit.WebView;

public class Bridge {
    private final WebView webView;

    public Bridge(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
