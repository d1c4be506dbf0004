/*
 * Drops and recreates named tables or views in a SQLite database, logging each step. Subclasses
 * supply the database helper through openDatabase. The constructor resolves the database file path
 * once and uses a default logger when none is given. The mode records whether a backup is being
 * saved or restored. Each recreateObject call opens its own helper and closes it through
 * try-with-resources.
 */
package app.database2;

import android.content.Context;

import app.database.ExternalSqliteHelper;
import app.logging.DefaultErrorLogger;
import app.logging.Logger;

public abstract class TableCreator {

    public enum BackupMode {
        SAVE,
        RESTORE
    }

    public enum SchemaObjectType {
        TABLE("TABLE"),
        VIEW("VIEW");

        private final String label;

        SchemaObjectType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    protected final Context context;
    protected final Logger logger;
    protected final String databaseName;
    protected final BackupMode mode;
    private final String dbPath;
    private final String tag;

    public TableCreator(Context context, String databaseName, BackupMode mode, Logger logger, String tag) {
        this.context = context;
        // A null logger is replaced by a DefaultErrorLogger built from the context, so logger is
        // never null after construction.
        this.logger = logger == null ? new DefaultErrorLogger(context) : logger;
        this.databaseName = databaseName;
        this.mode = mode;
        // buildDbPath reads context and databaseName, so this must stay after both are assigned;
        // the path is fixed for the object's lifetime.
        this.dbPath = buildDbPath();
        this.tag = tag;
    }

    protected abstract ExternalSqliteHelper openDatabase();

    private String buildDbPath() {
        return ExternalSqliteHelper.getDatabaseFilePath(context, databaseName);
    }

    protected boolean createTable(String tableName, String tableSchema) {
        return recreateObject(SchemaObjectType.TABLE, tableName, tableSchema);
    }

    /**
     * The DROP result is only logged and does not stop the create step. The method returns just
     * the outcome of executing schemaSql, so a caller cannot tell whether the old object was
     * removed.
     */
    protected boolean recreateObject(SchemaObjectType objectType, String objectName, String schemaSql) {
        try (ExternalSqliteHelper helper = openDatabase()) {
            boolean result;
            boolean created;
            logger.log(String.format("deleting %s %s", objectType.getLabel(), objectName));
            result = helper.executeSql(String.format("DROP %s %s", objectType.getLabel(), objectName), false);
            logger.log(String.format("deleted %s %s %s", objectType.getLabel(), objectName, result));
            logger.log(String.format("creating %s %s", objectType.getLabel(), objectName));
            created = helper.execute(schemaSql);
            logger.log(String.format("created %s %s %s", objectType.getLabel(), objectName, created));
            return created;
        }
    }

    protected boolean isRestoreMode() {
        return mode == BackupMode.RESTORE;
    }

    protected boolean isSaveMode() {
        return mode == BackupMode.SAVE;
    }

    protected String getDbPath() {
        return dbPath;
    }
}
