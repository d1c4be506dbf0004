package app.birthdays.sql;

import android.content.Context;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;

public final class BirthdaysDatabase extends ExternalSqliteHelper {

    /**
     * mode is 1 for the writable factories and 0 for the read-only ones.
     */
    private BirthdaysDatabase(Context context, int mode, String dbPath) {
        super(context, mode, dbPath, databaseFileName(), AppLogger.getInstance());
    }

    /**
     * try-with-resources closes the helper on every path, including when deleteRows throws. The
     * result is whatever deleteRows reports.
     */
    public static boolean updateValue(Context context, String tabl, String fld, int nneew) {
        boolean upd = false;
        try (ExternalSqliteHelper dbHelper = BirthdaysDatabase.openReadOnly(context)) {
            upd = dbHelper.deleteRows(tabl, fld, nneew);
        }
        return upd;
    }

    public static String getDatabasePath(Context context) {
        return ExternalSqliteHelper.getDatabaseFilePath(context, databaseFileName());
    }

    public static String databaseFileName() {
        return String.format("%s%s", "birthdays", ".sqlite3");
    }

    public static BirthdaysDatabase openWritable(Context context) {
        // The default dbPath is the bare file name birthdays.sqlite3. ExternalSqliteHelper
        // resolves it.
        return openWritableAt(context, databaseFileName());
    }

    public static BirthdaysDatabase openWritableAt(Context context, String dbPath) {
        return new BirthdaysDatabase(context, 1, dbPath);
    }

    public static BirthdaysDatabase openReadOnly(Context context) {
        return openReadOnlyAt(context, databaseFileName());
    }

    public static BirthdaysDatabase openReadOnlyAt(Context context, String dbPath) {
        return new BirthdaysDatabase(context, 0, dbPath);
    }

}
