/*
 * Reports crashes and selected warnings through Sentry, switched on or off by a DSN and
 * environment that arrive in appConfig or are restored from preferences at start. apply is the
 * only place Sentry is initialized or closed; it runs under lock and returns early when the pair
 * has not changed. Each warning report checks the enabled flag and a per-key ten-minute throttle
 * before capture. Connection-state changes arm a delayed per-slot check on the UI thread that
 * becomes the unreachable report, filled in with the last dial failure that onDial recorded.
 */
package org.dorveno.telemetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.protocol.Message;
import io.sentry.protocol.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.dorveno.backend.grpc.NetContext;
import org.dorveno.backend.grpc.NetworkDiagnosis;
import org.dorveno.backend.grpc.TransportSettings;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.tgnet.TLRPC;

/**
 * The crash/error reporting seam, built on Sentry.
 *
 * <p>The DSN and environment ride the {@code appConfig} delivered to this client and are stored so
 * the last config applies again at start. A client holding no DSN stays off.
 */
public final class ErrorReporter {
    private static final String PREFS = "dorveno_telemetry";
    private static final String KEY_DSN = "dsn";
    private static final String KEY_ENV = "environment";

    /** The {@code appConfig} keys carrying the DSN and the environment. */
    private static final String CONFIG_DSN = "dorveno_error_dsn";
    private static final String CONFIG_ENV = "dorveno_error_environment";

    /** The same event key is sent at most once within this window. */
    private static final long EVENT_WINDOW_MS = 10 * 60 * 1000L;

    /** How long a slot may stay connecting before it is reported as unreachable. */
    private static final long STUCK_REPORT_MS = 60 * 1000L;

    /**
     * Read without the lock by every reporting path but changed only inside apply under lock;
     * volatile makes each change visible to those readers.
     */
    private static volatile boolean enabled;
    /**
     * Zero means no signed-in user, and attachUser then leaves the event's user as it is.
     */
    private static volatile long userId;

    private static final Object lock = new Object();
    /**
     * Both start empty, so a first apply with an empty DSN and environment returns early and never
     * initializes Sentry.
     */
    private static String activeDsn = "";
    private static String activeEnv = "";

    /**
     * Maps each throttle key to the monotonic time of its last send; a send overwrites the entry,
     * and nothing removes entries.
     */
    private static final ConcurrentHashMap<String, Long> lastSent = new ConcurrentHashMap<>();

    /** The armed stuck report per slot, so a recovery can cancel it before it fires. */
    private static final Runnable[] stuckChecks = new Runnable[4];

    /** When each slot's stuck check was armed, on the monotonic clock. */
    private static final long[] problemSince = new long[4];

    /** The most recent failed dial per slot, reported on the stuck event rather than sent alone. */
    private static final String[] lastDialFailure = new String[4];

    /** The detailed failure list that goes with {@link #lastDialFailure}. */
    private static final String[] lastDialFailures = new String[4];

    private ErrorReporter() {}

    /**
     * Configures the Sentry options: DSN and environment, no default PII, screenshots, view
     * hierarchy, session tracking or traces, and the user id attached before each send.
     */
    private static void applySentryOptions(String dsn, String env, SentryAndroidOptions options) {
        // Runs inside the configuration callback of SentryAndroid.init, so these settings apply to
        // the hub that init creates.
        options.setDsn(dsn);
        options.setSendDefaultPii(false);
        // An empty environment leaves Sentry's own default in place.
        if (!env.isEmpty()) {
            options.setEnvironment(env);
        }

        options.setTracesSampleRate(null);

        options.setAttachScreenshot(false);
        options.setAttachViewHierarchy(false);

        options.setEnableAutoSessionTracking(false);

        // The hook runs for each event, so a user id set after init is picked up without
        // initializing again.
        options.setBeforeSend(ErrorReporter::attachUser);
    }

    public static void setUser(long id) {
        userId = id;
    }

