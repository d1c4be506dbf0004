package app.backup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.birthdays.sql.SqlQueries.LinkedContactsQueries;
import app.linked.LinkedContactData;
import app.loader.LinkedContactsDataSource;

// Backup and restore of the linked_contacts table
public class LinkedContactsBackupTask extends ListBackupTask {

    public LinkedContactsBackupTask(final Context context, final String file, final BackupMode mode) {
        super(context, file, mode);
    }

    /** {@inheritDoc} */
    @Override
    protected boolean ensureTable() {
        // if table not exist then create it
        return createTable("linked_contacts", LinkedContactsQueries.createTableSql());
    }

    /** {@inheritDoc} */
    @Override
    protected void writeRows(final SQLiteDatabase database) {

        // чистим всю таблицу
        if (isRestoreMode()) {
            // The table is replaced, not merged. This runs only when the loaded list is not empty,
            // so an empty backup leaves the existing rows.
            int delrow = database.delete("linked_contacts", null, null);
            logger.logInfo("delrow = " + delrow);
        }

        for (final LinkedContactData record : (List<LinkedContactData>) listData) {
            logger.logInfo("insert hash_contacts = " + record.getHashContacts());
            try {
                // A failed insert is logged and skipped. In restore mode, that row is then
                // missing, because the table was already cleared.
                database.insertOrThrow("linked_contacts", LinkedContactsQueries.columns, record.toContentValues());
            } catch (Exception ex) {
                logger.logException(ex);
            }
        }
    }

    /**
     * Load records from need table
     *
     * @return True if records was load
     */
    protected boolean loadLinkedContacts() {
        logger.logInfo("LinkedContacts.fillListData");
        // The same query serves both modes; getSourceDatabase picks the source database.
        listData = new LinkedContactsDataSource().queryWithUri(context, getSourceDatabase(), LinkedContactsQueries.allLinksSortedQuery());

        logger.logInfo("get LinkedContacts = " + listData.size());
        return listData.size() > 0;
    }
}
