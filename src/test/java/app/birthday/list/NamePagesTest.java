/*
 * Drives three list pages through PageHost and checks each adapter's row count against a direct
 * SQL count on the bundled database. It then clicks a row and reads the Intent the page started.
 * On the name-days page a date group is expanded first, so its first child row sits right after
 * the group; clicking that child must open HtmlActivityNames with the child's group index as "id".
 * The names page is narrowed by a search fragment, and the anniversaries page must be in strictly
 * rising row id order, with row 10 opening HtmlActivityWeddings.
 */
package app.birthday.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.birthdays.model.PersonName;
import app.birthdays.sql.BirthdaysDatabase;
import app.contacts.list.ExpandableNamesAdapter;
import app.contacts.list.NameListAdapter;
import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.BirthdayItem2;
import ru.ixmevia.birthdays.htmlactivity.HtmlActivityNames;
import ru.ixmevia.birthdays.htmlactivity.HtmlActivityWeddings;

/**
 * The name-days page (type 3), the names page (type 4) and the anniversaries page (type 6).
 */
@RunWith(RobolectricTestRunner.class)
public class NamePagesTest {

    /**
     * Opens the database read-only for this one query and returns the first column of the first
     * row, so the SQL must yield a single number. Try-with-resources closes both the cursor and
     * the database.
     */
    private static int count(String sql) {
        try (BirthdaysDatabase db = BirthdaysDatabase.openReadOnly(RuntimeEnvironment.getApplication());
             Cursor cursor = db.rawQuery(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * Casts every item of the group to PersonName, so the group must hold names only; the raw
     * names come back in the group's own order.
     */
    private static List<String> names(BirthdayItem2 group) {
        List<String> names = new ArrayList<>();
        for (Object name : group.getItems()) {
            names.add(((PersonName) name).getRawName());
        }
        return names;
    }

    @Test
    public void nameDaysAreGroupedByDateAndANameOpensItsPage() throws Exception {
        BirthdaysFragment page = PageHost.show(new BirthdaysFragment(), 3);
        ExpandableNamesAdapter adapter = page.adapter;

        // NM*100+ND folds month and day into one number (month 7, day 12 gives 712), so the
        // distinct count is the number of date groups. The collapsed adapter must show exactly one
        // row per group.
        assertEquals(count("SELECT COUNT(DISTINCT NM*100+ND) FROM names_date"), adapter.getItemCount());
        // Ends as the index of the last group holding the name, or stays -1 if no group does.
        int july12 = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (names(adapter.getGroupAt(i)).contains("Павел")) {
                july12 = i;
            }
        }
        assertTrue(names(adapter.getGroupAt(july12)).contains("Пётр"));

        // Rows get view holders only after layout, so findViewHolderForAdapterPosition needs this
        // first.
        RecyclerView list = PageHost.layout(page.recyclerView);
        list.findViewHolderForAdapterPosition(july12).itemView.findViewById(R.id.rlItemNamesGroup).performClick();
        // The click inserted child rows, so a second layout is needed to give them views.
        PageHost.layout(list);
        // Read before the click, so the expected id comes from the adapter's own child right after
        // the expanded group.
        PersonName first = adapter.getChildAt(july12 + 1);
        list.findViewHolderForAdapterPosition(july12 + 1).itemView.findViewById(R.id.rlItemNamesChild).performClick();

        Intent open = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(HtmlActivityNames.class.getName(), open.getComponent().getClassName());
        // The default 0 means a missing extra passes only when the group index happens to be 0.
        assertEquals(first.getGroupIndex(), open.getIntExtra("id", 0));
    }

    @Test
    public void namesPageListsEveryNameAndSearchNarrowsIt() throws Exception {
        ContactsFragment page = PageHost.show(new ContactsFragment(), 4);
        NameListAdapter adapter = page.adapter;
        assertEquals(count("SELECT COUNT(*) FROM names"), adapter.getItemCount());

        // The lowercase fragment must leave exactly one row, whose raw name differs from it in
        // case, so the match ignores case.
        page.applyFilter("анн");
        // The filter delivers from a worker thread; settle lets its result reach the adapter
        // before the count is read.
        PageHost.settle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Анна", adapter.getItem2(0).getRawName());
    }

    @Test
    public void anniversariesAreInYearOrderAndOneOpensItsPage() throws Exception {
        HolidaysFragment page = PageHost.show(new HolidaysFragment(), 6);
        assertEquals(count("SELECT COUNT(*) FROM weddings"), page.adapter.getItemCount());
        int tenth = -1;
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            // Each wedding item's row id is read as its number of years.
            int years = page.adapter.getWeddingAt(i).getRowId();
            // Strictly greater, so a repeated or out-of-order row id fails.
            assertTrue(i == 0 || years > page.adapter.getWeddingAt(i - 1).getRowId());
            if (years == 10) {
                tenth = i;
            }
        }

        RecyclerView list = PageHost.layout(page.recyclerView);
        list.findViewHolderForAdapterPosition(tenth).itemView.findViewById(R.id.parentView).performClick();

        Intent open = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(HtmlActivityWeddings.class.getName(), open.getComponent().getClassName());
        // The started page gets the row id 10 of the item found above.
        assertEquals(10, open.getIntExtra("id", 0));
    }
}
