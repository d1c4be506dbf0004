/*
 * Registers an in-memory ContentProvider under the contacts authority that keeps every Data row in
 * one SQLite table, fills it with three contacts, and runs the importer. The imported birthdays
 * are then loaded and must come in order of their next occurrence, with a date already passed
 * moving to the end. Event dates are built relative to today with year 1990, so the expected order
 * holds on any run date.
 */
package app.birthdays.sql;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.ixmevia.birthdays.data.DataBirthdays;

@RunWith(RobolectricTestRunner.class)
public class ContactsImportTest {

    /** The phone's contacts: Data rows (events, names, phones) in one table. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) gives an in-memory database that lives only as long as this
         * provider instance.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // The columns follow the ContactsContract Data columns, all in one table with no
            // constraints or keys.
            db.execSQL("CREATE TABLE data (contact_id INTEGER, mimetype TEXT, display_name TEXT, data1 TEXT,"
                    + " data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, account_type TEXT, photo_id INTEGER, version INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only URIs ending in "phones" are limited to phone rows; any other URI returns rows
            // of every kind that match the selection.
            if (uri.getPath().endsWith("phones")) {
                String phones = "mimetype='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'";
                // The caller's selection is wrapped in parentheses so an OR inside it cannot
                // bypass the mimetype filter.
                selection = selection == null ? phones : phones + " AND (" + selection + ")";
            }
            return db.query("data", projection, selection, args, null, null, order);
        }

        /**
         * Writes three rows sharing one contact_id. The "2" in the phone row is Phone.TYPE_MOBILE,
         * and the "3" in the event row is Event.TYPE_BIRTHDAY.
         */
        public void add(int id, String given, String family, String phone, String date) {
            row(id, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, given, family);
            row(id, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone, "2");
            row(id, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, date, "3");
        }

        private void row(int id, String mimetype, String data1, String data2) {
            ContentValues v = new ContentValues();
            v.put("contact_id", id);
            v.put("mimetype", mimetype);
            v.put("display_name", "contact " + id);
            // Only StructuredName's item type ends in "name"; for that row data1 stays null and
            // the given and family parts move into data2 and data3.
            v.put("data1", mimetype.endsWith("name") ? null : data1);
            // StructuredName: GIVEN_NAME is data2, FAMILY_NAME data3
            v.put("data2", mimetype.endsWith("name") ? data1 : data2);
            v.put("data3", mimetype.endsWith("name") ? data2 : null);
            v.put("account_type", "com.google");
            db.insert("data", null, v);
        }

        /**
         * The write methods do nothing, so rows enter only through add.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Shifts today by the given number of days, then keeps the month and day but fixes the year at
     * 1990. Run on 30 December with days 2, Calendar rolls over to 1 January and this gives
     * "1990-01-01".
     */
    private static String dateIn(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return String.format("1990-%02d-%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void importedBirthdaysAreListedByNextDate() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting READ_CONTACTS lets the importer query the provider registered below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // setupContentProvider creates the provider, calls onCreate and registers it under the
        // contacts authority.
        ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        contacts.add(1, "Anna", "Past", "+7 900 000-00-01", dateIn(-3));
        contacts.add(2, "Boris", "Soon", "+7 900 000-00-02", dateIn(2));
        contacts.add(3, "Vera", "Later", "+7 900 000-00-03", dateIn(40));

        assertEquals("SUCCESS", ContactsFiller.fill(app));

        List<Integer> ids = new ArrayList<>();
        // Each loaded item's entry id is collected so the order can be compared with the contact
        // ids 1 to 3.
        for (Object item : new BirthdayQuery(app).loadBirthdays()) {
            ids.add(((DataBirthdays) item).getEntryId());
        }
        // yesterday's birthday comes next year, after the others
        assertEquals(List.of(2, 3, 1), ids);
        // The first item is the birthday two days away, and getAge must equal the stored year
        // 1990.
        assertEquals(1990, ((DataBirthdays) new BirthdayQuery(app).loadBirthdays().get(0)).getAge());
    }
}
