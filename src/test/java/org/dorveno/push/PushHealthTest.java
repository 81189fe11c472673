package org.dorveno.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.dorveno.backend.grpc.GrpcBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

/** Two strikes in a day mark push unhealthy, and GrpcBackend then keeps the slot's link awake. */
@RunWith(RobolectricTestRunner.class)
public class PushHealthTest {

    static boolean pushDelivers(GrpcBackend backend, int slot) throws Exception {
        Method method = GrpcBackend.class.getDeclaredMethod("pushDelivers", int.class);
        method.setAccessible(true);
        return (boolean) method.invoke(backend, slot);
    }

    /** What a resume's difference brought: one incoming message, {@code agoMs} old. */
    static ArrayList<TLRPC.Message> incoming(long agoMs) {
        TLRPC.TL_message message = new TLRPC.TL_message();
        message.date = (int) ((System.currentTimeMillis() - agoMs) / 1000);
        ArrayList<TLRPC.Message> list = new ArrayList<>();
        list.add(message);
        return list;
    }

    @Test
    public void twoStrikesInADayKeepTheLinkAwake() throws Exception {
        // The primary push lane has a token that the server knows for slot 0.
        SharedConfig.g = "fcm-token";
        UserConfig.getInstance(0).d = true;
        GrpcBackend backend = new GrpcBackend();
        assertTrue(pushDelivers(backend, 0));

        // The link went to sleep ten minutes ago (as GrpcLink reports a suspend) and no wake came since.
        PushHealth.onSleep(0);
        Field sleptAt = PushHealth.class.getDeclaredField("sleptAt");
        sleptAt.setAccessible(true);
        ((long[]) sleptAt.get(null))[0] = System.currentTimeMillis() - 10 * 60_000L;

        // A resume brings a message five minutes old that no push announced: one strike.
        PushHealth.onDifference(0, incoming(5 * 60_000L));
        assertTrue(PushHealth.healthy(0));
        assertTrue(pushDelivers(backend, 0));

        // A second one within the day: push is unhealthy, so the link stays awake.
        PushHealth.onDifference(0, incoming(4 * 60_000L));
        assertFalse(PushHealth.healthy(0));
        assertFalse(pushDelivers(backend, 0));
        assertTrue(PushHealth.healthy(1));
    }
}
