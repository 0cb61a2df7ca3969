// Stand-in for SQLCipher's SQLiteException (net.sqlcipher.database.SQLiteException): the platform's SQLite exception.
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {

    public SQLiteException() {
        super();
    }

    public SQLiteException(String message) {
        super(message);
    }
}
