/*
 * Drives DorvenoRuStoreService with intents for a new token and for messages, and checks three
 * outcomes in order. The token is registered for every signed-in slot, a wake id that the primary
 * lane already handled is skipped, and a wake carrying "at" and "ab" text whose sync cannot finish
 * within WAKE_BUDGET_MS leads to a notification on the dorveno_push_fallback channel. The service
 * is run with create and startCommand, as PushWakeTest does for the primary.
 */
package org.dorveno.push;

import static org.dorveno.push.PushWakeTest.logged;
import static org.dorveno.push.PushWakeTest.push;
import static org.dorveno.push.PushWakeTest.signIn;
import static org.dorveno.push.PushWakeTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.dorveno.backend.DorveNoVars;
import org.dorveno.backend.mock.MockDirectory;
import org.dorveno.backend.mock.MockState;
import org.dorveno.push.rustore.DorvenoRuStoreService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.MessagesController;

/** The second lane registers per slot, skips wakes the primary took, and falls back to a notification. */
@RunWith(RobolectricTestRunner.class)
public class SecondaryPushTest {

    static void rustore(Intent intent) {
        Robolectric.buildService(DorvenoRuStoreService.class, intent).create().startCommand(0, 1);
    }

    /**
     * A message intent for profile 4242 of type msg with wake id w; callers add extras such as the
     * alert's title and body.
     */
    static Intent wake(String w) {
        return new Intent(RuntimeEnvironment.getApplication(), DorvenoRuStoreService.class)
                .setAction(DorvenoRuStoreService.ACTION_MESSAGE)
                .putExtra("profile_id", "4242").putExtra("t", "msg").putExtra("w", w);
    }

    @Test
    public void registersPerSlotSkipsPrimaryWakesAndFallsBack() throws Exception {
        signIn(0, 4242);
        // Two slots with different profiles, so the token step has to reach both of them.
        signIn(1, 5353);

        // RuStore hands its token over: every signed-in slot registers it as type 15.
        rustore(new Intent(RuntimeEnvironment.getApplication(), DorvenoRuStoreService.class)
                .setAction(DorvenoRuStoreService.ACTION_NEW_TOKEN).putExtra("token", "rs-token"));
        // MockDirectory lists each slot's tokens as "type:token" strings, and both slots must
        // contain the new one.
        waitUntil("both registrations", () -> MockDirectory.get().pushTokens(0).contains("15:rs-token")
                && MockDirectory.get().pushTokens(1).contains("15:rs-token"));

        // The primary takes wake w-1 first; the same wake through RuStore is not handled again.
        push("{\"profile_id\":4242,\"t\":\"msg\",\"w\":\"w-1\"}");
        // Waiting for the primary's sync first means w-1 is recorded as handled before its copy
        // arrives.
        waitUntil("the primary's sync", () -> MessagesController.getInstance(0).getPts() == MockState.get(0).currentPts());
        rustore(wake("w-1"));
        waitUntil("the skipped copy", () -> logged("wake w-1 already handled via the primary"));

        // An alert wake whose sync cannot finish within the budget shows its own text.
        DorveNoVars.mockLatencyMinMs = DorveNoVars.mockLatencyMaxMs = DorvenoPushController.WAKE_BUDGET_MS + 2000;
        rustore(wake("w-2").putExtra("at", "Ann").putExtra("ab", "See you at noon"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        long deadline = System.currentTimeMillis() + DorvenoPushController.WAKE_BUDGET_MS + 5000;
        // Polls the shadow NotificationManager for up to the budget plus 5 s; if nothing appears,
        // get(0) fails the test.
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("dorveno_push_fallback", shown.getChannelId());
        // The title comes from the "at" extra and the text from "ab".
        assertEquals("Ann", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("See you at noon", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
