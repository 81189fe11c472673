/*
 * Manages one native gRPC connection handle for each of four account slots and publishes a derived
 * connection state to ConnectionsManager on the UI thread. Callers report events such as network
 * changes, transport failures, server replies, pause and resume, activity and config changes;
 * these adjust per-slot flags and call schedule, which keeps at most one pending attempt per slot
 * on a single connector thread. attempt snapshots those flags under the slot lock, makes the
 * native connect, reconfigure or reset call outside it, then reports the result to the Host and
 * queues retries. Fields read across threads without the lock are AtomicIntegerArrays used as 0/1
 * flags. A delayed check suspends backgrounded idle links, and activity, resume or push wakes them
 * with a forced reset.
 */
package org.dorveno.backend.grpc;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerArray;

import org.json.JSONObject;
import org.dorveno.push.PushHealth;
import org.dorveno.telemetry.ErrorReporter;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.tgnet.ConnectionsManager;

final class GrpcLink {

    /**
     * Callbacks the link uses to decide whether a slot should stay connected or may sleep, and to
     * announce link up, link down and a plain foreground; exceptions from onLinkUp, onLinkDown and
     * onForeground are logged and swallowed, but wantsLink, hasLiveCalls and pushDelivers are
     * called unguarded.
     */
    public interface Host {
        boolean wantsLink(int account);

        boolean hasLiveCalls(int account);

        boolean pushDelivers(int account);

        void onLinkUp(int account, long handle);

        void onLinkDown(int account);

        void onForeground(int account);
    }

    /**
     * Every per-slot array has this length, so account indices must be 0 to 3 or the array access
     * throws.
     */
    private static final int N = 4;

    private static final long RETRY_BASE_MS = 1000;

    private static final long RETRY_MAX_MS = 30000;

    private static final long BACKGROUND_KEEP_MS = 10000;
    private static final long SLEEP_RECHECK_MS = 60000;
    private static final long STATE_DEBOUNCE_MS = 1500;
    private static final long NETWORK_SETTLE_MS = 750;
    private static final long RESUME_RESET_AFTER_MS = 30000;

    private static final long RESTRICTED_RETRY_MIN_MS = 120000;

    private static final long RESTRICTED_RETRY_SPREAD_MS = 180000;

    /**
     * In restricted mode the failure count is ignored and the delay is 120000 to 300000 ms;
     * otherwise failures 0 or 1 give 500 to 1000 ms, failures 3 give a 4000 ms ceiling and so 2000
     * to 4000 ms, and failures 6 or more hit the 30000 ms cap for 15000 to 30000 ms.
     */
    public static long retryDelayMs(int failures) {
        if (NetworkDiagnosis.restricted()) {
            return RESTRICTED_RETRY_MIN_MS + (long) (Math.random() * RESTRICTED_RETRY_SPREAD_MS);
        }
        // Exponential backoff capped at RETRY_MAX_MS, jittered over its upper half.
        long ceiling = Math.min(RETRY_BASE_MS << Math.min(Math.max(failures - 1, 0), 16), RETRY_MAX_MS);
        return ceiling / 2 + (long) (Math.random() * (ceiling / 2));
    }

    /**
     * Being single-threaded, it runs every attempt and sleep check for all slots one at a time; it
     * is a daemon thread so it never keeps the process alive.
     */
    private final ScheduledExecutorService connector = Executors.newSingleThreadScheduledExecutor(GrpcLink::createConnectThread);

    static Thread createConnectThread(Runnable r) {
        Thread t = new Thread(r, "dorveno-grpc-connect");
        t.setDaemon(true);
        return t;
    }

