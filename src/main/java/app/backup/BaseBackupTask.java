package app.backup;

import android.content.Context;

import app.birthdays.sql.BirthdaysDatabase;
import app.database2.TableCreator;
import app.log.AppLogger;

/**
 * Backup database records
 *
 * [РУС]
 * Сохраняет и восстанавливает только данные, не изменяя структуру таблицы.
 * <p> </p>
 * [ENG] Save and restore data only without changing the table structure.
 *
 * <p>
 * [ENG] This task determines which base to use according to the mode.
 * Наследует от TableCreator
 * <p> </p>
 *
 * [РУС]
 * Эта задача определяет, какую базу использовать в зависимости от режима.
 */

public abstract class BaseBackupTask extends TableCreator {

    public BaseBackupTask(final Context context, final String file, final BackupMode mode) {
        // All backup tasks log through the shared AppLogger instance.
        super(context, file, mode, AppLogger.getInstance(), null);
    }


    // database to read the data from
    protected BirthdaysDatabase getSourceDatabase() {
        // Save mode reads from the app database; restore mode reads from the file named
        // databaseName.
        return isSaveMode() ? openAppReadOnly() : openFileReadOnly();
    }

    // database to write the data into
    protected BirthdaysDatabase getTargetDatabase() {
        // The two sides are swapped against getSourceDatabase: the source there is the target here,
        // in both modes.
        return isSaveMode() ? openDatabase() : openAppWritable();
    }

    protected BirthdaysDatabase openFileReadOnly() {
        return BirthdaysDatabase.openReadOnlyAt(context, databaseName);
    }

    protected BirthdaysDatabase openAppReadOnly() {
        return BirthdaysDatabase.openReadOnly(context);
    }

    /** {@inheritDoc} */
    @Override
    protected BirthdaysDatabase openDatabase() {
        return BirthdaysDatabase.openWritableAt(context, databaseName);
    }

    protected BirthdaysDatabase openAppWritable() {
        return BirthdaysDatabase.openWritable(context);
    }
}
