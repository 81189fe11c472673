/*
 * Checks that a push wake brings a signed-in slot up to the pts held by MockState, that a channel
 * wake finishes within WAKE_BUDGET_MS, that a wake for an unknown profile returns at once with a
 * log line, and that malformed payloads are logged and dropped. SecondaryPushTest imports the
 * static helpers: signIn fills a slot's UserConfig, push starts DorvenoPushService with a payload
 * intent, waitUntil polls on the real clock, and logged searches the captured log.
 */
package org.dorveno.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.dorveno.backend.mock.MockState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

/** A primary push wake for a signed-in account syncs it within the budget; others are dropped. */
@RunWith(RobolectricTestRunner.class)
public class PushWakeTest {

    /**
     * Sets and saves the slot's current user, so a wake whose profile_id equals userId finds this
     * slot.
     */
    static void signIn(int slot, long userId) {
        TLRPC.TL_user user = new TLRPC.TL_user();
        user.id = userId;
        user.first_name = "Ann";
        UserConfig.getInstance(slot).setCurrentUser(user);
        UserConfig.getInstance(slot).saveConfig(false);
    }

    static void push(String payload) {
        // Builds the ACTION_PUSH intent with the raw payload in EXTRA_PAYLOAD and runs the
        // service's create and startCommand by hand, as the system would on a push; callers then
        // poll for the outcome.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DorvenoPushService.class)
                .setAction(DorvenoPushService.ACTION_PUSH).putExtra(DorvenoPushService.EXTRA_PAYLOAD, payload);
        Robolectric.buildService(DorvenoPushService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Polls every 20 ms for up to 10 s. Unlike AppDriver.waitFor it never idles the main looper,
     * so the condition has to come true without the UI thread being run.
     */
    static void waitUntil(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    static boolean logged(String text) {
        // Matches by substring over every captured log message, skipping entries whose message is
        // null.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg != null && item.msg.contains(text));
    }

    @Test
    public void wakeSyncsTheSignedInAccountAndOthersAreDropped() throws Exception {
        signIn(0, 4242);
        MessagesController messages = MessagesController.getInstance(0);
        // A fresh slot starts at pts 0, so reaching the server's pts later shows that the wake ran
        // a sync.
        assertEquals(0, messages.getPts());

        // A dialog wake handed over by the push receiver: the account catches up with the server.
        push("{\"profile_id\":4242,\"t\":\"msg\",\"w\":\"w-1\"}");
        waitUntil("the dialog sync", () -> messages.getPts() == MockState.get(0).currentPts());

        // A channel wake: its catch-up finishes within the wake budget.
        Map<String, String> channel = new HashMap<>();
        channel.put("profile_id", "4242");
        channel.put("t", "cmention");
        channel.put("channel_id", "3001");
        channel.put("w", "w-2");
        long start = System.currentTimeMillis();
        // The wake goes in as a map together with its start time and budget; the call must return
        // true, and return before the budget runs out.
        assertTrue(DorvenoPushController.processWakeAndWait(channel, start, DorvenoPushController.WAKE_BUDGET_MS));
        assertTrue(System.currentTimeMillis() - start < DorvenoPushController.WAKE_BUDGET_MS);

        // A wake for a profile that is not signed in here is ignored at once.
        Map<String, String> stranger = new HashMap<>(channel);
        stranger.put("profile_id", "777");
        start = System.currentTimeMillis();
        assertTrue(DorvenoPushController.processWakeAndWait(stranger, start, DorvenoPushController.WAKE_BUDGET_MS));
        // The 400 ms bound shows an unknown profile is turned away without waiting out the budget.
        assertTrue(System.currentTimeMillis() - start < 400);
        assertTrue(logged("no active slot for profile 777"));

        // A malformed payload is logged and dropped.
        assertFalse(DorvenoPushController.processWakeJson("{\"profile_id\": 4242,", System.currentTimeMillis()));
        push("not json");
        // Through the service the same kind of bad payload ends in a log line that quotes it.
        waitUntil("the dropped payload in the log", () -> logged("not a DorveNo wake, dropped: not json"));
    }
}
