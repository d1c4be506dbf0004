/*
 * Hooks the birthdays database into a versioned base class: before opening it reschedules all
 * alarms, and after opening it creates notification channels. A fresh install only opens and
 * closes a helper so the database file gets created. On an update, moveDataOnUpdate first writes a
 * backup file named after the current version. It then reads the self, contacts and linked-contact
 * rows into memory and runs copyFromAssets. Last, it clears those three tables and reinserts the
 * saved rows.
 */
package app.db;

import android.content.Context;
import android.net.Uri;

import app.alarm.AlarmScheduler;
import app.backup.BackupTask;
import app.birthdays.model.ContactEvent;
import app.birthdays.model.ContactItem;
import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.SqlQueries;
import app.database.ExternalSqliteHelper;
import app.loader.ContactsDataSource;
import app.loader.LinkedContactsDataSource;
import app.loader.SelfDataSource;
import app.log.AppLogger;
import app.notify.NotifyCreator;
import app.util2.FileUtils;

import app.linked.LinkedContactData;

import java.util.List;

import ru.ixmevia.birthdays.R;

import versioning.VersionedDbBase;

public class DbVersionCreator extends VersionedDbBase {
  private DbVersionCreator(Context context) {
    super(context, false);
  }

  /**
   * The constructor is private, so this factory is the only way to get an instance.
   */
  public static DbVersionCreator create(Context context) {
    return new DbVersionCreator(context);
  }

  @Override protected void onBeforeOpen() {
    // Runs AlarmScheduler.setAll each time the base class calls this hook.
    AlarmScheduler.setAll(context);
  }

  /**
   * Opening a helper creates the database, so it is closed at once.
   */
  @Override protected void createNewDb() {
    AppLogger.getInstance().logInfo("createNewDb");
    BirthdaysDatabase.openReadOnly(context).close();
  }

  @Override protected void moveDataOnUpdate() {
    AppLogger logger = AppLogger.getInstance();
    logger.logInfo("----- VersionCreator.moveDataOnUpdateDB start-----");
    logger.logInfo("backup current data ...");
    // The name is the prefix resource, then "before-build-", the version and ".sqlite3". For
    // example, version 12 gives the prefix followed by "before-build-12.sqlite3", stored in the
    // app files directory.
    String fileBackup = String.format("%sbefore-build-%s%s",
        context.getResources().getString(R.string.prefixFileNameBackup), getVersion(), ".sqlite3");
    String pathBackup = FileUtils.getFilesDir(context) + "/" + fileBackup;
    logger.logInfo("pathBackup = " + pathBackup);
    Uri uriBackup = FileUtils.toUri(pathBackup);
    // When toUri yields null, no backup is written and the migration still goes on.
    if(uriBackup != null) {
      logger.logInfo("uriBackup = " + uriBackup);
      BackupTask.saveToFile(context, uriBackup);
    }
    logger.logInfo("copy current data ...");
    SelfDataSource selfSource = new SelfDataSource();
    // All three tables are read into lists before copyFromAssets runs, so the rows stay in memory
    // through the asset copy.
    List<ContactItem> listSelf = selfSource.query(context, SqlQueries.SelfQueries.allSelfQuery());
    ContactsDataSource contactsSource = new ContactsDataSource();
    List<ContactEvent> listContacts = contactsSource.query(context, SqlQueries.ContactsQueries.allContactsQuery());
    LinkedContactsDataSource linkedSource = new LinkedContactsDataSource();
    List<LinkedContactData> listLinked = linkedSource.queryIds(context, SqlQueries.LinkedContactsQueries.allLinksQuery());
    // The try-with-resources block closes the helper before the writable one below is opened.
    try (final ExternalSqliteHelper copyDb = BirthdaysDatabase.openReadOnly(context)) {
      copyDb.copyFromAssets();
    }
    logger.logInfo("coping seaved data on updated db ...");
    try (final ExternalSqliteHelper updatedDb = BirthdaysDatabase.openWritable(context)) {
      logger.logInfo("clear tables ...");
      // Clearing first means the three tables hold only the rows saved above once the loops end.
      updatedDb.clearTables("contacts", "self", "linked_contacts");
      logger.logInfo("saving table self ...");
      for (ContactItem item : listSelf) {
        // insertRowOrThrow throws on a failed insert, which leaves the rows after it uninserted
        // and escapes this method; the try block still closes the helper.
        long insertSelf =
            updatedDb.insertRowOrThrow("self", SqlQueries.SelfQueries.columns, item.toContentValues());
        logger.logInfo("result insert data: " + item.toContentValues() + " > " + insertSelf);
      }
      logger.logInfo("saving table contacts ...");
      for (ContactEvent item : listContacts) {
        long inser =
            updatedDb.insertRowOrThrow("contacts", SqlQueries.ContactsQueries.columns, item.toContentValues());
        logger.logInfo("result insert data: " + item.toContentValues() + " > " + inser);
      }
      logger.logInfo("saving table linked_contacts ...");
      for (LinkedContactData item : listLinked) {
        long insert =
            updatedDb.insertRowOrThrow("linked_contacts", SqlQueries.LinkedContactsQueries.columns, item.toContentValues());
        logger.logInfo("result insert data: " + item.toContentValues() + " > " + insert);
      }
    }
    logger.logInfo("----- finish VersionCreator.moveDataOnUpdateDB -----");
  }

  @Override protected void onAfterOpen() {
    NotifyCreator.createChannels(context);
  }
}
