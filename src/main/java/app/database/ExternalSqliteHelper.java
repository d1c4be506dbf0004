/*
 * Opens a SQLite database that ships as an app asset, so subclasses can run SQL against it through
 * one shared connection. Construction calls openDatabase at once. If no readable database file is
 * found at the helper's path, SQLiteOpenHelper is first made to create an empty file, which is
 * closed and then overwritten by the asset of the same name when the asset name matches the
 * database name. The connection is then opened directly with the caller's flags and kept in the
 * database field. Each query, insert and execute method checks that field first, logging and
 * returning a failure value instead of throwing.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.logging.DefaultErrorLogger;
import app.logging.Logger;

/**
 * The version is fixed at 1 and onCreate and onUpgrade are empty, so the tables come only from the
 * copied asset file.
 */
public abstract class ExternalSqliteHelper extends SQLiteOpenHelper {

    private final Context context;
    private final Logger logger;
    /**
     * Passed straight to SQLiteDatabase.openDatabase, so these flags decide whether the shared
     * connection is read-only or writable.
     */
    private final int openFlags;
    private final String assetDbName;

    /**
     * Set once by openDatabase; it stays null when opening fails, so a later openDatabase call
     * tries again.
     */
    private SQLiteDatabase database;

    protected ExternalSqliteHelper(Context context, int flags, String dbName, String assetName, Logger logger) {
        super(context, dbName, null, 1);
        this.context = context;
        this.logger = logger == null ? new DefaultErrorLogger(context) : logger;
        openFlags = flags;
        assetDbName = assetName;
        // Runs inside the constructor, before any subclass constructor body, so an override of
        // getDatabaseFileName called from here sees subclass fields still unset.
        initDatabase();
    }

    /**
     * Failures are only logged; the object is still built, with database left null.
     */
    private void initDatabase() {
        try {
            openDatabase();
        } catch (SQLException e) {
            logger.logError(e, "ExternalDbOpenHelperBase.setDatabase");
        }
    }

