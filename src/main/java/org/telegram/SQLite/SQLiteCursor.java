package org.telegram.SQLite;

import android.database.Cursor;

/** The rows of a query of {@link SQLiteDatabase}, read forward with {@link #next()}. */
public class SQLiteCursor {
    private final Cursor cursor;

    SQLiteCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /** Moves to the next row; false after the last. */
    public boolean next() {
        return cursor.moveToNext();
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public String stringValue(int column) {
        return cursor.getString(column);
    }

    public int intValue(int column) {
        return cursor.getInt(column);
    }

    public long longValue(int column) {
        return cursor.getLong(column);
    }

    public void dispose() {
        cursor.close();
    }
}