    /** Takes the DSN and environment from {@code appConfig}, stores them and applies them. */
    public static void onAppConfig(TLRPC.JSONValue config) {
        try {
            String dsn = "";
            String env = "";
            // A config that is not a JSON object, or that lacks a key, leaves the value empty; an
            // empty DSN is then stored and turns telemetry off.
            if (config instanceof TLRPC.TL_jsonObject) {
                ArrayList<TLRPC.TL_jsonObjectValue> values = ((TLRPC.TL_jsonObject) config).value;
                for (int i = 0, n = values.size(); i < n; i++) {
                    TLRPC.TL_jsonObjectValue entry = values.get(i);
                    if (!(entry.value instanceof TLRPC.TL_jsonString)) {
                        continue;
                    }

                    String value = ((TLRPC.TL_jsonString) entry.value).value;
                    if (CONFIG_DSN.equals(entry.key)) {
                        // Trimmed so that a padded value matches the active one and does not cause
                        // a re-init.
                        dsn = value == null ? "" : value.trim();
                    } else if (CONFIG_ENV.equals(entry.key)) {
                        env = value == null ? "" : value.trim();
                    }
                }
            }

            // Stored before apply, even when empty, so a DSN the server withdraws stays withdrawn
            // after a restart.
            prefs().edit().putString(KEY_DSN, dsn).putString(KEY_ENV, env).apply();

            apply(dsn, env);
        } catch (Throwable ex) {
            // Any failure is logged here, including a null application context in prefs(), so
            // config handling never throws to its caller.
            FileLog.e("dorveno-telemetry: appConfig handling failed", ex);
        }
    }

    /** Applies the last stored config. */
    public static void start() {
        try {
            SharedPreferences prefs = prefs();
            apply(prefs.getString(KEY_DSN, ""), prefs.getString(KEY_ENV, ""));
        } catch (Throwable ex) {
            FileLog.e("dorveno-telemetry: start failed", ex);
        }
    }

    private static void apply(String dsn, String env) {
        synchronized (lock) {
            // An unchanged pair returns at once, so repeated appConfig deliveries do not close and
            // reopen Sentry.
            if (dsn.equals(activeDsn) && env.equals(activeEnv)) {
                return;
            }

            if (enabled) {
                // Cleared before close, so new reports stop at their enabled check while the hub
                // shuts down.
                enabled = false;
                Sentry.close();
            }

            // Recorded before the DSN and context checks, so an empty DSN or a missing context
            // still counts as applied, and the same pair returns early next time.
            activeDsn = dsn;
            activeEnv = env;

            if (dsn.isEmpty()) {
                FileLog.d("dorveno-telemetry: off (no DSN from the server)");
                return;
            }

            Context context = ApplicationLoader.applicationContext;
            if (context == null) {
                return;
            }

            SentryAndroid.init(context, options -> applySentryOptions(dsn, env, options));
            // Ends any session on the new hub, in line with auto session tracking being off.
            Sentry.getCurrentHub().endSession();

            // Set only once init has returned; if init throws, enabled stays false and the
            // exception reaches the caller's catch.
            enabled = true;
            FileLog.d("dorveno-telemetry: on (environment " + (env.isEmpty() ? "-" : env) + ")");
        }
    }

    /** Before-send hook: tags the event with the signed-in user id, if any. */
    private static SentryEvent attachUser(SentryEvent event, Hint hint) {
        // Read once, so the zero check and the id that is set come from the same value.
        long id = userId;
        if (id != 0) {
            User user = event.getUser();
            // Keeps any user fields already on the event and overwrites only the id.
            if (user == null) {
                user = new User();
            }
            user.setId(Long.toString(id));
            event.setUser(user);
        }
        return event;
    }

    /** Sends the event through the current hub; a failure is only logged. */
    private static void capture(SentryEvent event) {
        try {
            Sentry.getCurrentHub().captureEvent(event);
        } catch (Throwable ex) {
            FileLog.e("dorveno-telemetry: capture failed", ex);
        }
    }

