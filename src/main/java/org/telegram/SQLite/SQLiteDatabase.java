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

    public void close() {
        database.close();
    }
}
