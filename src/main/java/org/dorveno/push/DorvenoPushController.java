package org.dorveno.push;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.dorveno.backend.grpc.GrpcBackend;
import org.dorveno.backend.grpc.StartupTracker;
import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.AccountManager;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.TaskQueue;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_update;

/**
 * The primary push lane.
 *
 * A wake names a profile. It is resolved to the active account slot carrying that profile, and then
 * either reconciles one channel (`t=cmention|cdigest` with a `channel_id`) or syncs the dialogs.
 * A wake for a profile that is not active on this device is ignored.
 */
public final class DorvenoPushController {

    private DorvenoPushController() {
    }

    /** Short wait after the queue barriers, so work they finished can post its notifications. */
    private static final long NOTIFICATION_GRACE_MS = 500;

    /** How long a wake handler waits for the sync it started. */
    public static final long WAKE_BUDGET_MS = 8000;

    /** @see #reconcileOnWake */
    public static void reconcileWake(boolean activated, long channelId, long receivedAt, int slot) {
        // Runs the reconcile on the caller's thread.
        reconcileOnWake(activated, channelId, receivedAt, slot);
    }

    /** @see #queueWakeTask */
    public static void queueWake(boolean channelSignal, long channelId, long receivedAt, int slot) {
        queueWakeTask(channelSignal, channelId, receivedAt, slot);
    }

    /**
     * Waits until everything queued on {@code queue} before this call has run, or until the deadline.
     */
    private static void barrier(TaskQueue queue, long deadlineMs) throws InterruptedException {
        // The countdown task is queued behind everything already on the queue, so its release
        // means those tasks have run. Past the deadline, remaining gives 0 and the await returns
        // at once, so a timeout never throws.
        CountDownLatch latch = new CountDownLatch(1);
        queue.postRunnable(latch::countDown);
        latch.await(remaining(deadlineMs), TimeUnit.MILLISECONDS);
    }

    /** @see #handleWakeBody */
    public static void handleWake(
            long profileId,
            CountDownLatch done,
            AtomicInteger slotOut,
            Map<String, String> data,
            String type,
            long at
    ) {
        handleWakeBody(profileId, done, slotOut, data, type, at);
    }

    /**
     * Whether this push carries the DorveNo envelope, i.e. a `profile_id`.
     */
    public static boolean isDorvenoWake(Map<String, String> data) {
        return data != null && data.containsKey("profile_id");
    }

    /**
     * Either feeds a synthetic "channel too long" update for the signalled channel, or syncs the dialogs.
     */
    private static void reconcileOnWake(boolean channelSignal, long channelId, long at, int slot) {
        // Any failure is logged and swallowed, so it never reaches the queue that ran this task.
        try {
            if (channelSignal) {
                // The channel signal becomes an updateChannelTooLong wrapped in an updateShort, so
                // the channel is caught up through the regular update processing.
                TLRPC.Updates updatesTooLong = new TLRPC.TL_updateShort();
                TL_update.TL_updateChannelTooLong channelTooLong = new TL_update.TL_updateChannelTooLong();
                channelTooLong.channel_id = channelId;
                updatesTooLong.update = channelTooLong;
                // receivedAt is in milliseconds and the update date is in seconds, e.g. 12345678
                // ms becomes 12345.
                updatesTooLong.date = (int) (at / 1000);
                MessagesController.getInstance(AccountInstance.forSlot(slot).accountId).processUpdates(updatesTooLong, false);
            } else {
                MessagesController.getInstance(AccountInstance.forSlot(slot).accountId).syncDialogs();
            }
        } catch (Throwable e) {
            FileLog.error("dorveno-push: reconcile on wake failed for slot " + slot, e);
        }
    }

    /** Moves the reconcile onto the global queue. */
    private static void queueWakeTask(boolean channelSignal, long channelId, long at, int slot) {
        Utilities.globalQueue.postRunnable(() -> reconcileOnWake(channelSignal, channelId, at, slot));
    }

    /**
     * Resolves the profile to an active slot and queues the reconcile on that account's queue.
     */
    private static void handleWakeBody(long profileId, CountDownLatch done, AtomicInteger slotOut, Map<String, String> data, String type, long receivedAt) {
        // The application is started before the slot configs below are read.
        ApplicationLoader.ensureStarted();

        int slot = -1;
        // The first of the four slots whose activated user id matches wins. slot stays -1 when
        // none matches.
        for (int a = 0; a < 4; a++) {
            UserConfig user = UserConfig.getInstance(a);
            if (user.isClientActivated() && user.getClientUserId() == profileId) {
                slot = a;
                break;
            }
        }
        if (slot < 0) {
            // A wake for a profile that is not active here has nowhere to go.
            FileLog.debug("dorveno-push: no active slot for profile " + profileId + ", ignoring wake");
            // The waiter is released at once, so processWakeAndWait does not sit out its whole
            // budget for a wake that does nothing.
            if (done != null) {
                done.countDown();
            }
            return;
        }
        // The wake time recorded here is what PushHealth compares message times against.
        PushHealth.onWake(slot);
        StartupTracker.push(slot);
        if (slotOut != null) {
            slotOut.set(slot);
        }

        // Registered before the reconcile is queued, so the sync that reconcile starts cannot
        // finish before the callback is in place.
        if (done != null) {
            // Released once the next sync of this slot has finished.
            GrpcBackend.onNextSync(slot, done::countDown);
        }

        // A missing or unparsable channel_id gives 0, which turns a cmention or cdigest wake into
        // a plain dialog sync.
        long channelId = parseId(data == null ? null : data.get("channel_id"));
        boolean channelSignal = ("cmention".equals(type) || "cdigest".equals(type)) && channelId != 0;
        FileLog.debug("dorveno-push: wake t=" + type + " for profile " + profileId + " -> slot " + slot
                + (channelSignal ? ", reconciling channel " + channelId : ", syncing"));

        // Copy for the lambda, since slot is reassigned in the loop.
        int wakeSlot = slot;
        // The task is posted to the account's queue first and only from there to the global queue,
        // so it runs after the work already queued for that account.
        AccountManager.getAccount(slot).queue.postRunnable(() -> queueWakeTask(channelSignal, channelId, receivedAt, wakeSlot));
    }

