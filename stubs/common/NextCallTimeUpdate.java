package common;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import runtime.DeliveryContext;
import store.DatabaseFunction;

/**
 * Stands for the data transport runtime's store step that records when a context's backend may be
 * called next: the context's row gets {@code nextCallTime}, and a context without a row gets one.
 */
public final class NextCallTimeUpdate implements DatabaseFunction {
    private final long nextCallTime;
    private final DeliveryContext context;

    public NextCallTimeUpdate(long nextCallTime, DeliveryContext context) {
        this.nextCallTime = nextCallTime;
        this.context = context;
    }

    @Override
    public Object apply(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextCallTime);
        String[] args = {context.backendName, Integer.toString(context.priority)};
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
            values.put("backend_name", context.backendName);
            values.put("priority", context.priority);
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
