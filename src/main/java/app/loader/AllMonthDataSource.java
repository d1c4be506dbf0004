/*
 * Loads rows the same way as the other sources here, but each row becomes a CalendarDate and the
 * source is named "DataAllMonth". queryIds opens the birthdays database read-only through
 * DataSourceUtils.queryDefault and hands it to query. query passes this source to
 * CursorSourceQueries, which calls createItem per row. The post-load hook and list access go to
 * the shared query helpers unchanged.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.logging.Logger;
import app.birthdays.model.CalendarDate;
import query.CursorSourceCollections;
import query.CursorSourceQueries;

public final class AllMonthDataSource implements DataSource {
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
        return "DataAllMonth";
    }

    @Override
    public void onLoaded(Collection collection) {
        CursorSourceQueries.onLoaded(this, collection);
    }

    public List queryList(Context context, String... args) {
        return DataSourceUtils.queryIds(this, context, args);
    }

    @Override
    public Logger getBaseLogger(Context context) {
        // Goes through getLogger, so both logger accessors return what AppLogger.getInstance()
        // gives.
        return DataSourceUtils.loggerFrom(this, context);
    }

    @Override
    public CalendarDate createItem(Context context, Cursor cursor) {
        // Builds a CalendarDate from the context and the cursor at its current row.
        return new CalendarDate(context, cursor);
    }
}
