/*
 * Hosts the Capacitor bridge page and adds a back-button policy and a security guard around it. On
 * back, a script probe asks the page whether it is on its home route: if so, an exit confirmation
 * dialog is shown, otherwise the WebView goes back in history or falls back to the gallery route.
 * onCreate wires a SecurityGuard into the WebView as a JavaScript interface and a
 * SecureWebViewClient, then starts it. onResume asks the guard to recheck and onDestroy stops it,
 * so the guard's life follows the activity's.
 */
package com.jalvafen.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

import com.getcapacitor.Bridge;
import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    private SecurityGuard guard;
    /**
     * Set while the exit dialog is open so repeated back presses don't stack dialogs. Each way the
     * dialog can close (cancel button, exit button, or dismissal through the cancel listener)
     * clears it again.
     */
    private boolean exitDialogShowing = false;

    public static void handleCancelExit(MainActivity activity, DialogInterface dialogInterface, int n2) {
        activity.exitDialogShowing = false;
    }

    public static void handleConfirmExit(MainActivity activity, DialogInterface dialogInterface, int n2) {
        activity.exitDialogShowing = false;
        activity.finish();
    }

    private void showExitConfirm() {
        // A finishing activity must not open a new window, and an already visible dialog is reused
        // rather than duplicated.
        if (this.isFinishing() || this.exitDialogShowing) return;
        this.exitDialogShowing = true;
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("\u9000\u51fa\u52a8\u4f5c\u600e\u4e48\u6446\uff1f").setNegativeButton("\u53d6\u6d88", new ExitDialogClickListener(this, 0)).setPositiveButton("\u9000\u51fa", new ExitDialogClickListener(this, 1)).create();
        // Back or an outside tap cancels the dialog without any button click, so the flag needs
        // resetting here as well.
        dialog.setOnCancelListener(dialogInterface -> {
            this.exitDialogShowing = false;
        });
        dialog.show();
    }

    // Evaluates to 'true' when the page is on its home route
    private static final String HOME_PROBE_JS = "(function(){" +
            "try{" +
            "if(typeof window.__sgAtHome==='function'){return window.__sgAtHome()?'true':'false';}" +
            "var h=String(location.hash||'').replace(/^#/,'');" +
            "var p=h.split('?')[0]||'';" +
            "if(p===''||p==='/'||p==='/gallery'){return 'true';}" +
            "return 'false';" +
            "}catch(e){return 'true';}" +
            "})()";

    @Override
    public void onBackPressed() {
        Bridge bridge = this.getBridge();
        WebView view = bridge != null ? bridge.getWebView() : null;
        if (view == null) {
            this.showExitConfirm();
            return;
        }
        WebView webView = view;
        // The probe prefers a page-supplied window.__sgAtHome; otherwise it treats an empty hash
        // path, "/" or "/gallery" as home, ignoring any query. For example "#/gallery?x=1" gives
        // path "/gallery" and answers true, while "#/detail/5" answers false. A script error also
        // answers true, so a broken page still lets the user reach the exit dialog.
        webView.evaluateJavascript(HOME_PROBE_JS, result -> {

            // The WebView hands the probe's string back JSON-quoted.
            if ("\"true\"".equals(result)) {
                this.showExitConfirm();
            } else if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // Not home and no history to go back to: the page is steered to the gallery route
                // instead of closing the app.
                webView.evaluateJavascript("location.hash = '#/gallery';", null);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created after super.onCreate, because the bridge and its WebView are only available once
        // BridgeActivity has set them up.
        this.guard = new SecurityGuard(this, "aeb43aa28f1b79bf697ee5979eb2decec783efd06153fa2a052bb10c93f3b2b1", "https://server.example");

        Bridge bridge;
        WebView webView2;
        if ((bridge = this.getBridge()) != null && (webView2 = bridge.getWebView()) != null) {
            // The interface is registered as "SG", so page scripts reach the guard through
            // window.SG. Replacing the WebView client swaps Capacitor's default for the subclass
            // that still delegates allowed loads to it.
            webView2.addJavascriptInterface(this.guard.new SGBridge(), "SG");
            webView2.setWebViewClient(new SecureWebViewClient(bridge, this.guard));
        }

        // Started even when no WebView was found; in that case only the JavaScript interface and
        // client wiring are skipped.
        this.guard.start();
    }

    @Override
    public void onDestroy() {
        if (this.guard != null) {
            this.guard.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.guard != null) {
            // Returning to the foreground triggers an immediate check rather than waiting for the
            // guard's own schedule.
            this.guard.recheckNow();
        }
    }
}