    /**
     * Each slot's lock guards that slot's entries in the plain arrays below, except debounce,
     * which only the UI thread touches, and the three network records, which only onNetworkChanged
     * uses.
     */
    private final Object[] slotLocks = new Object[N];
    private final long[] handles = new long[N];
    private final boolean[] dialing = new boolean[N];
    private final boolean[] dialWantsReset = new boolean[N];
    private final boolean[] dialWantsReconfigure = new boolean[N];
    /**
     * The pending attempt future; attempt clears it when it starts, so a non-null value means an
     * attempt is queued but not yet running.
     */
    private final ScheduledFuture<?>[] scheduled = new ScheduledFuture[N];
    private final int[] failures = new int[N];
    /**
     * 1 while the server counts as reachable; it starts at 1 so the initial published state is
     * Connected.
     */
    private final AtomicIntegerArray reachable = new AtomicIntegerArray(N);
    /**
     * 1 while a reset is pending; it makes repeated transport failures count once and is cleared
     * by a successful attempt.
     */
    private final AtomicIntegerArray suspect = new AtomicIntegerArray(N);
    private final AtomicIntegerArray published = new AtomicIntegerArray(N);
    private final AtomicIntegerArray asleep = new AtomicIntegerArray(N);
    private final boolean[] paused = new boolean[N];
    private final long[] lastActivity = new long[N];
    private final ScheduledFuture<?>[] sleepCheck = new ScheduledFuture[N];
    private final Runnable[] debounce = new Runnable[N];
    private final boolean[] networkSeen = new boolean[N];
    private final boolean[] lastOnline = new boolean[N];
    private final int[] lastNetworkType = new int[N];
    private final long[] pausedAt = new long[N];
    private final Host host;

    /**
     * Slots start paused with pausedAt set to now, so the first sleep check measures idle time
     * from construction.
     */
    public GrpcLink(Host host) {
        this.host = host;

        long now = System.currentTimeMillis();
        for (int i = 0; i < N; i++) {
            slotLocks[i] = new Object();
            reachable.set(i, 1);
            published.set(i, ConnectionsManager.ConnectionStateConnected);
            paused[i] = true;
            pausedAt[i] = now;
        }
    }

    /**
     * Connected whenever the slot is reachable; otherwise Connecting if the device reports a
     * network, else WaitingForNetwork.
     */
    private int computeState(int account) {
        if (reachable.get(account) == 1) {
            return ConnectionsManager.ConnectionStateConnected;
        }
        return ApplicationLoader.isNetworkOnline() ?
                ConnectionsManager.ConnectionStateConnecting :
                ConnectionsManager.ConnectionStateWaitingForNetwork;
    }

    /**
     * getAndSet makes repeated calls with the same state do nothing, so listeners only hear actual
     * transitions.
     */
    private void apply(int account, int state) {
        if (published.getAndSet(account, state) != state) {
            FileLog.d("dorveno-grpc: connection state slot " + account + " -> " + state);
            ConnectionsManager.onConnectionStateChanged(state, account);
            ErrorReporter.onConnectionState(account, state);
        }
    }

