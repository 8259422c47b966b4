/*
 * Drives MainActivity under Robolectric to check how it wires its WebView, handles the back key
 * and guards navigation. Each test launches a fresh activity; back simulates the key together with
 * the page's answer to the home probe, and request fakes a WebResourceRequest for the client. The
 * last test swaps the activity's guard field for a recorder to count lifecycle calls.
 */
package com.jalvafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;

    @Before
    public void launch() {
        // setup runs create, start and resume, so the bridge, its WebView and the client already
        // exist when the tests read them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.getBridge().getWebView();
    }

    // Presses back and answers the page's home probe; a WebView hands a string result back JSON-quoted.
    private void back(String atHome) {
        activity.onBackPressed();
        // The probe answer arrives only through the callback the shadow recorded, so the activity
        // reacts here rather than in onBackPressed; idling the main looper then runs what it
        // posted.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + atHome + "\"");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebResourceRequest request(String url) {
        // Every proxy method answers with the parsed Uri, so getUrl works while a call to a method
        // with another return type would throw a ClassCastException.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void launchWiresClientAndBridge() {
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(shadow.getWebViewClient() instanceof SecureWebViewClient);
        assertTrue(shadow.getJavascriptInterface("SG") instanceof SecurityGuard.SGBridge);
    }

    @Test
    public void backAtHomeShowsOnePrompt() {
        back("true");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("\u9000\u51fa\u52a8\u4f5c\u600e\u4e48\u6446\uff1f", shadowOf(dialog).getTitle().toString());
        assertEquals("\u53d6\u6d88", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("\u9000\u51fa", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // A second back while the prompt still shows must not open another one, which the
        // shown-dialog count of 1 checks.
        back("true");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backElsewhereGoesBackOrToGallery() {
        back("false");
        assertEquals("location.hash = '#/gallery';", shadowOf(webView).getLastEvaluatedJavascript());
        // With no history, the activity moves the page to the gallery route instead of calling
        // goBack.
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(true);
        back("false");
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void confirmFinishesActivity() {
        back("true");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAndBackLeaveActivityRunning() {
        back("true");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        back("true");
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // The dialog's own back key dismisses it like cancel; a later back then opens a third
        // prompt and the activity keeps running.
        second.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        back("true");
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void navigationPolicy() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://server.example/#/gallery")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // getNextStartedActivity hands out intents in order, so if tel:123 had started one the
        // first loop pass would read it and fail.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("tel:123")));
        // A foreign host and a URL with no host, such as http:x, are both handed to an outside
        // ACTION_VIEW activity with the exact URL as data.
        for (String url : new String[] {"https://other.example/page", "http:x"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, request(url)));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
        boolean[] cancelled = {false};
        // Any SSL error must cancel the load; the SslError argument is null, so the client must
        // not read it.
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void resumeRechecksAndDestroyStops() {
        int[] calls = {0, 0};
        // The recorder only counts calls to recheckNow and stop; both overrides bypass the real
        // worker.
        SecurityGuard recorder = new SecurityGuard(activity, "", "https://localhost") {
            @Override
            public synchronized void recheckNow() {
                calls[0]++;
            }

            @Override
            public synchronized void stop() {
                calls[1]++;
            }
        };
        ReflectionHelpers.setField(activity, "guard", recorder);
        // One pause and resume must give exactly one recheck, and tearing the activity down
        // exactly one stop.
        controller.pause().resume();
        assertEquals(1, calls[0]);
        controller.pause().stop().destroy();
        assertEquals(1, calls[1]);
    }
}
