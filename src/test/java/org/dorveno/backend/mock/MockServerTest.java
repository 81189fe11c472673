/*
 * Tests the in-process mock server through the real request path. It covers the latency and
 * error-rate knobs in DorveNoVars, the echo of a sent message with typing and an update counter
 * the client follows, and the reply to a request the mock does not implement. restoreKnobs resets
 * the knobs after each test.
 */
package org.dorveno.backend.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.dorveno.backend.DorveNoVars;
import org.dorveno.backend.RequestPathTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/** The in-process server behind every request here. */
@RunWith(RobolectricTestRunner.class)
public class MockServerTest {

    /**
     * Polls every 20 ms and fails through the assertion after five seconds, so callers need no
     * check of their own.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    @After
    public void restoreKnobs() {
        // The knobs are shared static state read by every later request, so resetting them keeps
        // one test's settings out of the next.
        DorveNoVars.mockLatencyMinMs = 40;
        DorveNoVars.mockLatencyMaxMs = 140;
        DorveNoVars.mockErrorRate = 0f;
    }

    @Test
    public void latencyAndErrorRateKnobsShapeTheReplies() throws Exception {
        // Setting min and max equal pins the latency to 400 ms, so the elapsed time has a lower
        // bound.
        DorveNoVars.mockLatencyMinMs = 400;
        DorveNoVars.mockLatencyMaxMs = 400;
        long start = System.currentTimeMillis();
        assertTrue(RequestPathTest.send(new TLRPC.TL_help_getNearestDc()).response instanceof TLRPC.TL_nearestDc);
        assertTrue(System.currentTimeMillis() - start >= 400);

        // A rate of 1 makes every request fail with the injected error.
        DorveNoVars.mockErrorRate = 1f;
        RequestPathTest.Reply reply = RequestPathTest.send(new TLRPC.TL_help_getNearestDc());
        assertNull(reply.response);
        assertEquals("DORVENO_INJECTED_ERROR", reply.error.text);
    }

    @Test
    public void sentMessageIsTypedBackAndEchoedIntoTheUpdateState() throws Exception {
        MessagesController messages = MessagesController.getInstance(0);
        // Syncing first brings the client's pts level with the mock's, so the echoed updates below
        // arrive in sequence.
        messages.getDifference();
        waitFor(() -> messages.getPts() == MockState.get(0).currentPts());

        long dialogId = MockDirectory.CONTACT_BASE + 1;
        TLRPC.TL_messages_sendMessage send = new TLRPC.TL_messages_sendMessage();
        TLRPC.TL_inputPeerUser peer = new TLRPC.TL_inputPeerUser();
        peer.user_id = dialogId;
        send.peer = peer;
        send.message = "hello";
        TLRPC.TL_updates sent = (TLRPC.TL_updates) RequestPathTest.send(send).response;
        // Applying the reply locally puts our message into dialogMessage. The mock then shows
        // typing and echoes a message on its own.
        messages.processUpdates(sent, false);
        TLRPC.Message mine = messages.dialogMessage.get(dialogId);
        assertEquals("hello", mine.message);

        waitFor(() -> messages.printingUsers.containsKey(dialogId));
        // The echo must be the message id right after ours, come from the contact, and bring the
        // client's pts up to the mock's.
        waitFor(() -> messages.dialogMessage.get(dialogId).id == mine.id + 1);
        assertEquals(MockState.get(0).currentPts(), messages.getPts());
        assertEquals(dialogId, messages.dialogMessage.get(dialogId).from_id.user_id);

        // An update lost on the way leaves a gap; after the difference the next echo comes in.
        MockState.get(0).nextPts();
        // Skipping one pts on the mock leaves the client a gap. Our second message takes mine.id +
        // 2, and its echo at mine.id + 3 shows up only after the client fetches the difference.
        send.message = "again";
        messages.processUpdates((TLRPC.TL_updates) RequestPathTest.send(send).response, false);
        waitFor(() -> messages.dialogMessage.get(dialogId).id == mine.id + 3);
        assertEquals(MockState.get(0).currentPts(), messages.getPts());
    }

    @Test
    public void unknownRequestIsAnsweredUnimplemented() throws Exception {
        // The mock does not implement users.getUsers, so it answers 400 with the TL class name
        // appended to DORVENO_UNIMPLEMENTED_.
        RequestPathTest.Reply reply = RequestPathTest.send(new TLRPC.TL_users_getUsers());
        assertEquals(400, reply.error.code);
        assertEquals("DORVENO_UNIMPLEMENTED_TL_users_getUsers", reply.error.text);
    }
}
