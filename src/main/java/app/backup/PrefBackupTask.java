package app.backup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.birthdays.sql.SqlQueries.PrefQueries;
import app.database.ExternalSqliteHelper;
import app.prefs3.PrefsSnapshot;
import app.prefs3.WidgetPrefsReader;
import app.util2.AppUtils;

/**
 * [РУС]
 * Резервное копирование и восстановление настроек через таблицу pref.
 * <p> </p>
 * [ENG] Backup and restore of the shared settings through the table pref.
 *
 * <p>
 * [ENG] When saving, every key is written as a row. When restoring, the rows are grouped by name
 * and the preferences are set from each key, value pair.
 * </p>
 *
 * @see BaseBackupTask
 */

public class PrefBackupTask extends ListBackupTask {


    public PrefBackupTask(final Context context, final String file, final BackupMode mode) {
        super(context, file, mode);
    }

    /**
     * Ensure that database table cteated
     *
     * @return False if is error, True - success
     */
    @Override
    protected boolean ensureTable() {
        // if table not exist then create it
        return createTable("pref", PrefQueries.createTableSql());
    }

    /**
     * Iterate listData and write element
     *
     * @param database database to write into
     */
    @Override
    protected void writeRows(final SQLiteDatabase database) {


        // snapshots to restore
        final List<PrefsSnapshot> prefs =  isSaveMode() ? new ArrayList<>(0) : new ArrayList<>(listData.size());

        for (final PrefsSnapshot prefData : (List<PrefsSnapshot>) listData) {

            logger.logInfo("prefData = " + prefData.getName());

            // установим каждый ключ для записи
            if (isSaveMode()) {
                // One ContentValues is reused, and each put overwrites the same three columns. For
                // example, a snapshot "main" with 3 keys gives 3 rows, each named "main".
                var values = new ContentValues();
                // one row per key
                for (Map.Entry entry : (Set<Map.Entry>) prefData.getValues().entrySet()) {
                    String key = (String) entry.getKey();
                    Object val = entry.getValue();

                    values.put("name", prefData.getName());
                    values.put("key", key);
                    // Every value is stored as text, so its original type is not kept, and restore
                    // reads back strings.
                    values.put("val", AppUtils.toStringOrEmpty(val));

                    try {
                        database.insertOrThrow("pref", PrefQueries.columns, values);
                    } catch (SQLException ex) {
                        logger.logException(ex);
                    }
                }
            } else {
                prefs.add(prefData);
            }

        }

        // restore prefs if have data
        if (isRestoreMode() && prefs.size() > 0) {
            logger.logInfo("importPref ...");
            WidgetPrefsReader.withSnapshots(context, prefs).applyPreferences();
        }
    }

    /**
     * Load records from need table
     *
     * @return True if records was load
     */
    protected boolean loadPrefs() {
        logger.logInfo("fillListData Pref ...");

        // handle backup mode
        if (isSaveMode()) {
            // Save mode reads the current preferences, not a database.
            listData = WidgetPrefsReader.fromCurrentPrefs(context).getSnapshots();
        } else {
            // get unique names from table Pref and for each name created row
            var names = new ArrayList<String>(0);

            // not save mode select files
            try (ExternalSqliteHelper database = getSourceDatabase()) {

                // filling temporary list with values for result selection
                try (final Cursor cursorName = database.rawQuery(PrefQueries.distinctNamesQuery())) {

                    // With no rows, names stays empty and listData stays unchanged.
                    if (cursorName != null && cursorName.moveToFirst() && cursorName.getCount() > 0) {
                        names = new ArrayList<>(cursorName.getCount());
                        while (!cursorName.isAfterLast()) {
                            // get value by column index
                            int indexName = cursorName.getColumnIndex("name");
                            // A row without a "name" column is skipped.
                            if (indexName > -1) names.add(cursorName.getString(indexName));
                            // move next line
                            cursorName.moveToNext();
                        }
                    }

                }

                // Each name runs its own query on the same open database.
                if (names.size() > 0) {

                    // for each name get values to<key, val>
                    for (final String dob : names) {

                        // A new map for each name, so keys never carry over between snapshots.
                        var data = new HashMap<String, String>();

                        // filter key values by selected name
                        try (final Cursor cursor = database.rawQuery(PrefQueries.prefByNameQuery(dob)))
                        {
                            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                                while (!cursor.isAfterLast()) {
                                    // get key
                                    int indexKey = cursor.getColumnIndex("key");
                                    // A missing key column gives an empty key, which is dropped
                                    // below. An empty value is kept.
                                    String key = indexKey > -1 ? cursor.getString(indexKey) : "";

                                    // get value
                                    int indexVal = cursor.getColumnIndex("val");
                                    String val = indexVal > -1 ? cursor.getString(indexVal) : "";

                                    // sorting bad prefs
                                    if (!TextUtils.isEmpty(key))
                                        data.put(key, val);
                                    // move next line
                                    cursor.moveToNext();
                                }

                            }
                        }
                        // A name whose rows give no usable key still adds a snapshot, with an
                        // empty map.
                        listData.add(new PrefsSnapshot(dob, data));
                    }
                }
            }

        }


        logger.logInfo("get pref = " + listData.size());
        // In restore mode, this is true as soon as one distinct name was found.
        return listData.size() > 0;
    }

}
