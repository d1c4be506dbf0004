/*
 * Rebuilds the local "contacts" table from the device's contact events, and offers static helpers
 * that update or reset single rows of it. fillTable first reads the rows that carry a manual names
 * flag or an exclusion flag, because those rows are about to be lost. It then deletes every row,
 * walks the contact-event cursor, resolves names data for each event through NamesRepository, and
 * inserts the new rows. While doing so it carries the saved flags over by looking up keys built
 * with ContactEvent.create. The row helpers turn a contact id into the Hash value through
 * getContactHash and match rows on Hash, EventType and EventTypeLabel. Each operation opens its
 * own writable helper from BirthdaysDatabase and closes it with try-with-resources.
 */
package app.birthdays.sql;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.birthdays.model.ContactEvent;
import app.birthdays.model.ZodiacSign;

import app.log.AppLogger;
import app.database.ExternalSqliteHelper;
import app.prefs.AppSettings;
import app.prefs.ContactsVersionTracker;
import app.loader.ContactsDataSource;

import app.util2.AppUtils;
import app.util2.ArrayUtils;
import app.util2.BitmapUtil;
import app.util2.ContactsUtils;
import app.util2.DateParser;

/**
 * Заполнение таблицы контактов
 */
public final class ContactsFiller
{
    private final Context context;
    private final AppLogger logger;

    public ContactsFiller(Context context)
    {
        this.context = context;
        logger = AppLogger.getInstance();
    }

    /**
     * Заполнение таблицы контактов
     */
    private String fillTable()
    {
        // проверим, разрешено ли использование контактов
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED)
            return "ERROR";

        // Only reached when READ_CONTACTS is granted; otherwise the method returns "ERROR" before
        // touching the table or the contacts version tracker.
        logger.logInfo("----- Contacts.fill_table -----");

        // сохранить в списке заданные вручную даты рождения
        List<ContactEvent> list_dc_flag = selectManualSetFlagged();
        // This snapshot must be read before the table is cleared below, otherwise manually chosen
        // names would be wiped on every refill.
        logger.logInfo("list_dc_flag.size = " + list_dc_flag.size());

        // сохранить в списке исключаемые
        List<ContactEvent> list_dc_exclude_notify = selectExcludedFromNotify();
        // Exclusion flags are saved for the same reason and copied onto the new rows whose key
        // matches.
        logger.logInfo("list_dc_exclude_notify.size = " + list_dc_exclude_notify.size());
        List<ContactEvent> list_dc_exclude_widget = selectExcludedFromWidget();
        logger.logInfo("list_dc_exclude_widget.size = " + list_dc_exclude_widget.size());

        // считать контакты
        Cursor cur = ContactsUtils.getContactEvents(context);
        // A null cursor ends the method with "ERROR" and leaves the existing table and version
        // untouched.
        if (cur == null)
        {
            if (cur != null) cur.close();
            return "ERROR";
        }

