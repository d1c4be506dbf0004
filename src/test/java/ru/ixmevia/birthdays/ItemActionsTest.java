/*
 * Exercises the events page's context menu on MainActivity with two entries in the self table:
 * Vera dated today and Boris ten days ahead. setUp grants the notification permission, writes both
 * rows, starts the main screen and waits until Vera is listed. pick long-presses a shown row and
 * clicks a menu entry by its label, and notifications counts what BirthdayNotifier posts from an
 * empty tray. Each test checks the result both in the list and in the database.
 */
package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.BaseListAdapter;
import app.birthdays.sql.BirthdaysDatabase;
import app.notify.BirthdayNotifier;
import app.sort.SortableItem;
import ru.ixmevia.birthdays.data.DataBirthdays;

/**
 * The context menu of an event on the events page: exclude it from notifications, delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemActionsTest {

    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Without POST_NOTIFICATIONS granted, newer Android levels block posting, and the counts
        // below would stay at zero.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        addSelf(1, "Vera", 0);
        addSelf(2, "Boris", 10);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> listed("Vera"));
    }

    private void addSelf(int id, String name, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("NY", 1990);
        // Adds one to turn Calendar's 0-based month into the 1-based NM column.
        row.put("NM", c.get(Calendar.MONTH) + 1);
        row.put("ND", c.get(Calendar.DAY_OF_MONTH));
        row.put("Nam", name);
        row.put("DateType", "Birthday");
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            db.insertRowOrThrow("self", null, row);
        }
    }

    /**
     * Twenty rounds of idling with a 10 ms pause, about 200 ms, let results posted from other
     * threads reach the main thread.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The list loads on the app's one worker thread, which other work may hold for a while. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Stops after at most 400 settles, roughly 80 seconds. It returns without failing on
        // timeout, which leaves the next assertion to fail.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    private boolean listed(String name) {
        // Reads the adapter's items, so it sees every loaded entry whether or not its row is laid
        // out.
        for (Object item : ((BaseListAdapter) EventsPage.list(activity).getAdapter()).getItems()) {
            if (((DataBirthdays) item).getComment().contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the rows the list shows. */
    private static String shown(View view) {
        // A TextView adds its text and a newline, a ViewGroup adds its children's texts in order,
        // and any other view adds nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** The row the list shows for the event. */
    private View row(String name) {
        RecyclerView list = EventsPage.list(activity);
        // Only attached children are searched, and EventsPage's tall layout makes them cover every
        // row. The failure message includes all shown text to help diagnosis.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.parentView);
            if (row != null && shown(row).contains(name)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name + " in " + shown(list));
    }

    /** Long-presses the event's row and picks the menu entry with the given label. */
    private void pick(String name, int label) throws InterruptedException {
        row(name).performLongClick();
        settle();
        AlertDialog menu = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DLG_MENU")).getDialog();
        ListAdapter entries = menu.getListView().getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            // Entries are matched by their text against the label resource, so their order in the
            // menu does not matter.
            if (((SortableItem) entries.getItem(i)).getText().equals(app.getString(label))) {
                menu.getListView().performItemClick(null, i, entries.getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + app.getString(label));
    }

    private int notifications() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling everything first makes the count cover only what this notifyBirthdays call
        // posts.
        nm.cancelAll();
        BirthdayNotifier.notifyBirthdays(app);
        return shadowOf(nm).size();
    }

    @Test
    public void anEventExcludedFromNotificationsIsNotNotified() throws Exception {
        // Vera, dated today, must produce a notification before the flag is set. Afterwards none
        // is posted at all, so Boris, ten days ahead, is not notified either.
        assertTrue(notifications() > 0);

        pick("Vera", R.string.cmenuFlagExcludeNotifySet);

        // The menu action must have written FlagExcludeNotify 1 to Vera's row, id 1.
        try (BirthdaysDatabase db = BirthdaysDatabase.openReadOnly(app);
             Cursor row = db.rawQuery("SELECT FlagExcludeNotify FROM self WHERE _id = 1")) {
            row.moveToFirst();
            assertEquals(1, row.getInt(0));
        }
        assertEquals(0, notifications());
    }

    @Test
    public void aDeletedEventLeavesTheListAndTheDatabase() throws Exception {
        assertTrue(listed("Boris"));

        pick("Boris", R.string.cmenuDel);
        AlertDialog confirm = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DLG_DEL")).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list reloads off the main thread after deletion, so the test waits until Boris is
        // gone. It then checks that Vera is still listed and that row 2 has left the self table.
        waitFor(() -> !listed("Boris"));

        assertTrue(listed("Vera"));
        try (BirthdaysDatabase db = BirthdaysDatabase.openReadOnly(app);
             Cursor row = db.rawQuery("SELECT _id FROM self WHERE _id = 2")) {
            assertEquals(0, row.getCount());
        }
    }
}
