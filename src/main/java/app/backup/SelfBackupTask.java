package app.backup;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.birthdays.model.ContactItem;
import app.birthdays.sql.SqlQueries.SelfQueries;
import app.loader.SelfDataSource;

/**
 *  Backup and Restore table Self
 *
 * [РУС]
 * СОХРАНЯЕТ И ВОССТАНАВЛИВАЕТ ТАБЛИЦУ self
 * <p> </p>
 * [ENG] SAVE AND RESTORE TABLE self
 *
 * <p>
 * [ENG] When restoring, the table is cleared before the rows are inserted.
 *
 * @see BaseBackupTask
 */
public class SelfBackupTask extends ListBackupTask {

    public SelfBackupTask(final Context context, final String file, final BackupMode mode) {
        super(context, file, mode);
    }

    /** {@inheritDoc} */
    @Override
    protected boolean ensureTable() {
        // if table not exist then create it
        return createTable("self", SelfQueries.createTableSql());
    }

    /** {@inheritDoc} */
    @Override
    protected void writeRows(final SQLiteDatabase database) {
        // чистим всю таблицу
        if (isRestoreMode()) {
            // This runs only when the loaded list is not empty, so restoring an empty backup
            // leaves the current rows.
            int delrow = database.delete("self", null, null);
            logger.logInfo("delrow = " + delrow);
        }

        for (final ContactItem e : (List<ContactItem>) listData) {
            logger.logInfo("insert data_self = " + e.getDataSelf());
            try {
                // A failed row is logged and skipped, and the rest are still inserted. Only
                // SQLException is caught.
                database.insertOrThrow("self", SelfQueries.columns, e.toContentValues());
            } catch (SQLException ex) {
                logger.logException(ex);
            }
        }

    }

    /**
     * Load records from needed table
     *
     * @return True in case of successful record loading
     */
    protected boolean loadSelf() {
        logger.logInfo("Self.fillListData");

        // One query serves both modes; getSourceDatabase picks the source database.
        listData = new SelfDataSource().queryWithUri(context, getSourceDatabase(), SelfQueries.allSelfQuery());

        logger.logInfo("get Self = " + listData.size());
        return listData.size() > 0;
    }

}
