/*
 * Static helpers that the data sources delegate to. queryDefault and queryWithUri both call the
 * source's three-argument query and cast its collection to List. queryIds and loggerFrom only
 * forward to the source's own methods.
 */
package app.loader;

import android.content.Context;

import java.util.List;

import app.log.AppLogger;
import app.logging.Logger;
import app.birthdays.sql.BirthdaysDatabase;

public abstract class DataSourceUtils {
    public static List queryDefault(DataSource dataSource, Context context, String... args) {
        // openReadOnly is called on every call, and its result is the helper passed to query.
        return (List) dataSource.query(context, BirthdaysDatabase.openReadOnly(context), args);
    }

    public static List queryWithUri(DataSource dataSource, Context context, BirthdaysDatabase birthdaysDatabase, String... args) {
        return (List) dataSource.query(context, birthdaysDatabase, args);
    }

    public static List queryIds(DataSource dataSource, Context context, String... args) {
        return dataSource.queryIds(context, args);
    }

    public static AppLogger defaultLogger(DataSource dataSource, Context context) {
        // Both arguments are ignored; every source gets the result of AppLogger.getInstance().
        return AppLogger.getInstance();
    }

    public static Logger loggerFrom(DataSource dataSource, Context context) {
        return dataSource.getLogger(context);
    }
}
