// Stand-in for the Capacitor runtime's BridgeActivity: creates a WebView with JavaScript enabled,
// shows it, and wraps it in a Bridge with a BridgeWebViewClient. It bundles and loads no web app.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BridgeActivity extends Activity {
    private Bridge bridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        bridge = new Bridge(webView);
        webView.setWebViewClient(new BridgeWebViewClient(bridge));
    }

    public Bridge getBridge() {
        return bridge;
    }
}
