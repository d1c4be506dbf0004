/*
 * Static default bodies for CursorSource.query and onLoaded: query gathers the rows of every query
 * into one list from source.getList, and onLoaded does nothing.
 */
package query;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;

/**
 * Runs each query on the helper, walks its cursor forward and keeps the non-null items, then
 * closes the helper and hands the list to onLoaded.
 */
public abstract class CursorSourceQueries {
    public static Collection query(CursorSource source, Context context, ExternalSqliteHelper helper, String... queries) {
        List items = source.getList(0);
        // try-with-resources closes the helper even when a query fails, so callers must not reuse
        // it afterwards.
        try (ExternalSqliteHelper db = helper) {
            for (String sql : queries) {
                // Each cursor is closed before the next query runs. A null cursor is skipped
                // because the loop condition checks it first.
                try (Cursor cursor = db.rawQuery(sql)) {
                    while (cursor != null && cursor.moveToNext()) {
                        Object item = source.createItem(context, cursor);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                } catch (SQLException e) {
                    source.getBaseLogger(context).logWarning(e, sql);
                }
            }
        }
        source.onLoaded(items);
        return items;
    }

    public static void onLoaded(CursorSource source, Collection items) {
    }
}
