package org.dorveno.push.rustore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The RuStore push service, disabled: it does nothing and cannot be bound. */
public class DorvenoRuStoreService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind.
        return null;
    }
}
