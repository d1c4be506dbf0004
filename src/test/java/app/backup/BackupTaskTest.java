/*
 * Robolectric tests for backing up and restoring the birthdays database. setUp mounts storage,
 * grants READ_CONTACTS, installs a fake contacts provider holding one contact and imports it with
 * ContactsFiller. The first test backs up with UriTask, changes the data, restores with
 * UriCheckTask, and checks that own entries, contact flags and the theme setting come back. The
 * second gives UriCheckTask a plain text file and checks that the callbacks and the database show
 * a refusal.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.async.AsyncExecutor;
import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.ContactsFiller;
import app.birthdays.sql.ContactsImportTest;
import app.prefs.AppSettings;
import tasks.UriCheckTask;
import tasks.UriTask;

@RunWith(RobolectricTestRunner.class)
public class BackupTaskTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsImportTest.ContactsProvider contacts = Robolectric.setupContentProvider(ContactsImportTest.ContactsProvider.class, ContactsContract.AUTHORITY);
        contacts.add(1, "Иван", "Petrov", "+7 900 000-00-01", "1990-05-20");
        // The import has to succeed so that the contacts table holds the single row the tests rely
        // on.
        assertEquals("SUCCESS", ContactsFiller.fill(app));
        AppSettings.getInstance().init(app);
    }

    private String query(String sql) {
        // Opens a new read-only database per call and closes both cursor and database. Columns are
        // joined by | and each row ends with ;, so one self row reads as name|1985|3|8;.
        try (BirthdaysDatabase db = BirthdaysDatabase.openReadOnly(app); Cursor c = db.rawQuery(sql)) {
            StringBuilder sb = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) sb.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "|" : ";");
            }
            return sb.toString();
        }
    }

    private void setWidgetFlag(boolean value) {
        // Splitting with limit -1 keeps trailing empty fields. "h|t|;" gives h, t, "" and "", so
        // row[2] holds the label even when it is empty.
        String[] row = query("SELECT Hash, EventType, IFNULL(EventTypeLabel,'') FROM contacts").split("[|;]", -1);
        assertTrue(ContactsFiller.setBooleanColumn(app, row[0], Integer.parseInt(row[1]), row[2], "FlagExcludeWidget", value));
    }

    @Test
    public void restoreBringsBackOwnEntriesContactFlagsAndSettings() throws Exception {
        ContentValues self = new ContentValues();
        self.put("NY", 1985);
        self.put("NM", 3);
        self.put("ND", 8);
        self.put("Nam", "Vera");
        self.put("DateType", "Birthday");
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            // insertRowOrThrow makes a failed insert fail the test at once.
            db.insertRowOrThrow("self", null, self);
        }
        setWidgetFlag(true);
        AppSettings.getInstance().setThemeMode(1);
        AppSettings.getInstance().save();
        Uri file = Uri.fromFile(new File(app.getCacheDir(), "backup.sqlite3"));

        // call runs on the test thread with a null callback, so the backup file is complete before
        // the data is changed.
        assertTrue(new UriTask(app, null, file).call());

        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            db.execute("DELETE FROM self");
        }
        setWidgetFlag(false);
        AppSettings.getInstance().setThemeMode(0);
        AppSettings.getInstance().save();

        // Restore is also called directly. The deletions and flag changes just above must be
        // undone by it for the following asserts to pass.
        assertTrue(new UriCheckTask(app, null, file, ",0,1,2,3,").call());

        assertEquals("Vera|1985|3|8;", query("SELECT Nam, NY, NM, ND FROM self"));
        // The notify flag stays 0 and the widget flag is back to 1 from the backup.
        assertEquals("0|1;", query("SELECT FlagExcludeNotify, FlagExcludeWidget FROM contacts"));
        // reload makes AppSettings read the restored preferences again, so the backed-up theme
        // mode is seen.
        AppSettings.getInstance().reload(app);
        assertEquals(1, AppSettings.getInstance().getThemeMode());
    }

    @Test
    public void aFileThatIsNotABackupIsRefused() throws Exception {
        File notes = new File(app.getCacheDir(), "notes.txt");
        try (FileWriter w = new FileWriter(notes)) {
            w.write("not a backup");
        }
        List<String> seen = new ArrayList<>();
        UriCheckTask.Callback callback = new UriCheckTask.Callback() {
            @Override public void onStart() { seen.add("start"); }
            // onFinish is recorded as "error"; an onResult call would add the result followed by
            // the list id.
            @Override public void onFinish() { seen.add("error"); }
            @Override public void onResult(Boolean result, String listId) { seen.add(result + listId); }
        };

        new AsyncExecutor().execute(new UriCheckTask(app, callback, Uri.fromFile(notes), ",0,1,2,3,"));
        // Waits up to about three seconds for two entries while idling the main looper so posted
        // callbacks run.
        for (int i = 0; i < 300 && seen.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only start and finish arrive; no onResult entry is recorded for a file that is not a
        // backup.
        assertEquals(List.of("start", "error"), seen);
        // The single contact is still present with both flags unset, IFNULL turning a null flag
        // into 0.
        assertEquals("1|0|0;", query("SELECT COUNT(*), IFNULL(FlagExcludeNotify,0), IFNULL(FlagExcludeWidget,0) FROM contacts"));
    }
}
