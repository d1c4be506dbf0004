package app.backup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.birthdays.model.ContactEventRow;
import app.birthdays.sql.ContactsFiller;
import app.birthdays.sql.NamesRepository;
import app.birthdays.sql.SqlQueries.ContactsSettingsQueries;
import app.loader.ContactsSettingsDataSource;
import ru.ixmevia.birthdays.data.BirthdayItem;
import ru.ixmevia.birthdays.data.DataBirthdays;

/**
 * Backup and Restore
 * Table Contacts Settings
 *
 * [РУС]
 * СОХРАНЯЕТ И ВОССТАНАВЛИВАЕТ ТАБЛИЦУ contacts_settings
 * <p> </p>
 * [ENG] SAVE AND RESTORE TABLE contacts_settings
 *
 * [РУС]
 * При сохранении строки копируются в файл резервной копии.
 * При восстановлении по ним обновляются контакты.
 * <p> </p>
 * [ENG] When saving, the rows are copied into the backup file.
 * When restoring, the contacts are updated from them.
 *
 * @see BaseBackupTask
 * @see ContactsSettingsDataSource
 */

public class ContactsBackupTask extends ListBackupTask {


    public ContactsBackupTask(final Context context, final String file, final BackupMode mode) {
        super(context, file, mode);
    }

    /**
     * Update contact record
     * in table birthdays
     */
    private boolean updateContact(final ContactEventRow item) {

        if (item == null) return false;
        // сначала восстановим в контакт дату рождения
        // найдем запись
        BirthdayItem record = DataBirthdays.findRecord(context, item.countContacts(context), 0, item.getEventType(), item.getEventTypeLabel());
        // проверяем есть ли запись о каком то событии
        if (record == null) return false;
        // The three elements are passed to NamesRepository.create in the same order.
        int[] dateArray = record.getDateTriple();

        NamesRepository contact = NamesRepository.create(context, item.getIdNames(), dateArray[0], dateArray[1], dateArray[2]);
        boolean contactUpdate = ContactsFiller.updateNamesRow(context, item.getHashes(), item.getEventType(), item.getEventTypeLabel(), contact);

        // the flags are only written after the contact was updated
        boolean settingsUpdate = contactUpdate
                && ContactsFiller.setBooleanColumn(context, item.getHashes(), item.getEventType(), item.getEventTypeLabel(), "FlagExcludeNotify", item.isExcludeNotify())
                && ContactsFiller.setBooleanColumn(context, item.getHashes(), item.getEventType(), item.getEventTypeLabel(), "FlagExcludeWidget", item.isExcludeWidget());

        // The row counts as restored only when the contact and both flags were updated.
        if (!contactUpdate) return false;
        if (!settingsUpdate) return false;

        return true;
    }

    /** {@inheritDoc} */
    @Override
    protected boolean ensureTable() {
        // if table not exist then create it
        return createTable("contacts_settings", ContactsSettingsQueries.createTableSql());
    }

    /** {@inheritDoc} */
    @Override
    protected void writeRows(final SQLiteDatabase database) {
        // listData holds ContactEventRow items only after loadContacts has filled it.
        for (final ContactEventRow row : (List<ContactEventRow>) listData) {

            if (isSaveMode()) {
                // [РУС] В этом режиме строки копируются в файл резервной копии
                // [ENG] In this mode, the rows are copied into the backup file
                logger.logInfo("insert hash_contacts = " + row.getHashes());
                try {
                    // A failed insert is logged and the loop goes on, so one bad row does not stop
                    // the others.
                    database.insertOrThrow("contacts_settings", ContactsSettingsQueries.columns, row.toContentValues());
                } catch (Exception ex) {
                    logger.logException(ex);
                }
            } else {
                // [ENG] When restoring:
                // 1. Updates the date of the contact (day, month, year)
                // 2. Updates the flags of the contact:
                //    FlagExcludeNotify - Flag for excluding reminders
                //    FlagExcludeWidget - Flag to exclude widget
                logger.logInfo("update contacts.hash = " + row.getHashes());
                // Restore inserts no rows into contacts_settings. It updates matching contacts,
                // and rows with no match are only logged.
                if (updateContact(row)) {
                    logger.logInfo("update contacts success");
                } else {
                    logger.logInfo("update contacts error");
                }
            }
        }
    }

    /**
     * Load records from need table
     *
     * @return True if records was load
     */
    protected boolean loadContacts() {
        // Saving uses the visible contacts query; restoring reads all settings rows from the
        // backup file.
        String query = isSaveMode() ? ContactsSettingsQueries.visibleContactsQuery() : ContactsSettingsQueries.allSettingsQuery();

        logger.logInfo("ContactsSettings.fillListData");
        listData = new ContactsSettingsDataSource().queryWithUri(context, getSourceDatabase(), query);

        logger.logInfo("get ContactsSettings = " + listData.size());
        // An empty result returns false, and saveListData later writes nothing for this task.
        return listData.size() > 0;
    }

}
