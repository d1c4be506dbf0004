/*
 * Walks the own entries. init reads their ids from table self, keeps those that ItemPredicate
 * accepts, and hands each to ItemConsumer. processContact recomputes one entry from the same
 * database and writes the row back.
 */
package app.birthdays.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.birthdays.model.ContactItem;
import app.database.ExternalSqliteHelper;
import app.loader.SelfDataSource;
import app.log.AppLogger;
import app.prefs.AppSettings;

/**
 * Refreshes the own entries shown in the widgets (names day and avatar) before the contacts are
 * imported.
 */
public abstract class ContactsWidgetHelper {

    public static void init(Context context) {
        new SelfDataSource().queryIds(context, SqlQueries.SelfQueries.allSelfQuery()).stream()
                .filter(new ItemPredicate())
                .forEach(new ItemConsumer(AppLogger.getInstance(), context, AppSettings.getInstance()));
    }

    /**
     * Recomputes the entry's names day and avatar and writes the row back.
     */
    public static void processContact(AppLogger logger, Context context, AppSettings settings, ContactItem item) {
        try (ExternalSqliteHelper helper = BirthdaysDatabase.openWritable(context)) {
            SQLiteDatabase db = helper.openDatabase();
            // With no database it returns without updating or logging.
            if (db == null) return;
            item.refresh(db);
            int rows = db.update("self", item.toContentValues(), "_id=?", new String[]{String.valueOf(item.getRowId())});
            // rows is 0 when no row has that _id, and 1 when the row was updated.
            logger.logInfo("ContactsWidgetHelper.processContact _id = " + item.getRowId() + " > " + rows);
        }
    }
}
