/*
 * Builds ContactEventRow items from query rows under the source name "DataContactsSettings". There
 * are two entry points. queryIds opens the birthdays database read-only, while queryWithUri runs
 * the same three-argument query against a BirthdaysDatabase the caller supplies. Both hand this
 * source to CursorSourceQueries, which calls createItem per row and later onLoaded.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.logging.Logger;
import app.birthdays.model.ContactEventRow;
import query.CursorSourceCollections;
import query.CursorSourceQueries;
import app.birthdays.sql.BirthdaysDatabase;

public final class ContactsSettingsDataSource implements DataSource {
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
        // Uses the caller's database instead of opening a read-only one; the result is still cast
        // to List, so query must produce a List.
        return DataSourceUtils.queryWithUri(this, context, birthdaysDatabase, args);
    }

    @Override
    public Collection query(Context context, ExternalSqliteHelper externalSqliteHelper, String... args) {
        return CursorSourceQueries.query(this, context, externalSqliteHelper, args);
    }

    @Override
    public String getName() {
        return "DataContactsSettings";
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
    public ContactEventRow createItem(Context context, Cursor cursor) {
        // Only the cursor goes to ContactEventRow.fromCursor; the context is not used.
        return ContactEventRow.fromCursor(cursor);
    }
}
