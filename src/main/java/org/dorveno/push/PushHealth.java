package org.dorveno.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.dorveno.telemetry.ErrorReporter;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.tgnet.TLRPC;

/**
 * Did push stop waking the app, without telling anybody?
 *
 * When incoming messages arrive while a slot's link slept and no wake came for them, strikes
 * accumulate; two strikes within a day mark push unhealthy for that slot for a day (see {@link #healthy}).
 */
public final class PushHealth {

    private PushHealth() { }

    private static final String PREFS = "dorveno_push_health";
    /** A message older than this that arrived with no wake counts as undelivered. */
    private static final long DELIVERY_SLA_MS = 2 * 60 * 1000;
    private static final int STRIKES = 2;
    private static final long STRIKE_WINDOW_MS = 24 * 60 * 60 * 1000;
    private static final long UNHEALTHY_MS = 24 * 60 * 60 * 1000;

    // Per-slot timestamps, kept in memory only.
    private static final long[] lastWakeAt = new long[4];
    /**
     * Both hold wall-clock ms and are 0 after a process start. With sleptAt 0 no check runs. With
     * lastWakeAt 0 no wake was seen, so any qualifying message counts as late.
     */
    private static final long[] sleptAt = new long[4];

    public static boolean healthy(int slot) {
        if (!valid(slot)) {
            return true;
        }
        // The unhealthy mark is persisted, so it outlives a process restart. A missing key reads
        // as 0, i.e. healthy. Invalid slots always report healthy.
        return System.currentTimeMillis() >= prefs().getLong("unhealthy_until_" + slot, 0);
    }

    /**
     * Checks the messages a resume delivered for ones that push should have woken the app for.
     *
     * @param newest the messages the resume added
     */
    public static void onDifference(int slot, ArrayList<TLRPC.Message> newest) {
        try {
            // Without a recorded sleep there is no start time to measure against.
            if (!valid(slot) || newest == null || newest.isEmpty() || sleptAt[slot] == 0) {
                return;
            }
            long now = System.currentTimeMillis();
            long woke = lastWakeAt[slot];
            int late = 0;
            for (TLRPC.Message m : newest) {
                // Outgoing messages never need a wake.
                if (m == null || m.out) {
                    continue;
                }
                // date is in seconds. The 1000L keeps the product a long, since an int product of
                // a current timestamp would overflow.
                long at = m.date * 1000L;
                // A message from before the sleep is not evidence the lane failed.
                if (at > sleptAt[slot] && now - at > DELIVERY_SLA_MS && woke < at) {
                    late++;
                }
            }
            // One call adds at most one strike, however many messages were late.
            if (late != 0) {
                strike(slot, late, now);
            }
        } catch (Throwable e) {
            FileLog.error("dorveno-push: health check failed", e);
        }
    }

    /** Records when the slot's link went to sleep. */
    public static void onSleep(int slot) {
        if (valid(slot)) {
            sleptAt[slot] = System.currentTimeMillis();
        }
    }

    /** Records when a wake was seen for the slot. */
    public static void onWake(int slot) {
        if (valid(slot)) {
            lastWakeAt[slot] = System.currentTimeMillis();
        }
    }

    private static SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void strike(int slot, int late, long now) {
        SharedPreferences p = prefs();
        long first = p.getLong("strike_first_" + slot, 0);
        int strikes = p.getInt("strikes_" + slot, 0);
        // A stored start of 0 always falls outside the window, so the first strike opens a new
        // window at now.
        if (now - first > STRIKE_WINDOW_MS) {
            first = now;
            strikes = 0;
        }
        strikes++;
        SharedPreferences.Editor e = p
                .edit()
                .putLong("strike_first_" + slot, first)
                .putInt("strikes_" + slot, strikes);

        FileLog.warning("dorveno-push: " + late + " message(s) arrived while the link slept with no push for them"
                + " (strike " + strikes + "/" + STRIKES + ") slot " + slot);

        // Example: a strike at t and another at t+5 h make 2 within 24 h. The slot is then
        // unhealthy until t+29 h and the count restarts at 0. A second strike at t+25 h would
        // instead restart the window as strike 1.
        if (strikes >= STRIKES) {
            e
                    .putLong("unhealthy_until_" + slot, now + UNHEALTHY_MS)
                    .putInt("strikes_" + slot, 0);
            FileLog.warning("dorveno-push: push marked unhealthy for slot " + slot
                    + " — the link stays up in the background for 24 h");
            ErrorReporter.pushUndelivered(slot, late);
        }
        // All keys are written in one asynchronous apply.
        e.apply();
    }

    private static boolean valid(int slot) {
        return slot >= 0 && slot < 4;
    }
}
