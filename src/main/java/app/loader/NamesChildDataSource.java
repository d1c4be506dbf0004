/*
 * Loads people's names and sorts them once loading ends. The constructor reads NameSortWidgetPrefs
 * once, and every PersonName built by createItem receives them. Rows arrive through queryIds,
 * which opens the database read-only and runs the shared cursor query. onLoaded then sorts the
 * whole result with PersonName.sortByName instead of passing it to CursorSourceQueries.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.logging.Logger;
import app.birthdays.model.PersonName;
import app.prefs.NameSortWidgetPrefs;
import query.CursorSourceCollections;
import query.CursorSourceQueries;

public final class NamesChildDataSource implements DataSource {
    /**
     * Loaded in the constructor and shared by every PersonName this source creates.
     */
    private final NameSortWidgetPrefs contactStore;
    /**
     * Decides whether createItem reads the description column at all.
     */
    private final boolean includeDescription;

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
        return "DataNamesChild";
    }

    public List queryList(Context context, String... args) {
        return DataSourceUtils.queryIds(this, context, args);
    }

    @Override
    public Logger getBaseLogger(Context context) {
        return DataSourceUtils.loggerFrom(this, context);
    }

    public NamesChildDataSource(Context context, boolean includeDescription) {
        this.includeDescription = includeDescription;
        this.contactStore = NameSortWidgetPrefs.load(context);
    }

    @Override
    public PersonName createItem(Context context, Cursor cursor) {
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, and
            // the catch below turns that into a logged null item.
            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            // With includeDescription false, the description column is never looked up, so a query
            // without that column still loads.
            String description = this.includeDescription ? cursor.getString(cursor.getColumnIndexOrThrow("description")) : null;
            return PersonName.create(context, this.contactStore, name, description, cursor.getInt(cursor.getColumnIndexOrThrow("_id")), cursor.getInt(cursor.getColumnIndexOrThrow("gender")), null);
        } catch (IllegalArgumentException e) {
            AppLogger.getInstance().logException(e);
            // A row missing any of the name, _id or gender columns yields null instead of ending
            // the load.
            return null;
        }
    }

    @Override
    public void onLoaded(Collection collection) {
        // The cast requires the loaded collection to be a List, which is handed to sortByName with
        // nothing returned.
        bindList((List) collection);
    }

    public void bindList(List list) {
        PersonName.sortByName(list);
    }
}