    private static boolean due(String key) {
        // The monotonic clock means wall-clock changes cannot shorten or stretch the window.
        long now = SystemClock.elapsedRealtime();
        Long last = lastSent.get(key);
        // Example: a key sent at 1,000,000 ms is held back at 1,500,000 (gap 500,000 < 600,000)
        // and allowed at 1,600,000, which then starts a new window.
        if (last != null && now - last < EVENT_WINDOW_MS) {
            return false;
        }
        lastSent.put(key, now);
        return true;
    }

    public static void breadcrumb(String category, String message) {
        // While telemetry is off this does nothing, so callers need no check of their own.
        if (!enabled) {
            return;
        }
        try {
            Breadcrumb crumb = new Breadcrumb();
            crumb.setCategory(category);
            crumb.setMessage(message);
            crumb.setLevel(SentryLevel.INFO);
            Sentry.getCurrentHub().addBreadcrumb(crumb);
        } catch (Throwable ignored) {
            // Reporting must not raise from the paths it observes.
        }
    }

    /**
     * Arms a stuck report when a slot starts connecting and cancels it on any other state; a slot
     * still connecting when it fires is reported as unreachable.
     */
    public static void onConnectionState(int slot, int state) {
        // Slots outside the four tracked ones are ignored entirely, with no breadcrumb.
        if (slot < 0 || slot >= stuckChecks.length) {
            return;
        }

        breadcrumb("link", "slot " + slot + " state " + stateName(state));

        if (state == org.telegram.tgnet.ConnectionsManager.ConnectionStateConnecting) {
            // A repeated connecting state keeps the first timer, so the reported duration counts
            // from the first entry into connecting.
            if (stuckChecks[slot] == null) {
                problemSince[slot] = SystemClock.elapsedRealtime();
                Runnable check = new Runnable() {
                    @Override
                    public void run() {
                        // A check that has been cancelled or replaced finds a different runnable
                        // in its slot and does nothing.
                        if (stuckChecks[slot] != this) {
                            return;
                        }
                        stuckChecks[slot] = null;
                        // The slot was already cleared, so while the UI is paused nothing is sent
                        // and the next connecting state arms a fresh check.
                        if (ApplicationLoader.mainInterfacePaused) {
                            return;
                        }
                        // Elapsed seconds since arming, rounded down; for example, 61,234 ms gives
                        // 61.
                        serverUnreachable(slot, (SystemClock.elapsedRealtime() - problemSince[slot]) / 1000L);
                    }
                };
                stuckChecks[slot] = check;
                AndroidUtilities.runOnUIThread(check, STUCK_REPORT_MS);
            }
        } else if (stuckChecks[slot] != null) {
            AndroidUtilities.cancelRunOnUIThread(stuckChecks[slot]);
            stuckChecks[slot] = null;
        }
    }

    /** Remembers the latest dial failure per slot and leaves a breadcrumb for the attempt. */
    public static void onDial(int slot, boolean success, String addr, String failure, String combined) {
        if (slot >= 0 && slot < lastDialFailure.length) {
            // A success clears both fields, so the stuck report only carries a failure that no
            // later successful dial has replaced.
            lastDialFailure[slot] = success ? null : failure;
            lastDialFailures[slot] = success ? null : combined;
        }
        // Left for any slot, even one outside the tracked range.
        breadcrumb("dial", "slot " + slot + " " + addr);
    }

    public static void pushUndelivered(int slot, int missed) {
        // The throttle is per slot: each slot sends at most one such report per ten minutes.
        if (!enabled || !due("push-undelivered|" + slot)) {
            return;
        }

        SentryEvent event = new SentryEvent();
        event.setLevel(SentryLevel.WARNING);
        Message message = new Message();
        message.setMessage("Push not delivering: " + missed + " message(s) arrived without a wake");
        event.setMessage(message);
        // One fingerprint groups these reports from all slots into a single issue; the slot is
        // only a tag.
        event.setFingerprints(Collections.singletonList("push-undelivered"));
        event.setTag("slot", Integer.toString(slot));

        NetContext context = NetContext.current();
        event.setTag("net", context.transport);
        event.setTag("vpn", Boolean.toString(context.vpn));
        if (!context.operator.isEmpty()) {
            event.setTag("operator", context.operator);
        }
        capture(event);
    }

