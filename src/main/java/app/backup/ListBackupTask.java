package app.backup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.database.ExternalSqliteHelper;

/**
 * Backup and Restore list table
 */
public abstract class ListBackupTask extends BaseBackupTask {

    /**
     * Starts empty, so saveListData does nothing for a task that was never loaded.
     */
    protected List listData = new ArrayList<>(0);


    public ListBackupTask(final Context context, final String file, final BackupMode mode) {
        super(context, file, mode);
    }

    /**
     * Ensure that database table cteated and write data
     */
    protected void saveListData() {

        // exit if data not exist
        if (listData.size() == 0) return;

        var currentClass = listData.getClass();
        logger.logInfo(String.format("saveListData %s ...", currentClass));


        // create table if not exist
        if (isSaveMode()) {
            // Only the backup file gets the table created. Restore writes into the app database
            // without creating it. If creation fails, nothing is written.
            if (!ensureTable()) return;
        }

        /*
         * [РУС]
         * Записывает данные в базу, выбранную по режиму.
         * <p> </p>
         * [ENG] Writes the data into the database chosen by mode.
         */
        try (ExternalSqliteHelper helper = getTargetDatabase()) {
            // The helper and database are both closed, even if writeRows throws. A null database
            // is allowed here; its close is skipped.
            try (var readbaleDatabase = helper.openDatabase()) {

                // база не открыта, ничего не делайте
                if (readbaleDatabase == null) return;
                writeRows(readbaleDatabase);
            }
        }
    }

    /**
     * Ensure that database table cteated.
     * Use CREATE SQL
     */
    protected abstract boolean ensureTable();


    /**
     * Iterate listData and write element
     *
     * @param database database to write into
     */
    protected abstract void writeRows(final SQLiteDatabase database);
}
