package app.backup;

import android.content.Context;
import android.net.Uri;

import app.preferences.AppPreferences;
import app.util2.FileUtils;

/**
 * Backup and restore database
 *
 * [РУС]
 * Задание используется для резервного копирования/восстановления базы данных.
 * <p> </p>
 * [ENG] The task is used for backup/recovery of the database.
 *
 * <p>
 * [ENG] The tables to handle are chosen by the list of ids.
 * <p> </p>
 *
 * [РУС]
 * Обрабатываемые таблицы выбираются по списку идентификаторов.
 */
public class BackupTask extends BaseBackupTask {

    private final Uri backupUri;
    private final SelfBackupTask selfTask;
    private final PrefBackupTask prefTask;
    private final ContactsBackupTask contactsTask;
    private final LinkedContactsBackupTask linkedContactsTask;
    private String listId;

    /**
     * The backup document's name becomes databaseName, so all four sub-tasks work on the database
     * file of that name. The id list comes from preferences unless restoreFromFile replaces it.
     */
    private BackupTask(final Context context, final Uri uri, final BackupMode type) {
        super(context, FileUtils.getDocumentName(context, uri), type);

        logger.logDebug("Backup", "file name = " + databaseName);
        backupUri = uri;
        selfTask = new SelfBackupTask(context, databaseName, type);
        prefTask = new PrefBackupTask(context, databaseName, type);
        contactsTask = new ContactsBackupTask(context, databaseName, type);
        linkedContactsTask = new LinkedContactsBackupTask(context, databaseName, type);
        listId = AppPreferences.getBackupListId(context);
    }

    /**
     * The copy direction follows the mode. If the local database path cannot be made into a URI,
     * the method returns false and nothing is copied.
     */
    private boolean copyDatabase() {
        var dbfile = getDbPath();
        var path2db = FileUtils.toUri(dbfile);
        if (path2db == null) return false;

        boolean copyResult;

        if (isSaveMode()) {
            logger.logInfo("copy DB into destination file ...");
            // main -> backup
            copyResult = FileUtils.copyFile(context, path2db, backupUri);
        } else {
            logger.logInfo("copy DB from select file ...");
            // backup -> main
            copyResult = FileUtils.copyFile(context, backupUri, path2db);
        }

        logger.logInfo("DB copied");
        return copyResult;
    }

    /**
     * Delete temporary bd
     */
    private void deleteDatabase() {
        var dbfile = getDbPath();

        logger.logInfo("deleting DB: path2db = " + dbfile);
        if (FileUtils.deleteFile(dbfile)) {
            logger.logInfo("database deleted!");
        }
    }

    /**
     * The chosen file is copied to the local database path first, so a failed copy ends the
     * restore before anything is written. Rows are loaded before that file is deleted; after that
     * they exist only in memory until clearListData writes them.
     */
    private boolean restore() {
        boolean success = true;

        if (!copyDatabase()) {
            success = false;
        } else if (!hasListData()) {
            success = false;
        } else {
            // destroy the copied database file
            deleteDatabase();

            // write data
            clearListData();
        }

        return success;
    }


    /**
     * Copy data from db file into master main
     *
     * @return True if data was write
     */
    public static boolean restoreFromFile(final Context context, final Uri path, final String listID) {
        // The given id list replaces the one read from preferences.
        BackupTask engine = new BackupTask(context, path, BackupMode.RESTORE);
        engine.listId = listID;
        return engine.restore();
    }


    /**
     * Order matters: rows are loaded from the app database, written into the file database, and
     * only then is the file copied out. With no rows, nothing is written or copied.
     */
    private boolean backupDatabase() {
        // вначале проверим, загружены ли данные в соответствии с режимом бд
        if (!hasListData()) return false;

        // write data
        clearListData();

        // fast copy
        return copyDatabase();
    }

    /**
     * Копирует базу данных, фактически создавая резервную копию
     *
     * @param path Path for copy
     * @return True if ok, false if error
     */
    public static boolean saveToFile(final Context context, final Uri path) {
        BackupTask engine = new BackupTask(context, path, BackupMode.SAVE);
        return engine.backupDatabase();
    }

    /**
     * Load records from need table
     *
     * @return True if records was load
     */
    protected boolean hasListData() {
        // one of data must be at least!
        int fill = 0;

        logger.logInfo("listID = " + listId);

        // An id matches only as ",n,", so the list needs a comma at both ends. For example,
        // ",0,2," selects self and contacts.
        if (listId.contains(",0,")) {
            fill += selfTask.loadSelf() ? 1 : 0;
        }
        if (listId.contains(",1,")) {
            fill += prefTask.loadPrefs() ? 1 : 0;
        }
        if (listId.contains(",2,")) {
            fill += contactsTask.loadContacts() ? 1 : 0;
        }
        if (listId.contains(",3,")) {
            fill += linkedContactsTask.loadLinkedContacts() ? 1 : 0;
        }

        // One table with rows is enough; the others may be empty.
        var fillListData = (fill > 0);
        logger.logInfo("fillListData = " + fillListData);
        return fillListData;
    }



    /**
     * Write the loaded data of each table
     */
    protected void clearListData() {
        // Tasks that were not selected still hold their initial empty list, and saveListData skips
        // them.
        selfTask.saveListData();
        prefTask.saveListData();
        contactsTask.saveListData();
        linkedContactsTask.saveListData();
    }

}
