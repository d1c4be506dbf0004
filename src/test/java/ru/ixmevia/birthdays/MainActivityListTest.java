/*
 * Tests the events page over rows written straight into the database before MainActivity starts.
 * setUp seeds three own entries 15, 60 and 105 days ahead. start builds the activity and settles,
 * rows reads the adapter of the page-type-1 list, and names drops the header rows to keep each
 * entry's comment text. Settings change through setFlag, which commits shared preferences and
 * reloads AppSettings, and the screen is then told to refresh through MainActivity's notify
 * methods.
 */
package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.adapters.BaseListAdapter;
import app.birthday.list.BaseListFragment;
import app.birthday.list.BirthdayListFragment;
import app.birthdays.sql.BirthdaysDatabase;
import app.prefs.AppSettings;
import ru.ixmevia.birthdays.data.DataBirthdays;

/**
 * The events page of the main screen over own entries written to the database: date order with
 * month headers, search, the date sort after an edit and the accounts filter.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityListTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // 45 days apart, so each falls in another month
        addSelf(1, "Vera", 105);
        // The rows are inserted in a different order from their dates, so the list order comes
        // from sorting rather than from insertion.
        addSelf(2, "Anna", 15);
        addSelf(3, "Boris", 60);
    }

    private static int[] daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Returns {month, day} with the month made 1-based, ready for the NM and ND columns.
        return new int[]{c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    private void addSelf(int id, String name, int days) {
        int[] md = daysFromNow(days);
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("NY", 1990);
        row.put("NM", md[0]);
        row.put("ND", md[1]);
        row.put("Nam", name);
        row.put("DateType", "Birthday");
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            db.insertRowOrThrow("self", null, row);
        }
    }

    private void setFlag(String key, boolean value) {
        // commit writes synchronously, and AppSettings is reloaded afterwards so it reads the
        // committed value.
        app.getSharedPreferences("widget_preferences", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
        AppSettings.getInstance().reload(app);
    }

    /**
     * Forty idle rounds with 25 ms pauses, about a second, let the background list loads post
     * their results.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /** The rows of the events page (type 1) as the list shows them. */
    private static List<DataBirthdays> rows(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BirthdayListFragment && ((BaseListFragment) f).getPageType() == 1) {
                RecyclerView list = f.getView().findViewById(R.id.rvHolidays);
                return new ArrayList<>(((BaseListAdapter) list.getAdapter()).getItems());
            }
        }
        throw new AssertionError("no events page");
    }

    private static List<String> names(List<DataBirthdays> rows) {
        List<String> names = new ArrayList<>();
        for (DataBirthdays row : rows) {
            // Rows with isInvalidCategory set are the month headers here, so skipping them leaves
            // only the entries.
            if (!row.isInvalidCategory()) {
                names.add(row.getComment());
            }
        }
        return names;
    }

    private static void search(ActivityController<MainActivity> controller, String query) throws InterruptedException {
        // The query reaches the running activity as a new ACTION_SEARCH intent, the way a system
        // search delivers it, and an empty query clears the search.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
        settle();
    }

    @Test
    public void eventsAreInDateOrderUnderTheirMonthHeaders() throws Exception {
        // extra_events is switched on before the activity starts so it applies to the first load;
        // the test still expects exactly the three seeded entries.
        setFlag("extra_events", true);
        List<DataBirthdays> rows = rows(start().get());

        int headers = 0;
        int month = -1;
        int lastKey = 0;
        for (DataBirthdays row : rows) {
            if (row.isInvalidCategory()) {
                headers++;
                // A header sets the month key to year times 100 plus month. Each entry after it
                // must have a date key that, divided by 100, equals this key, so the last two
                // digits of an entry's key hold its day. Keys must also never decrease along the
                // list.
                month = row.getYear() * 100 + row.getMonth();
                continue;
            }
            assertTrue(row.getComment(), row.getDateKey() >= lastKey);
            assertEquals(row.getComment(), month, row.getDateKey() / 100);
            lastKey = row.getDateKey();
        }
        // Three entries in three different months give three headers, and date order puts Anna (15
        // days) before Boris (60) and Vera (105).
        assertEquals(3, headers);
        assertEquals(3, names(rows).size());
        assertTrue(names(rows).get(0).contains("Anna"));
        assertTrue(names(rows).get(1).contains("Boris"));
        assertTrue(names(rows).get(2).contains("Vera"));
    }

    @Test
    public void searchNarrowsToTheTypedNameAndEmptySearchGivesAllBack() throws Exception {
        ActivityController<MainActivity> controller = start();

        // The query is lower case while the stored name is capitalised, so matching must ignore
        // case.
        search(controller, "boris");
        List<String> found = names(rows(controller.get()));
        assertEquals(1, found.size());
        assertTrue(found.get(0).contains("Boris"));

        // Clearing the query must bring all three entries back.
        search(controller, "");
        assertEquals(3, names(rows(controller.get())).size());
    }

    @Test
    public void editedDateMovesTheEntryToItsPlaceInTheDateOrder() throws Exception {
        ActivityController<MainActivity> controller = start();
        assertTrue(names(rows(controller.get())).get(2).contains("Vera"));

        // Vera's date moves to the front, as InsertActivity saves it, and the screen is told so.
        int[] md = daysFromNow(5);
        ContentValues date = new ContentValues();
        date.put("NM", md[0]);
        date.put("ND", md[1]);
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            db.openDatabase().update("self", date, "_id = ?", new String[]{"1"});
        }
        // After the direct table write, this UPDATE_ITEM_LIST_VIEW call prompts the page to reread
        // and re-sort the list.
        controller.get().notifyFragmentsWithItem(BaseListFragment.ListAction.UPDATE_ITEM_LIST_VIEW, 1, 7, 0, "Birthday");
        settle();

        List<String> order = names(rows(controller.get()));
        // Now five days ahead, Vera must come before Anna at fifteen.
        assertTrue(order.get(0).contains("Vera"));
        assertTrue(order.get(1).contains("Anna"));
    }

    @Test
    public void googleAccountsOnlyHidesOtherAccounts() throws Exception {
        int[] md = daysFromNow(30);
        // The two contacts share a date and differ only in AccountType: one is a com.google
        // account and the other comes from another sync type.
        String[][] contacts = {{"10", "Greg", "com.google"}, {"11", "Olga", "com.other.sync"}};
        for (String[] contact : contacts) {
            ContentValues row = new ContentValues();
            row.put("_id", Integer.parseInt(contact[0]));
            row.put("Given", contact[1]);
            row.put("DisplayName", contact[1]);
            row.put("NY", 1985);
            row.put("NM", md[0]);
            row.put("ND", md[1]);
            row.put("EventType", 3);
            row.put("AccountType", contact[2]);
            try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
                db.insertRowOrThrow("contacts", null, row);
            }
        }
        ActivityController<MainActivity> controller = start();
        // With the flag off, contacts from every account are listed.
        assertTrue(names(rows(controller.get())).toString().contains("Olga"));

        setFlag("google_accounts_only", true);
        // The full list reload applies the new flag: Greg stays, Olga goes, and own entries such
        // as Anna are not filtered by account.
        controller.get().notifyFragmentsUpdate(BaseListFragment.ListAction.UPDATE_LIST_VIEW);
        settle();

        String shown = names(rows(controller.get())).toString();
        assertTrue(shown, shown.contains("Greg"));
        assertTrue(shown, !shown.contains("Olga"));
        assertTrue(shown, shown.contains("Anna"));
    }
}
