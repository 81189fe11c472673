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

    public void dispose() {
        statement.close();
    }
}
