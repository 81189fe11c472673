package org.telegram.SQLite;

import android.database.sqlite.SQLiteStatement;

/** One prepared statement of {@link SQLiteDatabase}. */
public class SQLitePreparedStatement {
    private final SQLiteStatement statement;

    SQLitePreparedStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public SQLitePreparedStatement stepThis() {
        statement.execute();
        return this;
    }

    /** Binds a value to the "?" at {@code index}, counting from 1. */
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindInteger(int index, int value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs the statement once with the values bound. */
    public void step() {
        statement.execute();
    }

    public void dispose() {
        statement.close();
    }
}
