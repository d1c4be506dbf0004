/*
 * Builds Birthday items from query rows under the source name "DataWedding". Queries go through
 * queryIds, which opens the birthdays database read-only and runs the shared CursorSourceQueries
 * path, creating one item per row. Once loading ends, onLoaded sorts the result with
 * Birthday.sortByDayOfYear instead of using the shared post-load step.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.logging.Logger;
import app.birthdays.model.Birthday;
import query.CursorSourceCollections;
import query.CursorSourceQueries;

public final class WeddingDataSource implements DataSource {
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
        return "DataWedding";
    }

    @Override
    public void onLoaded(Collection collection) {
        // The cast requires the loaded collection to be a List; bindList passes it to the sort
        // with nothing returned.
        bindList((List) collection);
    }

    public List queryList(Context context, String... args) {
        return DataSourceUtils.queryIds(this, context, args);
    }

    public void bindList(List list) {
        Birthday.sortByDayOfYear(list);
    }

    @Override
    public Logger getBaseLogger(Context context) {
        return DataSourceUtils.loggerFrom(this, context);
    }

    @Override
    public Birthday createItem(Context context, Cursor cursor) {
        // One Birthday per row, built from the context and the cursor at its current position.
        return new Birthday(context, cursor);
    }
}
