/*
 * Tests private rules of GrpcBackend through reflection; none of them need the native library. The
 * rules are how session tokens are kept per account slot and which ones survive a new instance,
 * how a constructor id decides where a request goes, and the cap on parked calls and how they fail
 * when dropped. The last rule is the backoff between stream retries. call() and field() reach
 * private members by name, with null as the target for static ones.
 */
package org.dorveno.backend.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.dorveno.auth.TL_dorveno_emailCode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** GrpcBackend's own rules, those that hold without the native library. */
@RunWith(RobolectricTestRunner.class)
public class GrpcBackendRulesTest {

    /**
     * The lookup is by exact parameter types, so the types array must match the signature, with
     * primitives given as int.class or boolean.class. A method that is renamed or retyped fails
     * with NoSuchMethodException.
     */
    static Object call(Object target, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = GrpcBackend.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    static Object field(Object target, String name) throws Exception {
        Field field = GrpcBackend.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void sessionTokensAreKeptPerSlotAndPendingOnesStayInMemory() throws Exception {
        GrpcBackend backend = new GrpcBackend();
        Class<?>[] store = {int.class, String.class, boolean.class};
        // The last argument marks a token as pending: slot 1's token is stored as not pending and
        // slot 2's as pending.
        call(backend, "storeSessionToken", store, 1, "bearer-1", false);
        call(backend, "storeSessionToken", store, 2, "bearer-2", true);
        assertEquals("bearer-2", call(backend, "sessionToken", new Class<?>[]{int.class}, 2));

        // A fresh instance reads only what was persisted. Slot 1's token comes back, slot 2's
        // pending token does not, and slot 0, never stored, gives an empty string.
        GrpcBackend restarted = new GrpcBackend();
        assertEquals("bearer-1", call(restarted, "sessionToken", new Class<?>[]{int.class}, 1));
        assertEquals("", call(restarted, "sessionToken", new Class<?>[]{int.class}, 2));
        assertEquals("", call(restarted, "sessionToken", new Class<?>[]{int.class}, 0));

        // cleanup with true must also remove the key token1 from the dorveno_grpc_sessions
        // preferences, not just the token in memory.
        restarted.cleanup(1, true);
        assertEquals("", call(restarted, "sessionToken", new Class<?>[]{int.class}, 1));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("dorveno_grpc_sessions", Context.MODE_PRIVATE).contains("token1"));
    }

    @Test
    public void constructorsRouteToServerAuthOrMock() throws Exception {
        Class<?>[] one = {TLObject.class};
        TL_dorveno_emailCode emailCode = new TL_dorveno_emailCode();
        // A class with a constructor field gets its id from that field, and an email-code request
        // counts as both an auth RPC and server-handled.
        assertEquals(TL_dorveno_emailCode.constructor, call(null, "ctorId", one, emailCode));
        assertTrue((Boolean) call(null, "isAuthRpc", one, emailCode));
        assertTrue((Boolean) call(null, "serverHandles", one, emailCode));

        // A class without a constructor field is known by the first four bytes it writes.
        TLObject unnamed = new TLObject() {
            @Override
            public void serializeToStream(OutputSerializedData stream) {
                stream.writeInt32(0x12345678);
            }
        };
        // Neither this unknown id nor help.getNearestDc is among the constructors the server
        // handles.
        assertEquals(0x12345678, call(null, "ctorId", one, unnamed));
        assertFalse((Boolean) call(null, "serverHandles", one, unnamed));
        assertFalse((Boolean) call(null, "serverHandles", one, new TLRPC.TL_help_getNearestDc()));

        Set<?> media = (Set<?>) field(null, "MEDIA_CTORS");
        Set<?> server = (Set<?>) field(null, "SERVER_CTORS");
        // Every media constructor must also be in the server set.
        assertTrue(server.containsAll(media));
    }

    @Test
    public void parkedCallsFailWhenTheQueueIsFullOrTheyAreDropped() throws Exception {
        GrpcBackend backend = new GrpcBackend();
        AtomicReference<TLRPC.TL_error> failed = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(2);
        // park takes the call and a reason string.
        Class<?>[] park = {GrpcBackend.Call.class, String.class};
        @SuppressWarnings("unchecked")
        Map<Long, GrpcBackend.Call> calls = (Map<Long, GrpcBackend.Call>) field(backend, "calls");
        // Tokens 1 to 513: as the comment below says, the 513th does not fit and fails at once,
        // which uses one count of the latch. The drop below uses the other.
        for (int token = 1; token <= 513; token++) {
            GrpcBackend.Call call = new GrpcBackend.Call(3, new TL_dorveno_emailCode(), token, (response, error) -> {
                failed.set(error);
                done.countDown();
            }, null, null, null, 0, 0, 0, false, TL_dorveno_emailCode.constructor, "TL_dorveno_emailCode", "r" + token);
            // The map key puts the slot in the high 32 bits and the token in the low 32. For token
            // 7 that is 3 << 32 | 7 = 12884901895.
            calls.put(((long) 3 << 32) | token, call);
            call(backend, "park", park, call, "test");
        }
        // The 513th did not fit: it failed at once.
        assertTrue(waitOne(done));
        assertEquals("DORVENO_NO_CONNECTION", failed.get().text);

        // Dropping slot 3's token 7 must fail that parked call with CANCELLED_REQUEST, which
        // counts the latch down to zero.
        backend.failNotRunningRequest(3, 7);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("CANCELLED_REQUEST", failed.get().text);
    }

    /**
     * Polls until the first failure lands or five seconds pass. Unlike await, it returns as soon
     * as one of the two counts is used.
     */
    private static boolean waitOne(CountDownLatch done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (done.getCount() == 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        return done.getCount() < 2;
    }

    @Test
    public void streamRetryBackoffDoublesUpToItsCap() throws Exception {
        Class<?>[] one = {int.class};
        for (int attempt = 1; attempt <= 20; attempt++) {
            long delay = (Long) call(null, "streamRetryDelayMs", one, attempt);
            // The expected delay doubles a 1000 ms base per attempt, with the shift capped at 16
            // and the result capped at 30000 ms. The real delay must lie in [half, 2·half).
            // Attempt 1 gives a half of 500, so the delay is 500 to 999. At attempt 6, 1000 << 5 =
            // 32000 is capped to 30000, so the half is 15000 and the delay is 15000 to 29999.
            long half = Math.min(1000L << (attempt - 1 < 16 ? attempt - 1 : 16), 30_000L) / 2;
            assertTrue(delay >= half && delay < 2 * half);
        }
    }
}
