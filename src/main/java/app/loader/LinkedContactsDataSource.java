/*
 * Builds LinkedContactData items from query rows under the source name "DataLinkedContacts".
 * Queries reach the shared CursorSourceQueries helper in one of two ways. queryIds and queryList
 * run against a database opened read-only. queryWithUri runs against a BirthdaysDatabase the
 * caller passes in. The helper calls createItem per row and hands the result to onLoaded.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import app.linked.LinkedContactData;
import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.logging.Logger;
import query.CursorSourceCollections;
import query.CursorSourceQueries;
import app.birthdays.sql.BirthdaysDatabase;

public final class LinkedContactsDataSource implements DataSource {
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
        return "DataLinkedContacts";
    }

    @Override
    public void onLoaded(Collection collection) {
        CursorSourceQueries.onLoaded(this, collection);
    }

    public List queryWithUri(Context context, BirthdaysDatabase birthdaysDatabase, String... args) {
        // The caller picks the database; as in queryDefault, the collection from query is cast to
        // List.
        return DataSourceUtils.queryWithUri(this, context, birthdaysDatabase, args);
    }

    public List queryList(Context context, String... args) {
        return DataSourceUtils.queryIds(this, context, args);
    }

    @Override
    public Logger getBaseLogger(Context context) {
        return DataSourceUtils.loggerFrom(this, context);
    }

    @Override
    public LinkedContactData createItem(Context context, Cursor cursor) {
        // LinkedContactData is built from the cursor alone, with no context.
        return new LinkedContactData(cursor);
    }
}
