/*
 * Works out why the backend could not be reached and tells the user. onDialFailed reacts only to
 * direct tcp or tls failures. With a VPN it queues a VPN hint; on cellular it runs one TLS probe
 * to PROBE_HOST on a single daemon thread. A successful probe marks the network restricted and
 * queues a restricted hint. onDialOk and onNetworkChanged clear that flag, and onForeground
 * repeats the hint while the flag holds. Hints pass through hint, scheduleHint and
 * showHintAttempt, which wait for LaunchActivity and throttle each kind separately.
 */
package org.dorveno.backend.grpc;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;
import org.dorveno.telemetry.ErrorReporter;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.LaunchActivity;

/**
 * Диагностика «почему до бэка не достучались».
 */
public final class NetworkDiagnosis {
    // The probe's TLS host and port: a setting, so that a test can point the probe at this machine.
    static volatile String PROBE_HOST = "ya.ru";
    static volatile int PROBE_PORT = 443;
    static final int PROBE_TIMEOUT_MS = 3000;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms. The timestamps start at zero, so the first hint of each kind
     * always passes.
     */
    private static final long HINT_INTERVAL_MS = 30 * 60 * 1000L;
    // Хинту нужен живой экран: ждем Activity до HINT_ATTEMPTS попыток
    // с шагом HINT_RETRY_MS.
    private static final int HINT_ATTEMPTS = 6;
    private static final long HINT_RETRY_MS = 1000L;
    // Пауза перед первой попыткой показа.
    private static final long HINT_SETTLE_MS = HINT_RETRY_MS + 500L;

    /**
     * A single thread runs probes one after another; being a daemon, it does not keep the process
     * alive.
     */
    private static final ExecutorService probes =
            Executors.newSingleThreadExecutor(NetworkDiagnosis::newProbeThread);

    // Время последнего показа хинта; повтор не чаще HINT_INTERVAL_MS.
    private static volatile long vpnHintAt;
    private static volatile long restrictedHintAt;
    // Сеть признана ограниченной; сбрасывается при успешном соединении
    // и при смене сети.
    private static volatile boolean restricted;
    // true, пока проба идет — вторую не запускаем.
    private static volatile boolean probing;
    // true, пока хинт ждет показа — вторую очередь не ставим.
    private static boolean hintPending;

    private NetworkDiagnosis() {}

    static Thread newProbeThread(Runnable runnable) {
        Thread t = new Thread(runnable, "dorveno-net-probe");
        t.setDaemon(true);
        return t;
    }

    private static void runRestrictionProbe(NetContext ctx) {
        try {
            // The public host answers while our dial failed, so the network blocks only some
            // destinations.
            if (probe()) {
                restricted = true;
                FileLog.l("dorveno-net: " + PROBE_HOST + " is reachable but we are not — restricted mobile network (" + ctx + ")");
                ErrorReporter.breadcrumb("net", "restricted mobile network " + ctx);
                // restrictedHintAt moves only when a hint is actually displayed, so a chain that
                // gave up does not start the throttle.
                if (System.currentTimeMillis() - restrictedHintAt > HINT_INTERVAL_MS) {
                    hint(R.string.DorveNoNetHintRestricted);
                }
            }
        } finally {
            // This is in a finally block, so a probe that throws still lets a later dial failure
            // start a new probe.
            probing = false;
        }
    }

    public static void onDialFailed(JSONObject data, NetContext ctx) {
        // Successful and proxied dials say nothing about the direct route.
        if (data == null || data.optBoolean("ok") || data.optBoolean("proxy")) {
            return;
        }
        JSONObject fail = data.optJSONObject("fail");
        String phase = fail == null ? "" : fail.optString("phase");
        if (!"tcp".equals(phase) && !"tls".equals(phase)) {
            return;
        }
        // VPN takes priority: while a VPN is up, no probe runs, only the VPN hint.
        if (ctx.vpn) {
            if (System.currentTimeMillis() - vpnHintAt > HINT_INTERVAL_MS) {
                hint(R.string.DorveNoNetHintVPN);
            }
        } else if ("cellular".equals(ctx.transport) && !restricted && !probing) {
            probing = true;
            probes.execute(() -> runRestrictionProbe(ctx));
        }
    }

    public static void onDialOk() {
        if (restricted) {
            restricted = false;
            FileLog.b("dorveno-net: connected again — restricted mode off");
        }
    }

    public static void onForeground() {
        if (restricted && System.currentTimeMillis() - restrictedHintAt > HINT_INTERVAL_MS) {
            hint(R.string.DorveNoNetHintRestricted);
        }
    }

    public static void onNetworkChanged() {
        restricted = false;
    }

    public static boolean isRestricted() {
        return restricted;
    }

    public static boolean restricted() {
        return restricted;
    }

    private static boolean probe() {
        try (SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket()) {
            // The connect and the handshake reads are each bounded by PROBE_TIMEOUT_MS, so a probe
            // takes about 6 s at worst. Try-with-resources closes the socket either way.
            socket.connect(new InetSocketAddress(PROBE_HOST, PROBE_PORT), PROBE_TIMEOUT_MS);
            socket.setSoTimeout(PROBE_TIMEOUT_MS);
            socket.startHandshake();
            return true;
        } catch (Throwable t) {
            FileLog.b("dorveno-net: probe to " + PROBE_HOST + " failed (" + t.getClass().getSimpleName() + ") — the network itself is down");
            return false;
        }
    }

    private static void hint(int res) {
        AndroidUtilities.h3(() -> scheduleHint(res));
    }

    private static void scheduleHint(int res) {
        // Only one chain waits at a time; a hint requested meanwhile is dropped, not queued, even
        // if it is of the other kind.
        if (hintPending) {
            return;
        }
        hintPending = true;
        AndroidUtilities.i3(() -> hintAttempt(res, HINT_ATTEMPTS), HINT_SETTLE_MS);
    }

    public static void hintAttempt(int res, int left) {
        AndroidUtilities.h3(() -> showHintAttempt(res, left));
    }

    public static void showHintAttempt(int res, int left) {
        if (!LaunchActivity.C1 || LaunchActivity.T() == null) {
            // Экрана еще нет — пробуем снова через HINT_RETRY_MS.
            if (left > 1) {
                // Example: starting at left = 6, retries run with 5, 4, 3, 2, 1. A failed check at
                // left = 1 clears hintPending so later hints can be scheduled.
                AndroidUtilities.i3(() -> hintAttempt(res, left - 1), HINT_RETRY_MS);
            } else {
                hintPending = false;
            }
            return;
        }
        hintPending = false;
        try {
            String text = LocaleController.M0(res, null);
            bc_2.X().t(text, null).j();
            FileLog.b("dorveno-net: hint shown (" + (res == R.string.DorveNoNetHintVPN ? "vpn" : "restricted") + ")");
            // Only the shown kind's timestamp moves, so VPN and restricted hints are throttled
            // independently.
            if (res == R.string.DorveNoNetHintVPN) {
                vpnHintAt = System.currentTimeMillis();
            } else {
                restrictedHintAt = System.currentTimeMillis();
            }
        } catch (Throwable t) {
            FileLog.e("dorveno-net: hint failed", t);
        }
    }
}
