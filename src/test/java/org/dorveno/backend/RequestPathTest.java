/*
 * Sends requests the way app code does, through ConnectionsManager for account slot 0, and checks
 * that they pass through GrpcBackend to the in-process mock while the native library reports
 * itself unavailable. send() turns the callback into a blocking call, and other test classes reuse
 * it. The email test covers a code request, a good sign-in and a wrong code. The cancel test shows
 * that a cancelled request gets no callback while a fresh one does.
 */
package org.dorveno.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.dorveno.auth.TL_dorveno_emailCode;
import org.dorveno.auth.TL_dorveno_emailSignIn;
import org.dorveno.backend.grpc.GrpcBackend;
import org.dorveno.backend.grpc.GrpcNative;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Requests as the app sends them: through ConnectionsManager and the backend that DorveNoVars names. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

    /**
     * Holds the result of one callback. The latch is counted down only after response and error
     * are set, so code that awaits it sees both values.
     */
    public static final class Reply {
        public final CountDownLatch done = new CountDownLatch(1);
        public TLObject response;
        public TLRPC.TL_error error;
    }

    public static Reply send(TLObject request) throws InterruptedException {
        return send(request, 0);
    }

    /**
     * Fails the test if no callback comes within five seconds. Otherwise it returns with response
     * and error as the callback left them.
     */
    public static Reply send(TLObject request, int flags) throws InterruptedException {
        Reply reply = new Reply();
        ConnectionsManager.getInstance(0).sendRequest(request, (response, error) -> {
            reply.response = response;
            reply.error = error;
            reply.done.countDown();
        }, flags);
        assertTrue("no reply", reply.done.await(5, TimeUnit.SECONDS));
        return reply;
    }

    @Test
    public void emailSignInGoesThroughGrpcBackendToTheMock() throws Exception {
        // These checks pin the setup: GrpcBackend is the transport and has no native link, so the
        // requests below test that path and no other.
        assertTrue(ConnectionsManager.getTransport() instanceof GrpcBackend);
        assertFalse(GrpcNative.isAvailable());

        TL_dorveno_emailCode code = new TL_dorveno_emailCode();
        code.email = "ann@example.org";
        assertTrue(send(code).response instanceof TLRPC.TL_auth_sentCode);

        TL_dorveno_emailSignIn signIn = new TL_dorveno_emailSignIn();
        signIn.email = "ann@example.org";
        signIn.code = DorveNoVars.MOCK_LOGIN_CODE;
        // Sent as the email screen sends it: without a login.
        int flags = ConnectionsManager.RequestFlagFailOnServerErrors | ConnectionsManager.RequestFlagWithoutLogin;
        Reply reply = send(signIn, flags);
        assertNull(reply.error);
        assertEquals("ann", ((TLRPC.TL_auth_authorization) reply.response).user.first_name);

        // The same request object sent with a different code must get the email-code error and no
        // response.
        signIn.code = "00000";
        reply = send(signIn, flags);
        assertNull(reply.response);
        assertEquals("EMAIL_CODE_INVALID", reply.error.text);
    }

    @Test
    public void cancelledRequestIsNotAnswered() throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        TL_dorveno_emailCode code = new TL_dorveno_emailCode();
        code.email = "bob@example.org";
        ConnectionsManager manager = ConnectionsManager.getInstance(0);
        // cancelRequest needs the token that sendRequest returns.
        int token = manager.sendRequest(code, (response, error) -> answered.countDown());
        manager.cancelRequest(token, true);
        // Waiting for the mock's longest latency plus a margin gives an uncancelled reply time to
        // arrive.
        assertFalse(answered.await(DorveNoVars.mockLatencyMaxMs + 500, TimeUnit.MILLISECONDS));
        // The same request sent again is answered, so the cancel hit only that one.
        assertTrue(send(code).response instanceof TLRPC.TL_auth_sentCode);
    }
}
