/*
 * Adds a logger and id queries to CursorSource; the two-argument query default simply forwards to
 * queryIds.
 */
package app.loader;

import android.content.Context;

import java.util.List;

import app.log.AppLogger;
import query.CursorSource;

public interface DataSource extends CursorSource {
    AppLogger getLogger(Context context);

    List queryIds(Context context, String... args);

    default List query(Context context, String... args) {
        return queryIds(context, args);
    }
}
