/*
 * Looks up a zodiac sign id and name for a day and month in the birthdays database, once, in the
 * constructor, and keeps them in final fields. The query also depends on the calendar option
 * stored in AppSettings. When the lookup is skipped, finds no row or fails, the id stays -1 and
 * the name stays null.
 */
package app.birthdays.model;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.SqlQueries;
import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.prefs.AppSettings;

public class ZodiacSign {
    private final int signId;
    private final String signName;

    public ZodiacSign(Context context, int day, int month) {
        String signName = null;
        int signId = -1;
        // A zero day or month makes the product 0 and skips the query: for example, day 15 with
        // month 0 gives 0.
        if (day * month > 0) {
            final AppLogger appLogger = AppLogger.getInstance();
            final String zodiakCalendarQuery = SqlQueries.ZodiacCalendarQueries.zodiakCalendarQuery(day, month, AppSettings.getInstance().getZodiacCalendarOption());
            // The helper and the cursor are both closed by try-with-resources, and SQL errors are
            // logged with the query text instead of being thrown.
            try (final ExternalSqliteHelper db = BirthdaysDatabase.openReadOnly(context)) {
                int columnIndex;
                try (final Cursor cursor = db.rawQuery(zodiakCalendarQuery)) {
                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        if ((columnIndex = cursor.getColumnIndex("id")) > -1) {
                            signId = cursor.getInt(columnIndex);
                        }
                        if ((columnIndex = cursor.getColumnIndex(SqlQueries.ZodiacCalendarQueries.zodiakNameColumn())) > -1) {
                            signName = cursor.getString(columnIndex);
                        }
                    }
                }
            } catch (final SQLException ex) {
                appLogger.logWarning(ex, zodiakCalendarQuery);
            }
        }
        // The locals are copied into the final fields only here, so each field is assigned exactly
        // once whichever path was taken.
        this.signId = signId;
        this.signName = signName;
    }

    public int getSignId() {
        return this.signId;
    }

    public String getSignName() {
        return this.signName;
    }

    @Override
    public String toString() {
        return String.format("id = %s, znak = %s", this.signId, this.signName);
    }
}
