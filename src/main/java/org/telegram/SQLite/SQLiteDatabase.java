package org.telegram.SQLite;

/** The app's database: statements are prepared, stepped and disposed. */
public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase database;

    public SQLiteDatabase(String path) {
        database = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    public SQLitePreparedStatement executeFast(String sql) {
        return new SQLitePreparedStatement(database.compileStatement(sql));
    }

    /** Runs a query; {@code args} fill its "?" in order. The cursor must be disposed. */
    public SQLiteCursor queryFinalized(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        return new SQLiteCursor(database.rawQuery(sql, values));
    }

    public void close() {
        database.close();
    }
}
