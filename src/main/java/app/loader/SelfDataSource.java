/*
 * Builds ContactItem objects from query rows under the source name "DataSelf". Each entry point
 * ends in the three-argument query. queryIds and queryList open the birthdays database read-only
 * through DataSourceUtils.queryDefault, while queryWithUri uses a BirthdaysDatabase the caller
 * provides. CursorSourceQueries then calls createItem for each row and runs its post-load step via
 * onLoaded.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.logging.Logger;
import app.birthdays.model.ContactItem;
import query.CursorSourceCollections;
import query.CursorSourceQueries;
import app.birthdays.sql.BirthdaysDatabase;

public final class SelfDataSource implements DataSource {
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

    public List queryWithUri(Context context, BirthdaysDatabase birthdaysDatabase, String... args) {
        // Runs against the database passed in rather than a read-only one; the collection from
        // query must be a List for the cast.
        return DataSourceUtils.queryWithUri(this, context, birthdaysDatabase, args);
    }

    public List queryList(Context context, String... args) {
        // Ends in queryIds, so it opens the read-only database just as queryIds does.
        return DataSourceUtils.queryIds(this, context, args);
    }

    @Override
    public Collection query(Context context, ExternalSqliteHelper externalSqliteHelper, String... args) {
        return CursorSourceQueries.query(this, context, externalSqliteHelper, args);
    }

    @Override
    public String getName() {
        return "DataSelf";
    }

    @Override
    public void onLoaded(Collection collection) {
        CursorSourceQueries.onLoaded(this, collection);
    }

    @Override
    public Logger getBaseLogger(Context context) {
        return DataSourceUtils.loggerFrom(this, context);
    }

    @Override
    public ContactItem createItem(Context context, Cursor cursor) {
        // Each ContactItem gets the context and the cursor at its current row.
        return new ContactItem(context, cursor);
    }
}
