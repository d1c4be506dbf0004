/*
 * Builds a ContactEvent for each row of a birthdays query, under the source name "DataContacts".
 * queryIds and queryList both reach the three-argument query with a database that
 * DataSourceUtils.queryDefault opens read-only. The shared CursorSourceQueries helper then calls
 * createItem per row, and runs its own post-load step through onLoaded.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.logging.Logger;
import app.birthdays.model.ContactEvent;
import query.CursorSourceCollections;
import query.CursorSourceQueries;

public final class ContactsDataSource implements DataSource {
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
        return "DataContacts";
    }

    @Override
    public void onLoaded(Collection collection) {
        CursorSourceQueries.onLoaded(this, collection);
    }

    public List queryList(Context context, String... args) {
        // Same result as queryIds, since DataSourceUtils.queryIds forwards straight back to it.
        return DataSourceUtils.queryIds(this, context, args);
    }

    @Override
    public Logger getBaseLogger(Context context) {
        return DataSourceUtils.loggerFrom(this, context);
    }

    @Override
    public ContactEvent createItem(Context context, Cursor cursor) {
        // Each ContactEvent gets both the context and the cursor at its current row.
        return new ContactEvent(context, cursor);
    }
}
