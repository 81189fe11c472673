package org.dorveno.backend.grpc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.dorveno.LocalTls;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.telegram.ui.AppDriver;

/** Failed dials, as GrpcLink reports them, bring the VPN or restricted-network hint to the screen. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnosisTest {

    static void activeNetwork(int transport, boolean vpn) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        if (vpn) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** A dial report of the native link whose TCP phase failed. */
    static JSONObject failedDial() throws Exception {
        return new JSONObject("{\"ok\":false,\"proxy\":false,\"total_ms\":3000,\"fail\":{\"phase\":\"tcp\",\"kind\":\"timeout\"}}");
    }

    @Test
    public void failedDialsShowTheVpnAndTheRestrictedHints() throws Exception {
        AppDriver app = AppDriver.start();

        // On a VPN the hint asks to turn it off.
        activeNetwork(NetworkCapabilities.TRANSPORT_WIFI, true);
        NetworkDiagnosis.onDialFailed(failedDial(), NetContext.current());
        app.waitForText("If a VPN is on");

        // On cellular, a probe reaches a TLS host (here on this machine) while we are not reached:
        // the network is restricted.
        SSLServerSocket server = (SSLServerSocket) LocalTls.trustedContext().getServerSocketFactory().createServerSocket(0);
        Thread acceptor = new Thread(() -> {
            try (SSLSocket socket = (SSLSocket) server.accept()) {
                socket.startHandshake();
            } catch (Exception ignored) {
            }
        });
        acceptor.start();
        NetworkDiagnosis.PROBE_HOST = "127.0.0.1";
        NetworkDiagnosis.PROBE_PORT = server.getLocalPort();
        activeNetwork(NetworkCapabilities.TRANSPORT_CELLULAR, false);
        NetworkDiagnosis.onDialFailed(failedDial(), NetContext.current());
        app.waitForText("This network seems to block");
        assertTrue(NetworkDiagnosis.isRestricted());
        server.close();
    }
}