    /**
     * Runs on the connector thread; setting dialing makes schedule only record reset requests
     * until this attempt ends, and the native call runs outside the lock so other threads are not
     * blocked by it.
     */
    void attempt(int account, String reason) {
        boolean reset;
        boolean reconfigure;
        long handle;
        synchronized (slotLocks[account]) {
            scheduled[account] = null;
            dialing[account] = true;
            reset = dialWantsReset[account];
            dialWantsReset[account] = false;
            handle = handles[account];
            // Reconfigure needs a reset request and an existing handle; with no handle a fresh
            // connect reads the current settings anyway.
            reconfigure = reset && handle != 0 && dialWantsReconfigure[account];
            if (reconfigure) {
                dialWantsReconfigure[account] = false;
            }
        }
        boolean fresh = false;
        boolean ok;
        long t0 = System.currentTimeMillis();
        try {
            if (handle == 0) {
                long created = GrpcNative.nativeConnect(TransportSettings.json());

                // The handle is stored even when it is 0, which counts as failure, so the next
                // attempt dials again.
                synchronized (slotLocks[account]) {
                    handle = created;
                    handles[account] = created;

                    ok = created != 0;

                    fresh = true;
                    dialWantsReconfigure[account] = false;
                }
            } else if (reconfigure) {
                ok = GrpcNative.nativeReconfigure(handle, TransportSettings.json());
                fresh = true;
            } else if (reset) {
                ok = GrpcNative.nativeReset(handle);
                fresh = true;
            } else {
                // A handle exists and no reset was asked, so nothing is done; this counts as
                // success but produces no dial report.
                ok = true;
            }

        } catch (Throwable e) {
            FileLog.e("dorveno-grpc: link attempt threw", e);
            ok = false;
            // A throw counts as failure and as fresh, so the dial report is still collected and
            // failure diagnostics run.
            fresh = true;
        }
        long took = System.currentTimeMillis() - t0;
        // Only real native work yields a dial report for the startup tracker, network diagnosis
        // and error reporter.
        if (fresh) {

            String report = null;
            try {
                report = GrpcNative.nativeLastDialReport();
            } catch (Throwable e) {
                FileLog.e("dorveno-grpc: dial report unavailable", e);
            }
            JSONObject dial = TransportSettings.onDialReport(report);
            if (ok) {
                StartupTracker.dial(account, dial);
                NetworkDiagnosis.onDialOk();
            } else {
                StartupTracker.dialFailed(account, dial);
                NetworkDiagnosis.onDialFailed(dial, NetContext.current());
            }

            String diag = TransportSettings.summary(dial);
            FileLog.d("dorveno-grpc: dial slot " + account + ' ' + diag + " [" + NetContext.current() + ']');
            ErrorReporter.onDial(account, ok, diag, TransportSettings.failure(dial),
                    TransportSettings.failures(dial));
        }
        int failureCount;
        boolean resetLater;
        // A failure bumps the count and re-flags reconfigure so the retry re-applies settings;
        // success leaves the count, since only reportReachable zeroes it, and refreshes
        // lastActivity so a new link is not slept at once.
        synchronized (slotLocks[account]) {
            dialing[account] = false;
            if (!ok) {
                failureCount = ++failures[account];
                if (reconfigure) {
                    dialWantsReconfigure[account] = true;
                }
            } else {
                failureCount = failures[account];

                lastActivity[account] = System.currentTimeMillis();
            }
            // Reset requests made during the dial were only recorded because schedule returned
            // while dialing, so they are picked up here.
            resetLater = dialWantsReset[account];
        }
        // Success does not set reachable; that happens when the server replies via
        // reportReachable. The sleep check is a no-op unless the slot is paused.
        if (ok) {
            suspect.set(account, 0);
            asleep.set(account, 0);

            scheduleSleepCheck(account, BACKGROUND_KEEP_MS);
            FileLog.d("dorveno-grpc: link " + (handle != 0 && reset ? "reset" : "dial") + " ok slot " + account +
                    " in " + took + "ms (" + reason + ')');
            ErrorReporter.breadcrumb("link", (handle != 0 && reset ? "reset" : "dial") + " ok slot " + account +
                    ' ' + took + "ms (" + reason + ')');
            try {
                host.onLinkUp(account, handle);
            } catch (Throwable e) {
                FileLog.e("dorveno-grpc: onLinkUp failed", e);
            }
            if (resetLater) {
                schedule(account, true, 0, "reset requested during dial");
            }
        } else {

            // Example: a third failure in a row retries after retryDelayMs(3), 2000 to 4000 ms,
            // keeping reset if either request asked for it; nothing is retried if the host no
            // longer wants the link.
            reachable.set(account, 0);
            FileLog.w("dorveno-grpc: link attempt failed slot " + account + " in " + took + "ms (" + reason +
                    "), failure #" + failureCount);
            ErrorReporter.breadcrumb("link", "dial failed slot " + account + ' ' + took + "ms (" + reason + ") #" +
                    failureCount);
            publish(account);
            try {
                host.onLinkDown(account);
            } catch (Throwable e) {
                FileLog.e("dorveno-grpc: onLinkDown failed", e);
            }
            if (host.wantsLink(account)) {
                schedule(account, reset || resetLater, retryDelayMs(failureCount), "retry after failure");
            }
        }
    }

