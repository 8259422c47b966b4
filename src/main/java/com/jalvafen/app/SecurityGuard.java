package com.jalvafen.app;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

/**
 * Pins the server's certificate: each check compares the SHA-256 of the leaf certificate that
 * serverUrl presents with the expected one, on a background worker. Only the server's host is
 * whitelisted for navigation.
 */
public class SecurityGuard {

    private final Activity activity;
    private final String expectedCertSha256;
    private final String serverUrl;
    private final String serverHost;
    private volatile boolean trusted = false;
    private ExecutorService worker;

    public SecurityGuard(Activity activity, String expectedCertSha256, String serverUrl) {
        this.activity = activity;
        this.expectedCertSha256 = expectedCertSha256;
        this.serverUrl = serverUrl;
        this.serverHost = URI.create(serverUrl).getHost();
    }

    public boolean isHostAllowed(String host) {
        return serverHost != null && serverHost.equalsIgnoreCase(host);
    }

    public synchronized void start() {
        if (this.worker == null) {
            this.worker = Executors.newSingleThreadExecutor();
        }
        this.recheckNow();
    }

    // Does nothing before start or after stop.
    public synchronized void recheckNow() {
        if (this.worker != null && !this.worker.isShutdown()) {
            this.worker.execute(this::check);
        }
    }

    public synchronized void stop() {
        if (this.worker != null) {
            this.worker.shutdownNow();
        }
    }

    private void check() {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(serverUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.connect();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(connection.getServerCertificates()[0].getEncoded());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            this.trusted = hex.toString().equalsIgnoreCase(expectedCertSha256);
            if (!this.trusted) {
                // Another certificate: the app must not go on against this server.
                activity.runOnUiThread(activity::finish);
            }
        } catch (IOException | GeneralSecurityException e) {
            // The server could not be reached: no verdict, the next check tries again.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public class SGBridge {
        @JavascriptInterface
        public boolean isTrusted() {
            return trusted;
        }
    }
}
