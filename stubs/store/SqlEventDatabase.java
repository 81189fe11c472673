package store;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stands for the data transport runtime's SQLite event store, whose transaction helper is
 * package-private in the library: work on its database runs in one transaction.
 */
public class SqlEventDatabase implements EventDatabase {
    private final SQLiteOpenHelper helper;

    public SqlEventDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Runs {@code function} on the database in a transaction, committed when it returns. */
    public Object runInTransaction(DatabaseFunction function) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
