/*
 * Contract for a cursor-backed loader. getList and getCollection supply containers, query runs SQL
 * through an ExternalSqliteHelper, and createItem maps the current row. onLoaded receives the
 * finished list, and getBaseLogger reports failures.
 */
package query;

import android.content.Context;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import app.database.ExternalSqliteHelper;
import app.logging.Logger;

/**
 * A source that maps the rows of its queries to items, one createItem call per row.
 */
public interface CursorSource {
    List getList(int capacity);

    Collection getCollection(int capacity);

    Collection query(Context context, ExternalSqliteHelper helper, String... queries);

    String getName();

    void onLoaded(Collection items);

    Logger getBaseLogger(Context context);

    /**
     * May return null; CursorSourceQueries then skips the row.
     */
    Object createItem(Context context, Cursor cursor);
}