    /**
     * Returns 0 for null, empty or non-numeric input, and callers treat 0 as no id. Surrounding
     * whitespace is allowed, e.g. " 42 " gives 42.
     */
    private static long parseId(String raw) {
        if (raw == null || raw.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(raw.trim());
        } catch (NumberFormatException e) {
            FileLog.debug("dorveno-push: bad profile_id '" + raw + "'");
            return 0;
        }
    }

    /**
     * Handles a DorveNo wake without waiting for it.
     */
    public static void processWake(Map<String, String> data, long receivedAt) {
        processWake(data, receivedAt, null, null);
    }

    /**
     * Handles a DorveNo wake and waits up to {@code timeoutMs} for its sync and the queued work behind it.
     *
     * @return false if the sync was still running at the deadline or the wait was interrupted
     */
    public static boolean processWakeAndWait(Map<String, String> data, long receivedAt, long timeoutMs) {
        // One deadline covers the sync, all three barriers and the grace sleep, so the whole call
        // is bounded by timeoutMs rather than timeoutMs per step.
        long deadline = SystemClock.elapsedRealtime() + timeoutMs;
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger slotOut = new AtomicInteger(-1);
        // An ignored wake (no usable profile_id, or no active slot) releases the latch at once
        // with slotOut still -1. This then returns true with no barriers run.
        processWake(data, receivedAt, done, slotOut);
        try {
            if (!done.await(remaining(deadline), TimeUnit.MILLISECONDS)) {
                FileLog.warning("dorveno-push: wake sync still running after " + timeoutMs
                        + "ms, releasing the handler");
                return false;
            }
            int slot = slotOut.get();
            if (slot >= 0) {
                // Drain the global queue, then the account's queue, then the global queue again, since
                // work on the account queue can post more work to the global one.
                barrier(Utilities.globalQueue, deadline);
                barrier(AccountManager.getAccount(slot).queue, deadline);
                barrier(Utilities.globalQueue, deadline);
                // Sleeps 0 ms once the barriers have used up the budget.
                Thread.sleep(Math.min(NOTIFICATION_GRACE_MS, remaining(deadline)));
            }
            return true;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that await or sleep cleared.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Handles a raw JSON push payload.
     *
     * Returns `false` for anything that is not a DorveNo wake (not a JSON object, or no `profile_id`),
     * `true` once it has been taken.
     */
    public static boolean processWakeJson(String json, long receivedAt) {
        // Only a JSON object can carry profile_id, so anything not starting with '{' is rejected
        // before parsing. This includes text with leading whitespace.
        if (json == null || json.isEmpty() || json.charAt(0) != '{') {
            return false;
        }
        JSONObject o;
        try {
            o = new JSONObject(json);
        } catch (JSONException e) {
            return false;
        }
        if (!o.has("profile_id")) {
            return false;
        }
        HashMap<String, String> data = new HashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            // Every value is flattened to its string form, so a numeric profile_id parses the same
            // as in a string-map push.
            data.put(k, o.optString(k));
        }
        // Skip a wake that was already handled through the secondary lane.
        if (SecondaryPush.primaryCopy(data, false)) {
            // Blocks the calling thread for up to WAKE_BUDGET_MS.
            processWakeAndWait(data, receivedAt, WAKE_BUDGET_MS);
        }
        // Still true when the ledger skipped the wake, because the payload was recognised as a
        // DorveNo wake.
        return true;
    }

    private static long remaining(long deadline) {
        return Math.max(0, deadline - SystemClock.elapsedRealtime());
    }

    /**
     * Only the profile id is checked here. Slot resolution and everything after it run later on
     * the queue.
     */
    private static void processWake(Map<String, String> data, long receivedAt, CountDownLatch done, AtomicInteger slotOut) {
        long profileId = parseId(data == null ? null : data.get("profile_id"));
        String type = data != null ? data.get("t") : null;
        if (profileId == 0) {
            FileLog.debug("dorveno-push: wake without a usable profile_id, ignoring: " + data);
            if (done != null) {
                done.countDown();
            }
            return;
        }
        AndroidUtilities.postToQueue(() -> handleWakeBody(profileId, done, slotOut, data, type, receivedAt));
    }
}
