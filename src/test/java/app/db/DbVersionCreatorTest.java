/*
 * Creates the database from the packaged asset on a first run, then raises the app's version code
 * and runs the update again. Across the upgrade, the user's rows in self must survive, while
 * edited rows in names must return to their asset values.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.birthdays.sql.BirthdaysDatabase;

@RunWith(RobolectricTestRunner.class)
public class DbVersionCreatorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Joins column 0 of every row with a trailing ';'. Two rows "a" and "b" give "a;b;", and no
     * rows give the empty string.
     */
    private String query(String sql) {
        try (BirthdaysDatabase db = BirthdaysDatabase.openReadOnly(app); Cursor c = db.rawQuery(sql)) {
            StringBuilder sb = new StringBuilder();
            while (c.moveToNext()) sb.append(c.getString(0)).append(';');
            return sb.toString();
        }
    }

    @Test
    public void databaseCreatedFromTheAssetThenUpgradedKeepsTheUserRows() {
        DbVersionCreator first = DbVersionCreator.create(app);
        // On a fresh install an update is pending; after update, a new creator sees none.
        assertTrue(first.needsUpdate());
        first.update();
        // The first update also leaves the privacy consent pending.
        assertTrue(first.needsPrivacyConsent());
        assertFalse(DbVersionCreator.create(app).needsUpdate());
        String names = query("SELECT Name FROM names ORDER BY _id");
        // Non-empty, so the names table was filled from the asset.
        assertFalse(names.isEmpty());

        ContentValues self = new ContentValues();
        self.put("Nam", "Ivan");
        self.put("NY", 1990);
        self.put("NM", 5);
        self.put("ND", 20);
        self.put("DateType", "Birthday");
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            db.insertRowOrThrow("self", null, self);
            // Overwrites every bundled name, so the final comparison shows the upgrade restored
            // them.
            db.execute("UPDATE names SET Name = 'changed'");
        }

        // Raising the package's long version code to 2 is what makes a new creator report an
        // update again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(2);
        DbVersionCreator next = DbVersionCreator.create(app);
        assertTrue(next.needsUpdate());
        next.update();

        assertTrue(next.isUpdateFlagSet());
        // Exactly one self row remains, and it is the one inserted above.
        assertEquals("Ivan;", query("SELECT Nam FROM self"));
        assertEquals(names, query("SELECT Name FROM names ORDER BY _id"));
    }
}
