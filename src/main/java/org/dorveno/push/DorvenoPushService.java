package org.dorveno.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;

/**
 * The app's own receiver for the primary push lane: the push vendor starts it with a message's
 * payload, a JSON object, in the extra {@link #EXTRA_PAYLOAD}. A DorveNo wake goes to
 * {@link DorvenoPushController}; anything else is logged and dropped.
 */
public class DorvenoPushService extends Service {
    public static final String ACTION_PUSH = "org.dorveno.push.PUSH";
    public static final String EXTRA_PAYLOAD = "payload";

    private static final ExecutorService wakes = wakeLane("dorveno-push-wake");

    /** A wake blocks until its sync is done, so a lane's wakes run one at a time off the main thread. */
    public static ExecutorService wakeLane(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long receivedAt = System.currentTimeMillis();
        String payload = intent != null ? intent.getStringExtra(EXTRA_PAYLOAD) : null;
        wakes.execute(() -> {
            try {
                if (!DorvenoPushController.processWakeJson(payload, receivedAt)) {
                    FileLog.warning("dorveno-push: not a DorveNo wake, dropped: " + payload);
                }
            } finally {
                AndroidUtilities.runOnUIThread(() -> stopSelf(startId));
            }
        });
        return START_NOT_STICKY;
    }
}