    /**
     * Returns true only when the file exists, is not a directory and SQLite can open it read-only;
     * any exception is logged and counts as missing. The probe connection is closed in every case.
     */
    private boolean databaseFileExists() {
        SQLiteDatabase checkDB = null;
        try {
            String path = (getDatabaseFilePath(context, getDatabaseFileName()));
            if (!(TextUtils.isEmpty(path))) {
                File db_File = new File(path);
                if (db_File.exists() && !db_File.isDirectory())
                    checkDB = SQLiteDatabase.openDatabase(path, null,
                            SQLiteDatabase.OPEN_READONLY);
            }
        } catch (Exception e) {
            logger.logError(e, "checkDataBase Exception");
        } finally {
            if (checkDB != null)
                checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; the caller closes both streams.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * getReadableDatabase makes SQLiteOpenHelper create the file at version 1 with no tables,
     * since onCreate is empty; close releases that connection before the file is overwritten.
     */
    private void prepareDatabase() {
        if (databaseFileExists())
            return;

        try {
            getReadableDatabase();
        } catch (SQLiteException e) {
            logger.logError(e, "getReadableDatabase SQLiteException");
        } finally {
            close();
        }

        // The asset is looked up by the database file name, so the copy happens only when both
        // names are equal; otherwise the empty database made above is kept.
        if (!assetDbName.equals(getDatabaseFileName()))
            return;

        copyFromAssets();
    }

    /**
     * An empty name gives an empty string, which callers treat as no path; otherwise each '/' in
     * the absolute path is doubled, e.g. /data/x.db becomes //data//x.db.
     */
    public static String getDatabaseFilePath(Context context, String dbname) {
        return TextUtils.isEmpty(dbname) ? "" :
                context.getDatabasePath(dbname).getAbsolutePath().replaceAll("/", "//");
    }

    /**
     * Logs which case applies, null or not open, and returns true for either; false means the
     * connection can be used.
     */
    private boolean isDatabaseUnavailable() {
        if (database == null) {
            logger.logError(new Exception("Error checkDatabase"), "database == null");
        } else if (!database.isOpen()) {
            logger.logError(new Exception("Error checkDatabase"), "database is not open");
        } else return false;

        return true;
    }

    ///////////////////
    //   PUBLIC API  //
    ///////////////////

    public void copyFromAssets() {
        InputStream in = null;
        OutputStream out = null;
        try {
            String db_filename = getDatabaseFileName();
            in = context.getAssets().open(db_filename);
            String pathdb = getDatabaseFilePath(context, db_filename);
            // With an empty path nothing is written, but the finally block still closes the opened
            // asset stream.
            if (TextUtils.isEmpty(pathdb)) return;
            out = new FileOutputStream(pathdb);
            copyStream(in, out);
        } catch (IOException e) {
            logger.logError(e, "copyFile IOException");
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    logger.logError(e, "in.close IOException");
                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    logger.logError(e, "out.close IOException");
                }
        }
    }

    /**
     * Closes the shared connection but leaves the field set, so openDatabase afterwards returns
     * the closed object and every query fails the availability check.
     */
    @Override
    public synchronized void close() {
        if (database != null)
            database.close();

        super.close();
    }

    /**
     * Empty names are skipped; every other table loses all its rows, because a null whereField
     * adds no WHERE clause.
     */
    public void clearTables(String... tables) {
        for (String tab : tables)
            if (!(TextUtils.isEmpty(tab)))
                deleteRows(tab, null, 0);
    }

    public boolean deleteRows(String table, String whereField, long whereValue) {
        if (TextUtils.isEmpty(table)) {
            logger.logInfo("The table parameter cannot be empty");
            return false;
        }

        // Example: deleteRows("t", "id", 5) builds DELETE FROM t WHERE id = 5; with an empty field
        // it is DELETE FROM t. Names and value go into the text, not into bound arguments.
        String wstr = TextUtils.isEmpty(whereField) ? ""
                : String.format(" WHERE %s = %s", whereField, whereValue);

        final String dele_all_sql = String.format("DELETE FROM %s%s", table, wstr);

        boolean result = execute(dele_all_sql);

        logger.logInfo(String.format("%s ... %s", dele_all_sql, result));

        return result;
    }

    public boolean execute(String sql) {
        return executeSql(sql, true);
    }

    /**
     * Returns false without running when the connection is unusable, or when execSQL throws;
     * show_error only decides whether that exception is logged.
     */
    public boolean executeSql(String sql, boolean show_error) {
        if (isDatabaseUnavailable()) {
            return false;
        } else
            try {
                database.execSQL(sql);
            } catch (SQLException e) {
                if (show_error)
                    logger.logWarning(e, sql);
                return false;
            }

        return true;
    }

    /**
     * Returns null when the connection is unusable; otherwise the caller owns the cursor and must
     * close it.
     */
    public Cursor rawQuery(String sql) {
        if (isDatabaseUnavailable()) {
            return null;
        }
        return database.rawQuery(sql, null);
    }

    public Cursor query(String table, String[] columns, String selection, String[] parameters) {
        if (isDatabaseUnavailable()) {
            return null;
        }
        return database.query(table, columns, selection, parameters, null, null, null);
    }

    public String getDatabaseFileName() {
        return getDatabaseName();
    }

    public boolean insertRow(String table, String null_val, ContentValues values) {
        long result = insertRowOrThrow(table, null_val, values);

        return result != -1;
    }

    /**
     * The SQLException from insertOrThrow is caught and logged with the values, so callers get -1
     * for that case and for an unusable connection, and the new row id otherwise.
     */
    public long insertRowOrThrow(String table, String null_val, ContentValues values) {
        if (isDatabaseUnavailable())
            return -1;

        long result = -1;
        try {
            result = database.insertOrThrow(table, null_val, values);
        } catch (SQLException e) {
            logger.logError(e, "Error on insert: " + values);
        }
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Runs for connections made through SQLiteOpenHelper, such as the one in prepareDatabase; an
     * IllegalStateException from disabling write-ahead logging is only logged.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        try {
            db.disableWriteAheadLogging();
        } catch (IllegalStateException e) {
            logger.logError(e, "ExternalDbOpenHelperBase.onOpen disableWriteAheadLogging");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Lazily opens the shared connection and returns the same object on later calls. An empty path
     * or an SQLiteException returns null and leaves the field null, so the next call repeats
     * preparation and opening.
     */
    public SQLiteDatabase openDatabase() {
        if (this.database == null) {
            prepareDatabase();
            try {
                String pathdb = getDatabaseFilePath(context, getDatabaseFileName());

                if (TextUtils.isEmpty(pathdb)) {
                    logger.logInfo("ExternalDbOpenHelperBase.openDatabase pathdb is empty");
                    return null;
                }
                this.database = SQLiteDatabase.openDatabase(pathdb, null, openFlags);

            } catch (SQLiteException e) {
                logger.logError(e, "ExternalDbOpenHelperBase.openDatabase");
                return null;
            }
        }
        return database;
    }
}
