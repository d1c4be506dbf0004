/*
 * Drives InsertActivity the way the main screen reaches it. A test first opens the form from
 * MainActivity, either with the FAB or through the context menu. fillAndSave then takes the intent
 * that main started for a result, builds the form from it, lets the test fill the fields, presses
 * save and hands the form's result back to main before the list reloads. itemOf, rowOf and pick
 * read the events page or act on it through EventsPage, and rows written straight into the self
 * table seed the list.
 */
package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.adapters.BaseListAdapter;
import app.adapters.TitledArrayAdapter;
import app.birthdays.sql.BirthdaysDatabase;
import app.sort.SortableItem;
import ru.ixmevia.birthdays.data.DataBirthdays;

/**
 * The own-entry form reached from the main screen: the FAB adds an entry that the events page
 * lists; the context menu edits an entry and then deletes it; a save without a first name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InsertActivityTest {

    private Application app;
    /**
     * Set inside each test that uses it; fillAndSave, itemOf, rowOf and pick all need the main
     * screen started first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        Snackbars.reset();
    }

    /**
     * Forty rounds of idling the main looper with a 25 ms pause, about a second in all, give work
     * done off the main thread time to post its results before the next step.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * Collects, depth first, every view of the type at or under the given one, and appends them to
     * the caller's list. A parent comes before its children, and children come in index order.
     */
    public static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** The view of the type whose hint or text is the given string. */
    private <T extends TextView> T find(View root, Class<T> type, int text) {
        for (T view : views(root, type, new ArrayList<>())) {
            // Both hint and text are compared because an input field carries its label as a hint
            // while a checkbox or a message carries it as text. Returns null when nothing matches,
            // so a caller that chains setText fails on a missing field.
            if (app.getString(text).equals(String.valueOf(view.getHint())) || app.getString(text).equals(String.valueOf(view.getText()))) {
                return view;
            }
        }
        return null;
    }

    private static View root(InsertActivity form) {
        return form.getWindow().getDecorView();
    }

    /** Runs the form the main screen started, lets it edit, saves, and hands its result back. */
    private void fillAndSave(Consumer<InsertActivity> edit) throws InterruptedException {
        // Consumes main's next activity started for a result, so each call handles the form that
        // main opened last, and it checks that this form is InsertActivity.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(InsertActivity.class.getName(), started.intent.getComponent().getClassName());
        InsertActivity form = Robolectric.buildActivity(InsertActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        edit.accept(form);
        // Saving goes through the options menu item, as a tap would, and the looper must then run
        // so the form's save work completes.
        shadowOf(form).clickMenuItem(R.id.menuSave);
        shadowOf(Looper.getMainLooper()).idle();
        // A finishing form marks an accepted save; the refused case in the last test checks the
        // opposite.
        assertTrue(form.isFinishing());
        // Passing the form's result code and intent back to main mirrors onActivityResult, which
        // is what lets main update its list. settle then waits for the reload.
        shadowOf(main).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
    }

    private DataBirthdays itemOf(String name) {
        // Iterates a copy of the adapter's items and matches each one on getComment, the text
        // holding the names; the first match wins.
        for (Object item : new ArrayList<>(((BaseListAdapter) EventsPage.list(main).getAdapter()).getItems())) {
            if (((DataBirthdays) item).getComment().contains(name)) {
                return (DataBirthdays) item;
            }
        }
        return null;
    }

    private int rowOf(String name) {
        DataBirthdays item = itemOf(name);
        // Returns -1 for an entry that is no longer listed, which the edit and delete steps assert
        // on.
        return item == null ? -1 : ((BaseListAdapter) EventsPage.list(main).getAdapter()).indexOf(item);
    }

    private void pick(String name, int label) throws InterruptedException {
        // The long press goes to the row's parentView, which opens the context menu as the
        // DLG_MENU dialog fragment. The row's view holder exists only because EventsPage lays out
        // the whole list. Entries are SortableItem objects whose text is matched against the label
        // resource, and the test fails when none matches.
        EventsPage.list(main).findViewHolderForAdapterPosition(rowOf(name)).itemView.findViewById(R.id.parentView).performLongClick();
        settle();
        AlertDialog menu = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DLG_MENU")).getDialog();
        ListAdapter entries = menu.getListView().getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            if (((SortableItem) entries.getItem(i)).getText().equals(app.getString(label))) {
                menu.getListView().performItemClick(null, i, entries.getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + app.getString(label));
    }

    @Test
    public void theFabAddsAnEntryThatTheEventsPageLists() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Pressing fab and then fab_2 must lead main to start InsertActivity for a result, which
        // fillAndSave asserts.
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.fab_2).performClick();

        fillAndSave(form -> {
            find(root(form), EditText.class, R.string.insert_first_name).setText("Anna");
            // the fixed-date row opens the date picker; 12 March 1990 is typed in its text input
            CheckBox yearUnknown = find(root(form), CheckBox.class, R.string.insert_year_unknown);
            ((ViewGroup) yearUnknown.getParent()).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog picker = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("DATE_PICKER")).getDialog();
            // The header toggle switches the Material date picker from its calendar to a text
            // field, where the date is typed as month/day/year. "03/12/1990" therefore gives month
            // 3, day 12 and year 1990, as asserted after the save.
            picker.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            views(picker.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText("03/12/1990");
            picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });

        DataBirthdays anna = itemOf("Anna");
        assertEquals(3, anna.getMonth());
        assertEquals(12, anna.getDay());
        // getAge is expected to return the stored year, 1990, rather than an age.
        assertEquals(1990, anna.getAge());
    }

    @Test
    public void anEntryIsEditedFromTheListAndThenDeleted() throws Exception {
        // The entry is dated ten days from today. Calendar.MONTH counts from 0, so one is added
        // for the 1-based NM column; for example, Calendar's 2 is stored as NM 3.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 10);
        ContentValues row = new ContentValues();
        row.put("_id", 5);
        row.put("NY", 1990);
        row.put("NM", date.get(Calendar.MONTH) + 1);
        row.put("ND", date.get(Calendar.DAY_OF_MONTH));
        row.put("Nam", "Ivan");
        row.put("Fam", "Sidorov");
        row.put("DateType", "Birthday");
        // Names_id ties the row to an entry of the form's names spinner, and the edit must leave
        // it at 4.
        row.put("Names_id", 4);
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            db.insertRowOrThrow("self", null, row);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        pick("Sidorov", R.string.cmenuUpd);
        // The form opens on the existing row, so the names spinner starts on the name stored with
        // it. The edit changes only the family name and sets the exclude-from-notifications flag.
        fillAndSave(form -> {
            // the stored name day is the one chosen in the names spinner
            for (Spinner names : views(root(form), Spinner.class, new ArrayList<>())) {
                if (names.getAdapter() instanceof TitledArrayAdapter) {
                    assertTrue(String.valueOf(names.getSelectedItem()).contains("Иван"));
                }
            }
            find(root(form), EditText.class, R.string.insert_family_name).setText("Ivanov");
            find(root(form), CheckBox.class, R.string.cmenuFlagExcludeNotifySet).setChecked(true);
        });
        // The old family name must leave the list and the new one must appear, which shows that
        // main reloaded after it received the result.
        assertEquals(-1, rowOf("Sidorov"));
        assertTrue(rowOf("Ivanov") > -1);
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app);
             Cursor c = db.openDatabase().rawQuery("SELECT FlagExcludeNotify, NM, ND, Names_id FROM self WHERE _id = 5", null)) {
            // The row keeps its month, day and Names_id while FlagExcludeNotify becomes 1, so
            // saving the form rewrites only what was changed.
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
            assertEquals(date.get(Calendar.MONTH) + 1, c.getInt(1));
            assertEquals(date.get(Calendar.DAY_OF_MONTH), c.getInt(2));
            assertEquals(4, c.getInt(3));
        }

        pick("Ivanov", R.string.cmenuDel);
        // Delete asks for confirmation in the DLG_DEL dialog, and the positive button is what
        // removes the entry.
        AlertDialog confirm = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DLG_DEL")).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(-1, rowOf("Ivanov"));
    }

    @Test
    public void saveWithAnEmptyFirstNameIsRefused() {
        // Started without an intent, the form opens empty, and only the family name is filled in
        // before saving.
        InsertActivity form = Robolectric.buildActivity(InsertActivity.class).setup().get();
        find(root(form), EditText.class, R.string.insert_family_name).setText("Petrova");
        shadowOf(form).clickMenuItem(R.id.menuSave);
        shadowOf(Looper.getMainLooper()).idle();

        // A refused save keeps the form open, shows the checkNam_Insert text and writes nothing to
        // the self table.
        assertFalse(form.isFinishing());
        assertTrue(find(root(form), TextView.class, R.string.checkNam_Insert) != null);
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app);
             Cursor c = db.openDatabase().rawQuery("SELECT COUNT(*) FROM self", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }
}
