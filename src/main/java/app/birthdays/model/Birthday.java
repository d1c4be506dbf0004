/*
 * Models one record read from the birthdays database: a row id, two text fields and a short
 * description derived from the second. An instance is filled either from a cursor the caller has
 * already positioned or by querying one row by its id. The getters then build titles, an HTML
 * snippet and a zero-padded day code from that state, and sortByDayOfYear orders lists by that
 * code.
 */
package app.birthdays.model;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.List;
import java.util.Locale;

import ru.ixmevia.birthdays.R;

import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.SqlQueries;
import java.util.Collections;
import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.util2.AppUtils;
import app.util2.ColorUtils;
import app.util2.DateUtils;
import app.util2.ResourceUtils;

public class Birthday {

    private final Context context;
    private int rowId;
    private String name;
    private String surname;
    private String shortDescription;

    /**
     * Every field gets a non-null default, so a missing column or a failed query leaves empty
     * strings and row id 0 rather than nulls.
     */
    private Birthday(Context context) {
        this.context = context;
        this.rowId = 0;
        this.name = "";
        this.surname = "";
        this.shortDescription = "";
    }

    /**
     * A field is read only when the cursor has its column; an index of -1 skips the field and
     * keeps its current value. The cursor must already be on a row, and it is not moved here.
     */
    private void loadFromCursor(Cursor cursor) {
        int columnIndex;
        if ((columnIndex = cursor.getColumnIndex("NY")) > -1) {
            this.rowId = cursor.getInt(columnIndex);
        }
        if ((columnIndex = cursor.getColumnIndex(SqlQueries.WeddingQueries.weddingsLabel())) > -1) {
            // A null becomes "" and each newline becomes a space, so "Anna\nMaria" is stored as
            // "Anna Maria".
            this.name = (cursor.getString(columnIndex) == null) ? "" : cursor.getString(columnIndex).replaceAll("\\n", " ");
        }
        if ((columnIndex = cursor.getColumnIndex(SqlQueries.WeddingQueries.descriptionLabel())) > -1) {
            this.surname = (cursor.getString(columnIndex) == null) ? "" : cursor.getString(columnIndex).replaceAll("\\n", " ");
        }
        // This runs even when the description column was absent, and then works on the default "".
        this.shortDescription = AppUtils.joinLimitedParts(this.surname, ".", 2, false);
    }

    private void loadFromDatabase() {
        final AppLogger appLogger = AppLogger.getInstance();
        // The query is built from rowId, so rowId must be set before this runs, as loadById does.
        final String weddingsByYear = SqlQueries.WeddingQueries.weddingsByYear(rowId);
        appLogger.logInfo(weddingsByYear);
        try (final ExternalSqliteHelper db = BirthdaysDatabase.openReadOnly(context)) {
            try (final Cursor cursor = db.rawQuery(weddingsByYear)) {
                // Only the first row is read. An empty result leaves all fields at their defaults.
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    loadFromCursor(cursor);
                }
            }
        } catch (final SQLException ex) {
            // The error is logged with the SQL text and not rethrown, so the object keeps its
            // defaults.
            appLogger.logWarning(ex, weddingsByYear);
        }
    }

    private void loadById(final int i) {
        this.rowId = i;
        loadFromDatabase();
    }

    public static void sortByDayOfYear(final List<Birthday> list) {
        Collections.sort(list, new DayOfYearComparator());
    }

    public String getName() {
        return (this.name == null) ? "" : this.name;
    }

    public String getTitle() {
        return String.format("%s %s", this.getName(), this.context.getResources().getString(R.string.wedding));
    }

    public String getSurname() {
        return (this.surname == null) ? "" : this.surname;
    }

    public String getHtmlDescription() {
        return String.format("<font color=\"%s\">%s ...</font>", ColorUtils.toHex(ResourceUtils.getColorByName(this.context, "cDescription")), shortDescription);
    }

    public int getRowId() {
        return this.rowId;
    }

    /**
     * Zero-padding makes string order match numeric order: 7 gives "007" and 12 gives "012", so
     * "007" sorts first, whereas "7" would sort after "12".
     */
    public String getDayCode() {
        return String.format(Locale.ROOT, "%03d", this.rowId);
    }

    public String getFullTitle() {
        return String.format("%s - %s %s", DateUtils.formatWithUnit(this.context, this.rowId, DateUtils.PeriodUnit.YEAR),
                this.getName(), this.context.getResources().getString(R.string.wedding).toLowerCase(Locale.ROOT));
    }

    /**
     * The defaults are set first, then the row with this id is queried.
     */
    public Birthday(final Context context, final int n) {
        this(context);
        this.loadById(n);
    }

    /**
     * The caller owns the cursor and must have moved it to a row; nothing here closes it.
     */
    public Birthday(final Context context, final Cursor cursor) {
        this(context);
        this.loadFromCursor(cursor);
    }

}
