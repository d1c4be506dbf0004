/*
 * Folds cursor rows of names into BirthdayItem2 pages. ALL mode makes one page per date, and ONE
 * mode makes one page for the whole cursor. createItem reads each row into the scalar fields and
 * adds a PersonName to pendingRows. It returns a page only when a group closes, and null for rows
 * that just join the open group. Grouping state lives in fields across createItem calls, so rows
 * with equal dates must be adjacent. When the last row starts a new date, that page waits in
 * lastPage and onLoaded adds it.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.logging.Logger;
import app.birthdays.model.PersonName;
import app.prefs.NameSortWidgetPrefs;
import query.CursorSourceCollections;
import query.CursorSourceQueries;
import ru.ixmevia.birthdays.data.BirthdayItem2;

public final class NamesGroupDataSource implements DataSource {
    /**
     * This field and month, year, name, gender and id hold the row most recently read by readRow.
     */
    private int day;
    /**
     * Passed unchanged to every PersonName and page built here.
     */
    private final String groupKey;
    private int id;
    private final GroupMode mode;
    private int month;
    private String name;
    /**
     * PersonName items of the open group; replaced by a new list each time a page takes the
     * current one.
     */
    private List pendingRows;
    /**
     * Sort preferences loaded once in the constructor and given to every PersonName and page.
     */
    private final NameSortWidgetPrefs store;
    // date key, year, month and day of the group being collected
    private final int[] currentGroup = {0, 0, 0, 0};
    private int gender = 0;
    private int year = 0;
    // the group that the last row starts, when that row closes the previous one
    private BirthdayItem2 lastPage;
    private final AppLogger logger = AppLogger.getInstance();

    /**
     * ONE gathers every row into a single page; ALL starts a new page whenever the date changes.
     */
    public enum GroupMode {
        ALL,
        ONE
    }

    @Override
    public List getList(int i) {
        return CursorSourceCollections.getList(this, i);
    }

    @Override
    public Collection getCollection(int i) {
        return CursorSourceCollections.getCollection(this, i);
    }

    @Override
    public AppLogger getLogger(Context context) {
        return DataSourceUtils.defaultLogger(this, context);
    }

    @Override
    public List queryIds(Context context, String... args) {
        return DataSourceUtils.queryDefault(this, context, args);
    }

    @Override
    public Collection query(Context context, ExternalSqliteHelper externalSqliteHelper, String... args) {
        return CursorSourceQueries.query(this, context, externalSqliteHelper, args);
    }

    @Override
    public String getName() {
        return "DataNamesGroup";
    }

    @Override
    public void onLoaded(Collection collection) {
        // Without this, the page for a last row that opened a new date would be lost, since
        // createItem returned the previous page for that row.
        if (this.lastPage != null) collection.add(this.lastPage);
        CursorSourceQueries.onLoaded(this, collection);
    }

    public List queryList(Context context, String... args) {
        return DataSourceUtils.queryIds(this, context, args);
    }

    @Override
    public Logger getBaseLogger(Context context) {
        return DataSourceUtils.loggerFrom(this, context);
    }

    public NamesGroupDataSource(Context context, String str) {
        // Defaults to grouping by date.
        this(context, GroupMode.ALL, str);
    }

    public NamesGroupDataSource(Context context, GroupMode groupMode, String str) {
        this.mode = groupMode;
        this.store = NameSortWidgetPrefs.load(context);
        this.groupKey = str;
        this.pendingRows = new ArrayList();
    }

    /**
     * A missing column throws from getColumnIndexOrThrow; the exception is logged and the fields
     * not yet reached keep the previous row's values.
     */
    private void readRow(Cursor cursor) {
        try {
            this.day = cursor.getInt(cursor.getColumnIndexOrThrow("ND"));
            this.month = cursor.getInt(cursor.getColumnIndexOrThrow("NM"));
            this.year = cursor.getInt(cursor.getColumnIndexOrThrow("NY"));
            this.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            this.gender = cursor.getInt(cursor.getColumnIndexOrThrow("gender"));
            this.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        } catch (IllegalArgumentException e) {
            this.logger.logException(e);
        }
    }

    private BirthdayItem2 buildGroupedPage(Context context, Cursor cursor) {
        // Packs the date into one key, e.g. year 1990, month 5, day 17 gives 19900000 + 500 + 17 =
        // 19900517.
        int nd = (this.year * 10000) + (this.month * 100) + this.day;
        int[] group = this.currentGroup;
        // A key of 0 means no group is open, so the first row opens a group with its own date and
        // then falls through to the same-date branch below.
        if (group[0] == 0) {
            group[0] = nd;
            group[1] = this.year;
            group[2] = this.month;
            group[3] = this.day;
        }
        // The date changed: the page for the previous group takes the date stored in currentGroup
        // and the rows gathered so far, and this row opens the next group.
        if (nd != group[0]) {
            BirthdayItem2 item = new BirthdayItem2(context, this.store, group[1], group[2], group[3], this.groupKey, this.pendingRows);
            // A fresh list is needed because the page just built holds the old one.
            this.pendingRows = new ArrayList();
            this.pendingRows.add(new PersonName(context, this.store, this.name, this.id, this.gender, this.groupKey));
            int[] nextGroup = this.currentGroup;
            nextGroup[0] = nd;
            nextGroup[1] = this.year;
            nextGroup[2] = this.month;
            nextGroup[3] = this.day;
            // On the last row, the new one-row group gets no later call to close it, so it is
            // parked in lastPage for onLoaded. For example, dates A, A, B return page A on row B,
            // and page B arrives through lastPage.
            if (cursor.isLast()) {
                this.lastPage = new BirthdayItem2(context, this.store, this.year, this.month, this.day, this.groupKey, this.pendingRows);
            }
            return item;
        }
        this.pendingRows.add(new PersonName(context, this.store, this.name, this.id, this.gender, this.groupKey));
        // Last row of a date already open: its page is returned directly, and lastPage stays
        // unset.
        if (cursor.isLast()) {
            int[] lastGroup = this.currentGroup;
            return new BirthdayItem2(context, this.store, lastGroup[1], lastGroup[2], lastGroup[3], this.groupKey, this.pendingRows);
        }
        // null means the row joined the open group and no page is ready yet.
        return null;
    }

    /**
     * Every row joins one list; the single page takes its date from the last row read.
     */
    private BirthdayItem2 buildSinglePage(Context context, Cursor cursor) {
        this.pendingRows.add(new PersonName(context, this.store, this.name, this.id, this.gender, this.groupKey));
        if (cursor.isLast()) {
            return new BirthdayItem2(context, this.store, this.year, this.month, this.day, this.groupKey, this.pendingRows);
        }
        return null;
    }

    @Override
    public BirthdayItem2 createItem(Context context, Cursor cursor) {
        readRow(cursor);
        if (this.mode == GroupMode.ONE) {
            return buildSinglePage(context, cursor);
        }
        return buildGroupedPage(context, cursor);
    }
}