    /**
     * Runs on the UI thread. Connected is published at once and cancels a pending drop, and moves
     * between Connecting and WaitingForNetwork are also immediate.
     */
    private void publishOnUi(int account) {
        int state = computeState(account);
        if (state == ConnectionsManager.ConnectionStateConnected) {

            if (debounce[account] != null) {
                AndroidUtilities.cancelRunOnUIThread(debounce[account]);
                debounce[account] = null;
            }
            apply(account, state);
            return;
        }
        if (published.get(account) != ConnectionsManager.ConnectionStateConnected) {

            apply(account, state);
            return;
        }

        // Dropping out of the connected state is only published after a short debounce.
        if (debounce[account] == null) {
            Runnable once = new Runnable() {
                @Override
                public void run() {
                    // The identity check ignores a runnable that was cancelled or replaced after
                    // being posted.
                    if (debounce[account] == this) {
                        debounce[account] = null;
                        apply(account, computeState(account));
                    }
                }
            };
            debounce[account] = once;
            AndroidUtilities.runOnUIThread(once, STATE_DEBOUNCE_MS);
        }
    }

    public void publish(int account) {
        AndroidUtilities.runOnUIThread(() -> publishOnUi(account));
    }

    /**
     * Re-sends the stored state even when unchanged, bypassing apply's change check and
     * ErrorReporter.
     */
    public void republish(int account) {

        ConnectionsManager.onConnectionStateChanged(published.get(account), account);
    }

    public int state(int account) {
        return published.get(account);
    }

    /**
     * Marks the slot unreachable and publishes it but schedules no attempt.
     */
    public void reportStreamDown(int account) {
        reachable.set(account, 0);
        publish(account);
    }

    /**
     * A server reply is the only path that zeroes the failure count and sets reachable back to 1.
     */
    public void reportReachable(int account) {
        synchronized (slotLocks[account]) {
            failures[account] = 0;
        }
        if (reachable.getAndSet(account, 1) == 0) {
            FileLog.d("dorveno-grpc: link up (server replied) slot " + account);
        }
        publish(account);
    }

    public void reportTransportFailure(int account, String reason) {

        reachable.set(account, 0);
        // suspect latches: the first failure counts, publishes and schedules a reset, while later
        // ones before a successful attempt only mark the slot unreachable.
        boolean wasSuspect = suspect.getAndSet(account, 1) == 1;
        int failureCount;
        synchronized (slotLocks[account]) {
            failureCount = wasSuspect ? failures[account] : ++failures[account];
        }
        if (wasSuspect) {
            FileLog.d("dorveno-grpc: transport failure slot " + account + " (" + reason + "), reset already pending");
            return;
        }
        FileLog.w("dorveno-grpc: transport failure slot " + account + " (" + reason + "), failure #" + failureCount);
        ErrorReporter.breadcrumb("link",
                "transport failure slot " + account + " (" + reason + ") #" + failureCount);
        publish(account);

        // The first failure resets at once; e.g. count 3 waits retryDelayMs(2), 1000 to 2000 ms
        // outside restricted mode.
        schedule(account, true, failureCount <= 1 ? 0 : retryDelayMs(failureCount - 1), reason);
    }

    /**
     * The records are updated before the wantsLink check, so the first call for a slot only sets a
     * baseline and dials if unreachable, without diagnosis or reset.
     */
    public void onNetworkChanged(int account, boolean online, int type) {
        boolean seen = networkSeen[account];
        boolean wasOnline = lastOnline[account];
        int wasType = lastNetworkType[account];
        networkSeen[account] = true;
        lastOnline[account] = online;
        lastNetworkType[account] = type;

        if (seen) {

            NetworkDiagnosis.onNetworkChanged();
        }
        if (!host.wantsLink(account)) {
            return;
        }
        if (!online) {
            reachable.set(account, 0);
            publish(account);
            return;
        }
        if (asleep.get(account) == 1) {

            return;
        }
        // A later online event forces a reset: after 750 ms if already online, a switch between
        // networks, or immediately when coming back from offline.
        if (seen) {

            suspect.set(account, 1);
            schedule(account, true, wasOnline ? NETWORK_SETTLE_MS : 0,
                    "connectivity change " + (wasOnline ? "" : "offline->") + wasType + "->" + type);
        } else if (reachable.get(account) == 0) {
            request(account, false, "network available");
        }
        publish(account);
    }

