/*
 * Opens the app's birthdays SQLite file through ExternalSqliteHelper, either read-only or
 * read-write, and has static factories because the constructor is private. openReadOnly and
 * openWritable pass the file name from databaseFileName() as the path argument. deleteRows opens a
 * writable helper for a single delete and closes it in try-with-resources, so callers never hold
 * the handle.
 */
package app.birthdays.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;

public final class BirthdaysDatabase extends ExternalSqliteHelper {

    /**
     * mode is the SQLiteDatabase open flags: OPEN_READONLY or OPEN_READWRITE.
     */
    private BirthdaysDatabase(Context context, int mode, String dbPath) {
        super(context, mode, dbPath, databaseFileName(), AppLogger.getInstance());
    }

    /**
     * The helper is closed on exit even when its deleteRows throws, but the exception itself is
     * not caught and reaches the caller.
     */
    public static boolean deleteRows(Context context, String table, String field, int value) {
        boolean deleted = false;
        try (ExternalSqliteHelper dbHelper = BirthdaysDatabase.openWritable(context)) {
            deleted = dbHelper.deleteRows(table, field, value);
        }
        return deleted;
    }

    public static String getDatabasePath(Context context) {
        return ExternalSqliteHelper.getDatabaseFilePath(context, databaseFileName());
    }

    public static String databaseFileName() {
        // Joins the two parts into "birthdays.sqlite3".
        return String.format("%s%s", "birthdays", ".sqlite3");
    }

    public static BirthdaysDatabase openReadOnly(Context context) {
        // The bare file name goes in as dbPath, so the base class receives the same name in both
        // its path and file-name arguments.
        return openReadOnlyAt(context, databaseFileName());
    }

    public static BirthdaysDatabase openReadOnlyAt(Context context, String dbPath) {
        return new BirthdaysDatabase(context, SQLiteDatabase.OPEN_READONLY, dbPath);
    }

    public static BirthdaysDatabase openWritable(Context context) {
        return openWritableAt(context, databaseFileName());
    }

    public static BirthdaysDatabase openWritableAt(Context context, String dbPath) {
        return new BirthdaysDatabase(context, SQLiteDatabase.OPEN_READWRITE, dbPath);
    }

}
