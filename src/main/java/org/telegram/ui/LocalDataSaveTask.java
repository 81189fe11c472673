package org.telegram.ui;

import java.util.ArrayList;

import org.json.JSONObject;
import org.telegram.messenger.DatabaseHolder;
import org.telegram.messenger.MessagesStorage;
import org.telegram.utils.twidget.WidgetCache;
import org.telegram.utils.twidget.WidgetEntry;

/**
 * Writes the "local" storage area of every widget waiting in {@link WidgetCache#pendingWrites}
 * to {@code widget_state}, on each account's storage queue; posted 1 s after the last write.
 */
public final class LocalDataSaveTask implements Runnable {
    @Override
    public void run() {
        ArrayList<WidgetEntry> entries = new ArrayList<>(WidgetCache.pendingWrites.values());
        WidgetCache.pendingWrites.clear();
        for (WidgetEntry entry : entries) {
            JSONObject data = WidgetCache.localDataCache.get(entry.getKey());
            JSONObject local = data == null ? null : data.optJSONObject("local");
            if (local == null) {
                continue;
            }
            String json = local.toString();
            long dialogId = entry.dialogId;
            int messageId = entry.messageId;
            DatabaseHolder holder = DatabaseHolder.getInstance(entry.account);
            MessagesStorage.getInstance(entry.account).storageQueue.postRunnable(() -> holder.saveWidgetState(dialogId, messageId, json));
        }
    }
}