    /**
     * The reset flag stays set until the next attempt reads it; while dialing, only that flag
     * survives and non-reset requests are dropped.
     */
    private void schedule(int account, boolean reset, long delayMs, String reason) {
        synchronized (slotLocks[account]) {
            if (reset) {
                dialWantsReset[account] = true;
            }
            if (dialing[account]) {

                return;
            }
            ScheduledFuture<?> pending = scheduled[account];
            if (pending != null) {
                // A pending attempt due no later than requested is kept; a later one is cancelled
                // without interrupt and replaced, e.g. 20 s left and a request for 0 runs now,
                // while 500 ms left and a request for 750 keeps the pending one.
                if (pending.getDelay(TimeUnit.MILLISECONDS) <= delayMs) {

                    return;
                }
                pending.cancel(false);
            }
            try {
                scheduled[account] = connector
                        .schedule(() -> attempt(account, reason), delayMs, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                FileLog.e("dorveno-grpc: link attempt could not be scheduled", e);
            }
        }
    }

    public void request(int account, boolean reset, String reason) {
        // In restricted mode a non-reset request is dropped when the slot has failures and an
        // attempt is running or queued, since scheduling with delay 0 would replace the long
        // restricted backoff.
        if (!reset && NetworkDiagnosis.restricted()) {
            synchronized (slotLocks[account]) {
                if (failures[account] > 0 && (dialing[account] || scheduled[account] != null)) {
                    return;
                }
            }
        }
        schedule(account, reset, 0, reason);
    }

    /**
     * 0 means the slot has no native handle.
     */
    public long handle(int account) {
        synchronized (slotLocks[account]) {
            return handles[account];
        }
    }

    public boolean isSuspect(int account) {
        return suspect.get(account) == 1;
    }

    public boolean isAsleep(int account) {
        return asleep.get(account) == 1;
    }

    public boolean isPaused(int account) {
        synchronized (slotLocks[account]) {
            return paused[account];
        }
    }

    /**
     * Refreshes the idle clock used by sleepIfIdle and wakes a sleeping link.
     */
    public void noteActivity(int account) {
        synchronized (slotLocks[account]) {
            lastActivity[account] = System.currentTimeMillis();
        }
        if (asleep.get(account) == 1) {

            wake(account, "call");
        }
    }

    private void wake(int account, String reason) {
        // compareAndSet lets only one caller wake a slot; the link is then treated as unreachable
        // and suspect and is reset at once.
        if (!asleep.compareAndSet(account, 1, 0)) {
            return;
        }

        suspect.set(account, 1);
        reachable.set(account, 0);
        publish(account);
        schedule(account, true, 0, "wake: " + reason);
    }

    public void configChanged(String reason) {
        for (int account = 0; account < N; account++) {
            boolean live;
            synchronized (slotLocks[account]) {
                live = handles[account] != 0;
                // Every slot with a handle is flagged, even asleep or unwanted ones, so its next
                // reset reconfigures; only awake, wanted slots are reset now.
                if (live) {
                    dialWantsReconfigure[account] = true;
                }
            }
            if (!live || asleep.get(account) != 0 || !host.wantsLink(account)) {

                continue;
            }
            suspect.set(account, 1);
            schedule(account, true, 0, "config: " + reason);
        }
    }

    /**
     * Only paused slots get checks; as in schedule, an earlier pending check wins over a later
     * request.
     */
    private void scheduleSleepCheck(int account, long delayMs) {
        synchronized (slotLocks[account]) {
            if (!paused[account]) {
                return;
            }
            ScheduledFuture<?> pending = sleepCheck[account];
            if (pending != null) {
                if (pending.getDelay(TimeUnit.MILLISECONDS) <= delayMs) {
                    return;
                }
                pending.cancel(false);
            }
            try {
                sleepCheck[account] = connector.schedule(() -> sleepIfIdle(account), delayMs, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                FileLog.e("dorveno-grpc: sleep check could not be scheduled", e);
            }
        }
    }

    void sleepIfIdle(int account) {
        long handle;
        long idle;
        synchronized (slotLocks[account]) {
            sleepCheck[account] = null;
            if (!paused[account] || asleep.get(account) == 1 || dialing[account]) {
                return;
            }
            handle = handles[account];
            if (handle == 0) {
                return;
            }
            // Idle counts from the later of last activity and pause time; e.g. paused 4 s ago with
            // activity 20 s ago gives 4000, so the check comes back in 6000 ms.
            idle = System.currentTimeMillis() - Math.max(lastActivity[account], pausedAt[account]);
        }
        if (idle < BACKGROUND_KEEP_MS) {

            scheduleSleepCheck(account, BACKGROUND_KEEP_MS - idle);
            return;
        }
        if (host.hasLiveCalls(account)) {
            scheduleSleepCheck(account, BACKGROUND_KEEP_MS);
            return;
        }
        // Without working push the link stays awake and is checked again after 60 s.
        if (!host.pushDelivers(account)) {

            scheduleSleepCheck(account, SLEEP_RECHECK_MS);
            return;
        }
        // Rechecked under the lock because state may change while the host callbacks run; asleep
        // is set before suspending so activity arriving during the native call wakes and resets
        // the link.
        synchronized (slotLocks[account]) {
            if (!paused[account] || dialing[account] || scheduled[account] != null) {
                return;
            }
            asleep.set(account, 1);
        }
        boolean slept;
        try {
            slept = GrpcNative.nativeSuspend(handle);
        } catch (Throwable e) {
            FileLog.e("dorveno-grpc: suspend threw", e);
            slept = false;
        }
        if (slept) {
            FileLog.d("dorveno-grpc: link asleep slot " + account + " (background, idle " + idle / 1000 + "s)");
            ErrorReporter.breadcrumb("link", "asleep slot " + account);
            PushHealth.onSleep(account);
        } else {

            asleep.set(account, 0);
            FileLog.w("dorveno-grpc: link suspend failed slot " + account + ", staying awake");
        }
    }

    public void onPause(int account) {
        synchronized (slotLocks[account]) {
            // Repeated pauses keep the first pause time, since only a full resume clears it.
            if (pausedAt[account] == 0) {
                pausedAt[account] = System.currentTimeMillis();
            }
            paused[account] = true;
        }
        scheduleSleepCheck(account, BACKGROUND_KEEP_MS);
    }

    /**
     * A full resume clears the pause and any pending sleep check and measures time spent in the
     * background; a partial foreground keeps the slot paused and only wakes or redials it.
     */
    public void onResume(int account, boolean partialForeground) {
        long backgrounded = 0;
        if (!partialForeground) {
            synchronized (slotLocks[account]) {
                paused[account] = false;
                ScheduledFuture<?> sleep = sleepCheck[account];
                if (sleep != null) {
                    sleep.cancel(false);
                    sleepCheck[account] = null;
                }

                long since = pausedAt[account];
                pausedAt[account] = 0;
                if (since != 0) {
                    backgrounded = System.currentTimeMillis() - since;
                }
            }
        }
        if (!partialForeground) {
            NetworkDiagnosis.onForeground();
        }
        if (!host.wantsLink(account)) {
            return;
        }
        if (!partialForeground) {
            // Example: 45000 ms in the background without sleeping exceeds 30000, so the link is
            // reset with reason "resume after 45s"; under 30 s a reachable link just gets
            // onForeground.
            if (asleep.get(account) == 1) {
                StartupTracker.resume(account, backgrounded);
                wake(account, "resume after " + backgrounded / 1000 + 's');
            } else if (backgrounded >= RESUME_RESET_AFTER_MS) {
                StartupTracker.resume(account, backgrounded);
                suspect.set(account, 1);
                request(account, true, "resume after " + backgrounded / 1000 + 's');
            } else if (reachable.get(account) == 0) {
                request(account, false, "resume");
            } else {

                try {
                    host.onForeground(account);
                } catch (Throwable e) {
                    FileLog.e("dorveno-grpc: onForeground failed", e);
                }
            }
        } else if (asleep.get(account) == 1) {

            wake(account, "push");
        } else if (reachable.get(account) == 0) {
            request(account, false, "partial resume");
        }
    }
}
