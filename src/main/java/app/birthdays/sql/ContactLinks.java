/*
 * Writes column changes to one row of table self through a shared update helper. delete removes
 * that row after saveLink has run for it.
 */
package app.birthdays.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.ExternalSqliteHelper;

/**
 * Changes to one own entry (table self) by its id.
 */
public abstract class ContactLinks {

    public static boolean updateFlag(Context context, int id, String column, boolean value) {
        ContentValues values = new ContentValues();
        // SQLite stores the boolean as 1 or 0.
        values.put(column, value);
        return updateSelf(context, id, values);
    }

    /**
     * Removes the date of death.
     */
    public static boolean clearDeath(Context context, int id) {
        ContentValues values = new ContentValues();
        // All three columns are set to 0 in one update.
        values.put("NY2", 0);
        values.put("NM2", 0);
        values.put("ND2", 0);
        return updateSelf(context, id, values);
    }

    /**
     * Deletes the entry and its linked contacts.
     */
    public static boolean delete(Context context, int id) {
        // saveLink runs first, while the row still exists.
        SqlQueries.LinkedContactsQueries.saveLink(context, id);
        return BirthdaysDatabase.deleteRows(context, "self", "_id", id);
    }

    private static boolean updateSelf(Context context, int id, ContentValues values) {
        try (ExternalSqliteHelper helper = BirthdaysDatabase.openWritable(context)) {
            SQLiteDatabase db = helper.openDatabase();
            // Returns false when the database can't be opened or no row has that _id.
            // try-with-resources closes the helper on every path.
            return db != null && db.update("self", values, "_id=?", new String[]{String.valueOf(id)}) > 0;
        }
    }
}