        // записать контакты в БД
        List<ContactEvent> list_data_contact_for_insert = new ArrayList<>(cur.getCount());
        // An empty cursor skips the whole database block, so the table is not cleared, yet the
        // version tracker is still updated and the result is "EMPTY".
        if (cur.moveToFirst() && cur.getCount() > 0)
        {
            logger.logInfo("cur.getCount()=" + cur.getCount());

            // Получим базу данных
            try(ExternalSqliteHelper helper = BirthdaysDatabase.openWritable(context))
            {
                // The inner resource closes the database before the outer helper is closed.
                try(SQLiteDatabase db = helper.openDatabase())
                {
                    // This path closes the cursor itself and returns early, so the contacts
                    // version is not updated here.
                    if (db == null)
                    {
                        logger.logInfo("error: db == null");
                        cur.close();
                        return "ERROR";
                    }
                    
                    // очищение таблицы contacts
                    boolean res_delete = helper.execute(SqlQueries.ContactsQueries.deleteAllSql());

                    // If clearing fails, no rows are inserted and the method falls through to
                    // return "EMPTY".
                    if (res_delete)
                    {
                        logger.logInfo("table was cleared. begin cursor contacts ...");

                        // добавление записей
                        ContactEvent cdc = null;
                        StringBuilder sb_log = new StringBuilder(); // строковое представление данных
                        AppSettings settings = AppSettings.getInstance();
                        // Read once per fill and passed to DateParser for every row.
                        boolean autoGender = settings.isAutoGender();

                        // The row-level catch below makes sure moveToNext still runs after a
                        // failing row, so one bad contact cannot stop the loop.
                        while(!cur.isAfterLast())
                        {
                            try
                            {
                                // A fresh builder per row keeps each log line limited to that row.
                                sb_log = new StringBuilder();

                                // Cursor columns as used here: 0 display name, 1 contact id, 2
                                // date string, 3 event type, 4 type label, 5 account type, 6 photo
                                // marker.
                                String id_contact = cur.getString(1);
                                sb_log.append("id_contact=").append(id_contact).append(",");

                                // The constructor call below reads indexes 0 to 3 of this array,
                                // so a shorter array throws and the row is skipped by the
                                // row-level catch.
                                String[] info_contact = ContactsUtils.getContactFullName(this.context, id_contact);
                                String fio = ArrayUtils.join(info_contact, " ");
                                sb_log.append("FIO=").append(fio).append(",");

                                String dt = cur.getString(2);// строка даты
                                // Only the word "date" is logged, not the raw date string.
                                sb_log.append("date").append(",");

                                // значения события рождения
                                int ndy = 0, ndm = 0, ndd = 1;

                                // An empty date keeps year 0, month 0, day 1. Missing parts fall
                                // back the same way: a two-element result such as {"1990","5"}
                                // gives year 1990, month 5 and day 1.
                                if (!TextUtils.isEmpty(dt))
                                {
                                    String[] arr_date = DateParser.parseDateParts(context, dt, autoGender);
                                    ndy = arr_date.length > 0 ? AppUtils.parseIntOr(arr_date[0], 0) : 0;
                                    ndm = arr_date.length > 1 ? AppUtils.parseIntOr(arr_date[1], 0) : 0;
                                    ndd = arr_date.length > 2 ? AppUtils.parseIntOr(arr_date[2], 1) : 1;
                                }

                                sb_log.append("NY=").append(ndy).append(",")
                                        .append("NM=").append(ndm).append(",")
                                        .append("ND=").append(ndd).append(",");


                                // Compared with Event.TYPE_BIRTHDAY below to decide whether names
                                // are looked up automatically.
                                int eventType = cur.getInt(3);
                                sb_log.append("eventType=").append(eventType).append(",");

                                String eventTypeLabel = cur.getString(4);
                                sb_log.append("eventTypeLabel=").append(eventTypeLabel).append(",");

                                String displayName = cur.getString(0);
                                sb_log.append("displayName=").append(displayName).append(",");

                                String accountType = cur.getString(5);
                                sb_log.append("accountType=").append(accountType).append(",");

                                // ключ для поиска контакта в списках
                                cdc = ContactEvent.create(context, id_contact, eventType, eventTypeLabel);

                                // поиск совпадения контакта в БД
                                int index = list_dc_flag.indexOf(cdc);
                                // 1 means this contact and event were in the manual-flag snapshot
                                // taken before the table was cleared.
                                int flag_names_set =  index == -1 ? 0 : 1;
                                sb_log.append("flag_names_set=").append(flag_names_set).append(",");

                                // These defaults stay in place for events that are neither
                                // birthdays nor manually flagged, so such rows get names id 0 and
                                // gender -1.
                                int id_names = 0;
                                int id_names_nm = 0;
                                int id_names_nd = 0;
                                int namesGender = -1;

                                // определить id персоны -- найти совпадение контакта и берём его запись, или определяем новый id
                                if (flag_names_set == 0 && eventType == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)   // если не было выставлено вручную названий дней рождения
                                {
                                    // создаём объект Names на основе введённых данных
                                    NamesRepository names = NamesRepository.createWithDatabase(context, fio, ndy, ndm, ndd, db);
                                    // Automatic lookup from the joined full name and the parsed
                                    // birth date.
                                    id_names = names.getPersonId();
                                    id_names_nm = names.getMonthDay()[0];
                                    id_names_nd = names.getMonthDay()[1];
                                    namesGender = names.getGender();
                                }
                                else
                                {
                                    // пытаемся создать объект Names на основе найденной записи: берём id_names, обновляем данные рождения (существует id имени в БД)
                                    if (flag_names_set == 1)
                                    {
                                        // Reuses the names id saved for the matching row, whatever
                                        // the event type, so a manual choice survives the rebuild
                                        // while the date parts are refreshed.
                                        int saved_id_names = list_dc_flag.get(index).getNamesId();
                                        sb_log.append("id_names=").append(saved_id_names).append(",");
                                        NamesRepository names = NamesRepository.createWithDatabase(context, saved_id_names, ndy, ndm, ndd, db);
                                        id_names = names.getPersonId();
                                        id_names_nm = names.getMonthDay()[0];
                                        id_names_nd = names.getMonthDay()[1];
                                        namesGender = names.getGender();
                                    }
                                }

                                sb_log.append("Names_id=").append(id_names).append(",");

                                // взять данные исключения
                                boolean flagExcludeNotify = list_dc_exclude_notify.indexOf(cdc) != -1;
                                boolean flagExcludeWidget = list_dc_exclude_widget.indexOf(cdc) != -1;

                                sb_log.append("FlagExcludeNotify=").append(flagExcludeNotify).append(",");
                                sb_log.append("FlagExcludeWidget=").append(flagExcludeWidget).append(",");

                                byte[] photo = null;

                                // не открывать фото, если его нет
                                boolean has_photo = cur.getString(6) != null;

                                if (has_photo)
                                {
                                    // A non-numeric contact id makes this throw, and the row-level
                                    // catch skips the row.
                                    Bitmap bmp = ContactsUtils.getContactPhotoBitmap(this.context, AppUtils.parseInt(id_contact));

                                    if (bmp != null)
                                        photo = BitmapUtil.toByteArray(bmp);
                                }
                                
                                sb_log.append("(photo!=null)=").append(photo != null).append(",");

                                // получим знак зодиака по дате
                                ZodiacSign zd = new ZodiacSign(context, ndm, ndd);

                                // Computed from month and day only; undated events reach it with
                                // month 0 and day 1.
                                sb_log.append("dataZodiac=").append(zd).append(",");

                                // объект для заполнения таблицы contacts
                                cdc = new ContactEvent(this.context, id_contact,
                                        info_contact[0], info_contact[1], info_contact[2], info_contact[3],
                                        displayName, photo,
                                        ndy, ndm, ndd,
                                        id_names, id_names_nm, id_names_nd, namesGender,
                                        eventType, eventTypeLabel, accountType, flag_names_set,
                                        flagExcludeNotify, flagExcludeWidget, zd.getSignId());

                                // поиск дубля записи
                                index = list_data_contact_for_insert.indexOf(cdc);
                                // This lookup uses the fully built row, unlike the key-only
                                // lookups above, so it matches against rows already inserted in
                                // this pass.
                                sb_log.append("index_povtora=").append(index).append(",");
                                
                                // A row equal to one already inserted is skipped. The list
                                // therefore works both as the duplicate filter and as the count
                                // behind the method's result.
                                if (index != -1)    // если такая запись уже сохранена, то не сохранять
                                {
                                    sb_log.append("not insert");
                                }
                                else    // иначе сохраняем запись
                                {
                                    sb_log.append("insert").append(",");

                                    try
                                    {
                                        // insertOrThrow raises SQLException instead of returning
                                        // -1 on failure; the catch below logs it and the row is
                                        // not added to the list.
                                        long result = db.insertOrThrow("contacts", SqlQueries.ContactsQueries.columns, cdc.toContentValues());
                                        sb_log.append("result=").append(result);
                                        // Only rows actually written count toward "SUCCESS".
                                        if (result > -1)    // добавляем лишь вставленные в БД
                                            list_data_contact_for_insert.add(cdc);
                                    }
                                    catch (SQLException ex)
                                    {
                                        logger.logError(ex, "db.insert");
                                    }
                                }
                            }
                            catch (Exception ex)
                            {
                                logger.logException(ex);
                            }

                            // Logged even when the row failed, showing how far processing got.
                            logger.logInfo("cursor data: " + sb_log);
                            cur.moveToNext();
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                // Failures while opening the helper or the database land here; the cursor is still
                // closed below.
                logger.logError(ex, "Contacts.fill_table");
            }
        }
        
        // Closes the cursor on every path that reaches this point, including an empty cursor and a
        // failed clear.
        cur.close();

        // обновим версию контактов
        new ContactsVersionTracker(context).update();
        logger.logInfo("finish fill_table list.size()=" + list_data_contact_for_insert.size());

        // "SUCCESS" needs at least one inserted row; an empty cursor, a failed clear or
        // all-failing rows give "EMPTY".
        return list_data_contact_for_insert.size() > 0 ? "SUCCESS" : "EMPTY";
    }

    // статическая обёртка для заполнения таблицы контактов
    public static String fill(Context context)
    {
        // Runs before the table is rebuilt.
        ContactsWidgetHelper.init(context);
        return new ContactsFiller(context).fillTable();
    }

    /**
     * установить значение boolean-поля по хэшу контакта
     */
    public static boolean setBooleanColumn(Context context, String hash, int eventType, String eventTypeLabel, String column, boolean value)
    {
        // The single boolean column becomes the only value in the UPDATE built by updateRow.
        ContentValues values = new ContentValues();
        values.put(column, value);
        return updateRow(context, hash, eventType, eventTypeLabel, values);
    }

    /**
     * обновление значений boolean-полей таблицы contacts
     */
    public static boolean updateBoolean(Context context, int contactId, int eventType, String eventTypeLabel, String column, boolean value)
    {
        // When the permission is missing the hash is null, and updateRow returns false without
        // opening the database.
        String hash = getContactHash(context, contactId);
        return setBooleanColumn(context, hash, eventType, eventTypeLabel, column, value);
    }

    /**
     * get contact hash
     *
     * @param contactId Contact Id
     * @return Contact Hash
     */
    public static String getContactHash(Context context, int contactId)
    {
        // permission check
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED)
            return null;

        // The value returned here is what the Hash column is matched against in updateRow and
        // deleteRecord.
        return ContactsUtils.getPhonesByContactId(context, contactId);
    }

    /**
     * возвращает контакты, у которых задано ненулевое значение в указанном поле
     *
     * @param columnName - Имя поля
     * @return List of ContactEvent
     */
    private List<ContactEvent> selectNotSet(String columnName)
    {
        // IFNULL(col,0) turns NULL into 0, so the query keeps rows whose column is neither NULL
        // nor 0. For example, a flag of 1 is selected, while NULL and 0 are not. The column name
        // is formatted straight into the SQL.
        return queryContacts(String.format("SELECT * FROM %s WHERE NOT IFNULL(%s,0)=0",
                "contacts",
                columnName));
    }

    // сохранить в списке исключаемые
    private List<ContactEvent> selectExcludedFromNotify()
    {
        // Rows with FlagExcludeNotify set; used to restore that flag after the table is cleared.
        return selectNotSet("FlagExcludeNotify");
    }

    private List<ContactEvent> selectExcludedFromWidget()
    {
        // Rows with FlagExcludeWidget set; used to restore that flag after the table is cleared.
        return selectNotSet("FlagExcludeWidget");
    }

    /**
     * return contacts list
     *
     * @param q SQL query
     * @return  List of ContactEvent
     */
    private List<ContactEvent> queryContacts(String q)
    {
        // A new data source is created per query; queryIds yields the key objects that fillTable
        // matches with indexOf.
        return new ContactsDataSource().queryIds(context, q);
    }

    /**
     * возвращает контакты с флагом ручной установки имени
     */
    private List<ContactEvent> selectManualSetFlagged()
    {
        // These are the rows whose names id fillTable keeps instead of looking it up again.
        return selectNotSet("Names_id_FlagManualSet");
    }

    /**
     * Записать имя для контакта
     *
     * @param contactId Contact Id
     * @param names Names object
     * @return TRUE if name object successfully saved
     */
    public static boolean updateNames(Context context, int contactId, int eventType, String eventTypeLabel, NamesRepository names)
    {
        // Resolves the contact's hash first; a null hash makes updateRow return false.
        String phone = getContactHash(context, contactId);
        return updateNamesRow(context, phone, eventType, eventTypeLabel, names);
    }

    /**
     * Записать имя для хэша (объектом Name)
     *
     * @param contactHash Contact hash
     * @param names Names object
     * @return TRUE if name object successfully saved
     */
    public static boolean updateNamesRow(Context context, String contactHash,
                                         int eventType, String eventTypeLabel,
                                         NamesRepository names)
    {
        // A null names object is rejected before any database access.
        if(names == null)
            return false;
        // Person id 0 means no names entry was found, which is also the default fillTable stores.
        if(names.getPersonId() == 0)
            return false;

        ContentValues values = new ContentValues();
        values.put("Names_id", names.getPersonId());
        // getMonthDay holds the month at index 0 and the day at index 1, as in fillTable.
        values.put("Names_ND", names.getMonthDay()[1]);
        values.put("Names_NM", names.getMonthDay()[0]);
        values.put("Names_Gender", names.getGender());
        // Setting this flag makes the next fillTable keep this names id instead of looking it up
        // again.
        values.put("Names_id_FlagManualSet", 1);

        return updateRow(context, contactHash, eventType, eventTypeLabel, values);
    }

    /**
     * Очистить все данные о дне рождения для контакта
     *
     * @param contactId Contact Id
     * @return TRUE if successfully deleted
     */
    public static boolean deleteContact(Context context, int contactId, int eventType, String eventTypeLabel)
    {
        // Resolves the hash the same way as the update helpers; an empty result makes deleteRecord
        // return false.
        String phone = getContactHash(context, contactId);
        return deleteRecord(context, phone, eventType, eventTypeLabel);
    }

    /**
     * удалить запись (данные в БД) контакта
     * поля будут сброшены по хэшу (телефону)
     *
     * @param contactHash Contact Hash
     * @return TRUE if record successfully deleted
     */
    public static boolean deleteRecord(Context context, String contactHash, int eventType, String eventTypeLabel)
    {
        // A null or empty hash returns false without opening the database.
        if (TextUtils.isEmpty(contactHash))
            return false;
        
        try (ExternalSqliteHelper helper = BirthdaysDatabase.openWritable(context))
        {
            // The reset statement is built from the same hash, event type and label that identify
            // the row; the result is whatever execute reports.
            String sql = SqlQueries.ContactsQueries.resetNamesSql(contactHash, eventType, eventTypeLabel);
            return helper.execute(sql);
        }
    }

    /**
     * обновление полей таблицы contacts по хэшу контакта (телефону)
     */
    private static boolean updateRow(Context context, String contactHash, int eventType, String eventTypeLabel, ContentValues values)
    {
        // A null or empty hash, for example from a denied contacts permission, returns false
        // before the database is opened.
        if (TextUtils.isEmpty(contactHash))
            return false;

        int res_update = 0;

        AppLogger logger = AppLogger.getInstance();

        try (ExternalSqliteHelper open_helper = BirthdaysDatabase.openWritable(context))
        {
            try (SQLiteDatabase db = open_helper.openDatabase())
            {
                // A null database returns false with nothing updated.
                if (db == null)
                    return false;

                // выполнить UPDATE
                try
                {
                    // A stored NULL label compares as "" here, so a call with a null label still
                    // matches rows whose label column is NULL.
                    String whereClause = String.format("%s=? AND %s=? AND IFNULL(%s,'')=?",
                            "Hash",
                            "EventType",
                            "EventTypeLabel");

                    // пустая метка сравнивается с IFNULL(...,'')
                    String[] args = new String[]{
                            contactHash,
                            String.valueOf(eventType),
                            eventTypeLabel == null ? "" : eventTypeLabel
                    };

                    // Returns the number of rows changed; every row sharing this hash, type and
                    // label is updated.
                    res_update = db.update("contacts",
                            values, whereClause, args);
                }
                catch (Exception ex)
                {
                    // After a failed UPDATE, res_update stays 0 and the method returns false.
                    logger.logError(ex, "Contacts.table_update");
                }
            }
        }

        logger.logInfo("Contacts.table_update row = " + res_update);

        // True when at least one row was changed.
        return res_update > 0;
    }
}
