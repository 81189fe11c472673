/*
 * Turns RuStore deliveries, sent as started-service intents, into calls on the secondary push
 * lane. A token change is passed on at once. A message's extras are flattened into a string map
 * and handled on a dedicated wake executor. Each start is stopped by its own start id once
 * handled, so a finished start does not end the service while a later one is still pending.
 */
package org.dorveno.push.rustore;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.dorveno.push.DorvenoPushService;
import org.dorveno.push.SecondaryPush;
import org.telegram.messenger.AndroidUtilities;

/**
 * The RuStore push service: hands what RuStore delivers to the second push lane, a new token
 * ({@link #ACTION_NEW_TOKEN}, in the extra "token") or a message ({@link #ACTION_MESSAGE}, its data
 * as string extras). It cannot be bound.
 */
public class DorvenoRuStoreService extends Service {
    public static final String ACTION_NEW_TOKEN = "org.dorveno.push.rustore.NEW_TOKEN";
    public static final String ACTION_MESSAGE = "org.dorveno.push.rustore.MESSAGE";

    private static final ExecutorService wakes = DorvenoPushService.wakeLane("dorveno-rustore-wake");

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Taken before queuing, so the wake time is the arrival time, not the time the executor
        // reaches the task.
        long receivedAt = System.currentTimeMillis();
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_NEW_TOKEN.equals(action)) {
            SecondaryPush.onNewToken(intent.getStringExtra("token"));
            stopSelf(startId);
        } else if (ACTION_MESSAGE.equals(action)) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    // Only extras with a null value are dropped; every other value is sent on as
                    // its String.valueOf form.
                    if (value != null) {
                        data.put(key, String.valueOf(value));
                    }
                }
            }
            wakes.execute(() -> {
                try {
                    SecondaryPush.onWake(data, receivedAt);
                } finally {
                    // Runs in finally and is posted to the main thread, so the start is released
                    // even when onWake throws.
                    AndroidUtilities.runOnUIThread(() -> stopSelf(startId));
                }
            });
        } else {
            stopSelf(startId);
        }
        // Not sticky: these are one-shot deliveries, and a killed process is not restarted to
        // replay them.
        return START_NOT_STICKY;
    }
}
