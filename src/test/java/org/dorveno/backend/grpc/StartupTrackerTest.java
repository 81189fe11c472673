/*
 * Checks that a cold start with an account already signed in is recorded by StartupTracker and
 * reaches the mock server as a dorveno.startup app event. RestoredApp saves a user into account
 * slot 0 before the normal application startup runs. The test polls the mock's app log for up to
 * ten seconds, then checks the event's JSON fields and that the tracker's pending queue is empty.
 */
package org.dorveno.backend.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.dorveno.backend.mock.MockDirectory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

/** A cold start's phases are queued as an app event and sent with help.saveAppLog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartupTrackerTest.RestoredApp.class)
public class StartupTrackerTest {

    /** The app as started with an account that a previous run signed in. */
    public static class RestoredApp extends ApplicationLoader {
        @Override
        public void onCreate() {
            // The user is saved ahead of super.onCreate, so the startup that follows finds a
            // signed-in account.
            applicationContext = this;
            TLRPC.TL_user user = new TLRPC.TL_user();
            user.id = 4242;
            UserConfig.getInstance(0).setCurrentUser(user);
            UserConfig.getInstance(0).saveConfig(false);
            super.onCreate();
        }
    }

    /**
     * Returns the value of the first entry with this key that holds a string. It returns null when
     * the key is missing or holds another kind of value.
     */
    static String string(TLRPC.TL_jsonObject json, String key) {
        for (TLRPC.TL_jsonObjectValue value : json.value) {
            if (key.equals(value.key) && value.value instanceof TLRPC.TL_jsonString) {
                return ((TLRPC.TL_jsonString) value.value).value;
            }
        }
        return null;
    }

    /**
     * True only when the key holds a number; a string under the same key does not count.
     */
    static boolean has(TLRPC.TL_jsonObject json, String key) {
        return json.value.stream().anyMatch(value -> key.equals(value.key) && value.value instanceof TLRPC.TL_jsonNumber);
    }

    @Test
    public void coldStartReachesTheServerAsAnAppEvent() throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        TLRPC.TL_inputAppEvent startup = null;
        while (startup == null && System.currentTimeMillis() < deadline) {
            for (TLRPC.TL_inputAppEvent event : MockDirectory.get().appLog()) {
                // Scanning does not stop at a match, so if several startup events are logged, the
                // last one is used.
                if ("dorveno.startup".equals(event.type)) {
                    startup = event;
                }
            }
            Thread.sleep(20);
        }
        assertTrue("no startup event reached the server", startup != null);
        TLRPC.TL_jsonObject data = (TLRPC.TL_jsonObject) startup.data;
        assertEquals("cold", string(data, "kind"));
        assertTrue(has(data, "difference"));
        assertTrue(string(data, "net") != null);
        // An empty pending queue shows that the tracker's event was sent and not left queued.
        assertTrue(StartupTracker.pending.isEmpty());
    }
}
