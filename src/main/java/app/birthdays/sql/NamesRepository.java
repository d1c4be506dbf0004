/*
 * Reads name-day data from the birthdays database. Static methods each open their own read-only
 * helper, then build display text (a name's list of dates, or its uppercased name with its
 * description) or hand off to the loader data sources. The factories create and createWithDatabase
 * run a single lookup inside the constructor, by name text or by name id. runQuery fills personId,
 * gender, monthDay and dateText, and the getters then read them. The constructor must call
 * ensureDatabase before the lookup, because runQuery does nothing while db is null.
 */
package app.birthdays.sql;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.birthdays.model.PersonName;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.htmlactivity.HtmlActivityNames;

import app.database.ExternalSqliteHelper;
import app.loader.NamesChildDataSource;
import app.loader.NamesGroupDataSource;
import app.log.AppLogger;
import app.util2.AppUtils;
import app.util2.ResourceUtils;

public class NamesRepository {

    /**
     * Holds {month, day} of the matched row. It stays {0, 0} when no row matched or the row had a
     * zero month or day.
     */
    private final int[] monthDay;
    private final Context context;
    /**
     * Non-null only when ensureDatabase opened a helper itself; the constructor closes it after
     * the lookup.
     */
    private BirthdaysDatabase helper;
    private SQLiteDatabase db;
    private final AppLogger logger;
    /**
     * Day followed by entry nm-1 of the month-name array, set only from a row where both month and
     * day are nonzero.
     */
    private String dateText;

    /**
     * -1 means no row supplied a gender column.
     */
    private int gender;
    private int personId;

