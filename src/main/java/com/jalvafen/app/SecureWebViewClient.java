/*
 * Extends Capacitor's bridge WebView client so that every SSL error cancels the load and http(s)
 * navigation is filtered through the SecurityGuard's host whitelist. Allowed hosts, and every
 * non-http(s) scheme, go on to the bridge's normal handling. A whitelist miss is logged and handed
 * to an external app via an ACTION_VIEW intent instead.
 */
package com.jalvafen.app;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.getcapacitor.Bridge;
import com.getcapacitor.BridgeWebViewClient;

/**
 * 在 Capacitor 默认的 BridgeWebViewClient 之上：
 *   1. SSL 错误一律 cancel
 *   2. 跳转目标 host 不在白名单 → 用系统浏览器打开，不在 WebView 内加载
 *   3. 允许 file:// 和 capacitor://localhost（资源协议）继续走父类逻辑
 */
public class SecureWebViewClient extends BridgeWebViewClient {

    private static final String TAG = "JalvaFenWebView";
    private final SecurityGuard guard;

    public SecureWebViewClient(Bridge bridge, SecurityGuard guard) {
        super(bridge);
        this.guard = guard;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 主动取消，绝不静默继续
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        // A missing scheme becomes "" and is lower-cased, so "HTTPS" matches and schemeless URLs
        // fall through to the parent.
        String scheme = url.getScheme() == null ? "" : url.getScheme().toLowerCase();
        String host = url.getHost();

        // Capacitor 内部协议（assets / file / 自定义 capacitor://）一律交给父类
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // A URL with an http(s) scheme but no host is treated as not whitelisted and goes the
            // external-app route.
            if (host != null && guard.isHostAllowed(host)) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            // 白名单之外的 http(s) 域名 → 走系统浏览器，不在 WebView 里加载
            Log.w(TAG, "blocked navigation to non-whitelisted host: " + host);
            // Any failure to launch an external handler, such as having no app for the URL, is
            // swallowed: the navigation stays blocked either way.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                view.getContext().startActivity(intent);
            } catch (Throwable ignored) { }
            // Returning true tells the WebView that the load was handled, so the page never loads
            // inside it.
            return true;
        }

        // 其他 scheme（tel:, mailto:, file: 等）走父类默认行为
        return super.shouldOverrideUrlLoading(view, request);
    }
}
