/*
 * Runs SecurityGuard against a local HTTPS server whose key and trust both come from a test
 * keystore, so handshakes succeed and the guard can hash the certificate served. The server counts
 * connections in handshakes, and awaitChecks drains the guard's worker and then the main looper so
 * a test can read the verdict and whether the activity is finishing.
 */
package com.jalvafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SecurityGuardTest {
    // keytool's SHA256 fingerprint of src/test/resources/localhost.p12
    private static final String CERT_SHA256 = "8057426C92AFAAF407E32690F6086D3D2C0CC2FB5995844A006D0867210F02BF";

    private final AtomicInteger handshakes = new AtomicInteger();
    private HttpsServer server;
    private String url;
    private Activity activity;

    @Before
    public void serveLocalhost() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // The same keystore serves as the server's key material and as the client's trust store.
        keyStore.load(getClass().getResourceAsStream("/localhost.p12"), "changeit".toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // Setting the process-wide default factory lets the guard's plain HttpsURLConnection
        // accept this server; it stays set for later tests in the same process.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        // Port 0 takes a free port, read back for url; backlog 0 leaves the system default.
        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters params) {
                // configure runs for each new HTTPS connection, so the count equals the checks
                // that reached the server.
                handshakes.incrementAndGet();
            }
        });
        server.start();
        url = "https://localhost:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    // Waits for the checks queued so far, then runs what they posted to the UI thread.
    private static void awaitChecks(SecurityGuard guard) throws Exception {
        ExecutorService worker = ReflectionHelpers.getField(guard, "worker");
        // The worker has one thread and runs tasks in order, so this empty task finishing means
        // every check queued before it is done; idle then runs the finish a mismatch posted
        // through runOnUiThread.
        worker.submit(() -> { }).get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void expectedCertificateIsTrusted() throws Exception {
        SecurityGuard guard = new SecurityGuard(activity, CERT_SHA256, url);
        SecurityGuard.SGBridge sg = guard.new SGBridge();
        // trusted starts false and only a completed check can change it.
        assertFalse(sg.isTrusted());
        guard.start();
        awaitChecks(guard);
        assertTrue(sg.isTrusted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherCertificateFinishesActivity() throws Exception {
        // Any digest other than the served one marks the guard untrusted and finishes the
        // activity.
        SecurityGuard guard = new SecurityGuard(activity, "aeb43aa28f1b79bf697ee5979eb2decec783efd06153fa2a052bb10c93f3b2b1", url);
        guard.start();
        awaitChecks(guard);
        assertFalse(guard.new SGBridge().isTrusted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableServerGivesNoVerdict() throws Exception {
        int port;
        // Binding port 0 and closing the socket leaves a port with nothing listening, so the
        // connection fails, the IOException is swallowed and neither trust nor finish happens.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        SecurityGuard guard = new SecurityGuard(activity, "00", "https://localhost:" + port);
        guard.start();
        awaitChecks(guard);
        assertFalse(guard.new SGBridge().isTrusted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void checksOnlyBetweenStartAndStop() throws Exception {
        SecurityGuard guard = new SecurityGuard(activity, CERT_SHA256, url);
        // Before start there is no worker, so this call queues nothing.
        guard.recheckNow();
        guard.start();
        awaitChecks(guard);
        guard.recheckNow();
        awaitChecks(guard);
        assertEquals(2, handshakes.get());
        ExecutorService worker = ReflectionHelpers.getField(guard, "worker");
        guard.stop();
        // After stop the worker is shut down, so this call queues nothing and the count stays at
        // 2.
        guard.recheckNow();
        assertTrue(worker.awaitTermination(30, TimeUnit.SECONDS));
        assertEquals(2, handshakes.get());
    }

    @Test
    public void onlyServerHostIsAllowed() {
        SecurityGuard guard = new SecurityGuard(activity, CERT_SHA256, "https://server.example");
        // Hosts compare case-insensitively and whole, so a name that only begins with the server
        // host is refused.
        assertTrue(guard.isHostAllowed("SERVER.example"));
        assertFalse(guard.isHostAllowed("evil.example"));
        assertFalse(guard.isHostAllowed("server.example.evil"));
    }
}