    public static void rpcFailed(int slot, String method, int code, String errorText, String detail) {
        // The throttle key is the method and error text, not the slot or code, so the same error
        // on another slot inside the window is dropped.
        if (!enabled || !due("rpc-failure|" + method + "|" + errorText)) {
            return;
        }

        SentryEvent event = new SentryEvent();
        event.setLevel(SentryLevel.WARNING);
        Message message = new Message();
        message.setMessage(method + " failed: " + code + " " + errorText);
        event.setMessage(message);
        event.setFingerprints(Arrays.asList("rpc-failure", method, errorText));
        event.setTag("rpc", method);
        event.setTag("error", errorText);
        event.setTag("slot", Integer.toString(slot));
        if (event.getExtras() == null) {
            event.setExtras(new HashMap<>());
        }
        // A null detail leaves no detail entry on the event.
        if (detail == null) {
            Map<String, Object> extras = event.getExtras();
            if (extras != null) {
                extras.remove("detail");
            }
        } else {
            event.getExtras().put("detail", detail);
        }
        capture(event);
    }

    private static void serverUnreachable(int slot, long seconds) {
        if (!enabled || !due("server-unreachable|" + slot)) {
            return;
        }

        SentryEvent event = new SentryEvent();
        event.setLevel(SentryLevel.WARNING);
        Message message = new Message();
        message.setMessage("Server unreachable for " + seconds + "s while online");
        event.setMessage(message);
        event.setFingerprints(Collections.singletonList("server-unreachable"));
        event.setTag("slot", Integer.toString(slot));

        // Null before any dial on this slot and after a successful one; in that case no dial tags
        // are added.
        String failure = lastDialFailure[slot];
        if (failure != null) {
            event.setTag("dial_fail", failure);
            // The phase is the text before the first colon, so "tls:timeout" gives "tls"; text
            // with no colon is used whole.
            event.setTag("dial_phase", failure.contains(":") ? failure.substring(0, failure.indexOf(':')) : failure);
            String detail = lastDialFailures[slot];
            if (event.getExtras() == null) {
                event.setExtras(new HashMap<>());
            }
            if (detail == null) {
                Map<String, Object> extras = event.getExtras();
                if (extras != null) {
                    extras.remove("dial_failures");
                }
            } else {
                event.getExtras().put("dial_failures", detail);
            }
        }

        NetContext context = NetContext.current();
        event.setTag("net", context.transport);
        event.setTag("vpn", Boolean.toString(context.vpn));
        event.setTag("private_dns", context.privateDns);
        if (!context.operator.isEmpty()) {
            event.setTag("operator", context.operator);
        }
        event.setTag("proxy", Boolean.toString(TransportSettings.proxyActive()));
        event.setTag("restricted", Boolean.toString(NetworkDiagnosis.isRestricted()));
        capture(event);
    }

    private static SharedPreferences prefs() {
        // Throws when the application context is not yet set; both callers, onAppConfig and start,
        // catch that.
        return ApplicationLoader.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String stateName(int state) {
        switch (state) {
            case org.telegram.tgnet.ConnectionsManager.ConnectionStateConnecting:
                return "connecting";
            case org.telegram.tgnet.ConnectionsManager.ConnectionStateWaitingForNetwork:
                return "waiting-for-network";
            case org.telegram.tgnet.ConnectionsManager.ConnectionStateUpdating:
                return "updating";
            case org.telegram.tgnet.ConnectionsManager.ConnectionStateConnected:
                return "connected";
            default:
                // Unknown states fall back to their number, so breadcrumbs still show them.
                return Integer.toString(state);
        }
    }
}
