/*
 * Turns rows of a birthdays query into PersonEvent items under the source name "DataAll". A call
 * to queryIds goes through DataSourceUtils.queryDefault. That opens the database read-only and
 * passes it to the three-argument query, which hands this source to CursorSourceQueries so that
 * each row is built through createItem. List access and the post-load hook also defer to the
 * shared query helpers.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.logging.Logger;
import app.birthdays.model.PersonEvent;
import query.CursorSourceCollections;
import query.CursorSourceQueries;

public final class AllDataSource implements DataSource {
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
        // queryDefault casts the result of query to List, so the collection built for this source
        // must be a List.
        return DataSourceUtils.queryDefault(this, context, args);
    }

    @Override
    public Collection query(Context context, ExternalSqliteHelper externalSqliteHelper, String... args) {
        return CursorSourceQueries.query(this, context, externalSqliteHelper, args);
    }

    @Override
    public String getName() {
        return "DataAll";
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
        return DataSourceUtils.loggerFrom(this, context);
    }

    @Override
    public PersonEvent createItem(Context context, Cursor cursor) {
        // One PersonEvent per cursor row, built from the context and the cursor at the row where
        // the caller positioned it.
        return new PersonEvent(context, cursor);
    }
}