    /**
     * A String idOrName searches by name and an Integer by name id. Any other value, null
     * included, leaves the defaults. When db2 is null a helper is opened here and closed after the
     * lookup, whether or not it ran a query.
     */
    private NamesRepository(Context context, Object idOrName, int year, int month, int day, SQLiteDatabase db2) {
        this.context = context;
        personId = 0;
        gender = -1;
        dateText = "";
        monthDay = new int[]{0, 0};
        helper = null;
        this.db = db2;
        logger = AppLogger.getInstance();
        // Must come first: without a database the query methods below return without doing
        // anything.
        ensureDatabase();
        if (idOrName instanceof String) {
            queryByName((String) idOrName, year, month, day);
        } else if (idOrName instanceof Integer) {
            queryByDate((int) (Integer) idOrName, year, month, day);
        }
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * Reads names_date rows for the id, ordered by month then day, and turns them into "prefix: 5
     * <month 3>, 12 <month 10>". Rows whose day or month is not positive are skipped. If rows
     * exist but none is usable, the text becomes "prefix: " plus the names_date_empty string. Id
     * 0, or a query that returns no rows, yields "".
     */
    public static String describeNamesOnDate(Context context, int nameId) {
        if (nameId == 0) {
            return "";
        }
        AppLogger logger = AppLogger.getInstance();
        StringBuilder resultText = new StringBuilder();

        int dayOfMonth;
        int monthOfYear;
        String[] monthArray = context.getResources().getStringArray(R.array.monthr);
        String datesColon = context.getResources().getString(R.string.names_prefix);
        String noDates = context.getResources().getString(R.string.names_date_empty);
        String namesDateQuery = SqlQueries.NamesQueries.namesDateQuery(nameId);
        try (ExternalSqliteHelper helper = BirthdaysDatabase.openReadOnly(context)) {
            try (Cursor cursor = helper.rawQuery(namesDateQuery)) {
                // When there are no rows this block is skipped, so the empty builder is returned
                // rather than the no-dates text.
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    while (!cursor.isAfterLast()) {
                        try {
                            // getColumnIndexOrThrow throws IllegalArgumentException for a missing
                            // column; the catch logs it and moves on to the next row.
                            dayOfMonth = cursor.getInt(cursor.getColumnIndexOrThrow("ND"));
                            monthOfYear = cursor.getInt(cursor.getColumnIndexOrThrow("NM"));
                            if ((dayOfMonth > 0) && (monthOfYear > 0)) {
                                String date = String.format("%s %s", dayOfMonth, monthArray[monthOfYear - 1]);
                                resultText.append(date);
                                resultText.append(", ");
                            }
                        } catch (IllegalArgumentException e) {
                            logger.logException(e);
                        }
                        cursor.moveToNext();
                    }
                    if (resultText.length() > 0) {
                        // Trims the trailing ", " left by the last entry.
                        datesColon = datesColon + ": " + AppUtils.removeSuffix(resultText.toString(), ", ");
                    } else {
                        datesColon = datesColon + ": " + noDates;
                    }
                    // Replaces the list with the full prefixed line, which is what gets returned.
                    resultText = new StringBuilder(datesColon);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return resultText.toString();
    }

    /**
     * Uses only the first row. The name comes out uppercased followed by a blank line, then the
     * description converted by AppUtils.toSpanned. A missing column or a null value adds nothing,
     * and id 0 returns "".
     */
    public static String describeNameDetails(Context context, int nameId) {
        if (nameId == 0) {
            return "";
        }
        StringBuilder nameText = new StringBuilder();
        String nameDetailsQuery = SqlQueries.NamesQueries.nameDescriptionQuery(nameId);
        try (ExternalSqliteHelper helper = BirthdaysDatabase.openReadOnly(context)) {
            try (Cursor cursor = helper.rawQuery(nameDetailsQuery)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    ArrayList<String> columnNames = new ArrayList<>(Arrays.asList("name", "description"));
                    int index;
                    String value;
                    for (String columnName : columnNames) {
                        index = cursor.getColumnIndex(columnName);
                        value = null;
                        if (index > -1) {
                            value = cursor.getString(index);
                        }
                        if ("name".equals(columnName)) {
                            nameText.append(value == null ? "" : value.toUpperCase() + "\n\n");
                        } else if ("description".equals(columnName)) {
                            nameText.append(value == null ? "" : AppUtils.toSpanned(value));
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return nameText.toString();
    }

    /**
     * Runs namesQuery through NamesChildDataSource. It differs from loadAllNamesFlagged only in
     * the boolean passed to that data source's constructor.
     */
    public static List loadAllNames(Context context) {
        NamesChildDataSource dataSource = new NamesChildDataSource(context, false);
        return dataSource.queryIds(context, SqlQueries.NamesQueries.namesQuery());
    }

    public static List loadAllNamesFlagged(Context context) {
        NamesChildDataSource dataSource = new NamesChildDataSource(context, true);
        return dataSource.queryIds(context, SqlQueries.NamesQueries.namesQuery());
    }

    /**
     * The search text goes unchanged to NamesGroupDataSource.queryIds in GroupMode.ONE.
     */
    public static List searchNames(Context context, String namesToFind) {
        NamesGroupDataSource dataSource = new NamesGroupDataSource(context, NamesGroupDataSource.GroupMode.ONE, null);
        return dataSource.queryIds(context, namesToFind);
    }


    /**
     * Looks up v_names by _id, keeping the nearest occurrence on or after the given date through
     * dateRangeClause. Id 0 skips the query, so the defaults remain.
     */
    private void queryByDate(int nameId, int year2, int month2, int day2) {
        if (nameId == 0) {
            return;
        }
        String namesByIdQuery = SqlQueries.NamesQueries.namesByIdQuery(nameId, year2, month2, day2);
        runQuery(namesByIdQuery);
    }

    /**
     * Each row overwrites the fields, so the last row wins. The name queries end in LIMIT 1.
     * Errors are logged, not thrown. A helper opened by ensureDatabase is closed by the constructor.
     * A db passed in by the caller is never closed.
     */
    private void runQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        if (db == null) {
            return;
        }
        try (Cursor cursor = db.rawQuery(query, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    try {
                        int index = cursor.getColumnIndex("_id");
                        if (index > -1) {
                            personId = cursor.getInt(index);
                        }
                        index = cursor.getColumnIndex("gender");
                        if (index > -1) {
                            gender = cursor.getInt(index);
                        }
                        index = cursor.getColumnIndex("NM");
                        int nm = 0;
                        if (index > -1) {
                            nm = cursor.getInt(index);
                        }
                        index = cursor.getColumnIndex("ND");
                        int nd = 0;
                        if (index > -1) {
                            nd = cursor.getInt(index);
                        }
                        // nm * nd is nonzero only when both are nonzero. A row with month 0 leaves
                        // any earlier date values in place; a row with month 3 and day 8 sets
                        // monthDay to {3, 8}.
                        if (nm * nd != 0) {
                            String[] monthArray = context.getResources().getStringArray(R.array.monthr);
                            dateText = String.format("%s %s", nd, monthArray[nm - 1]);
                            monthDay[0] = nm;
                            monthDay[1] = nd;
                        }
                    } catch (Exception e) {
                        logger.logException(e);
                    }
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            // A failure of the query itself, or of cursor handling, is logged as a warning
            // together with the SQL text.
            logger.logWarning(ex, query);
        }
    }

    /**
     * Prepares the name for the quoted IN list in namesByNameQuery: ё becomes е, a single quote
     * becomes a backtick, and each space becomes "','", so "Анна Мария" turns into IN
     * ('Анна','Мария'). The ints mm, date and dd go on by position as year, month and day.
     */
    private void queryByName(String name, int mm, int date, int dd) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        name = name.replaceAll("ё", "е").replaceAll("'", "`").replaceAll(" ", "','");
        logger.logInfo("name = " + name);
        String namesByNameQuery = SqlQueries.NamesQueries.namesByNameQuery(name, mm, date, dd);
        runQuery(namesByNameQuery);
    }

    /**
     * Opens and closes its own read-only database for the one lookup.
     */
    public static NamesRepository create(Context context, Object idOrName, int mm, int date, int dd) {
        return new NamesRepository(context, idOrName, mm, date, dd, null);
    }

    /**
     * Uses the caller's database and leaves it open; a null db falls back to opening one, as
     * create does.
     */
    public static NamesRepository createWithDatabase(Context context, Object idOrName, int mm, int date, int dd, SQLiteDatabase db) {
        return new NamesRepository(context, idOrName, mm, date, dd, db);
    }

    /**
     * If openDatabase returns null the helper is closed and db stays null, so the lookup is
     * skipped and the getters return their defaults.
     */
    private void ensureDatabase() {
        if (db != null) {
            return;
        }
        helper = BirthdaysDatabase.openReadOnly(context);
        db = helper.openDatabase();
        if (db == null) {
            helper.close();
        }
    }

    /**
     * The action-bar colour comes from the resource named "gender" plus the gender value, for
     * example "gender1" for gender 1.
     */
    public static void openNameDetails(Context context, int personId, int gender) {
        Intent namesIntent = new Intent(context, HtmlActivityNames.class);
        namesIntent.putExtra("id", personId);
        namesIntent.putExtra("color_action_bar", ResourceUtils.getColorByName(context, "gender" + gender));
        context.startActivity(namesIntent);
    }

    public static void openPersonName(Context context, PersonName person) {
        // The person's group index is what gets passed as the name id.
        openNameDetails(context, person.getGroupIndex(), person.getGender());
    }

    /**
     * Returns the internal array itself, so changes made by a caller are visible to this object.
     */
    public int[] getMonthDay() {
        return monthDay;
    }

    public int getGender() {
        return gender;
    }


    public int getPersonId() {
        return personId;
    }


}
