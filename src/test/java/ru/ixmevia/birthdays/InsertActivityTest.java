package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.TitledArrayAdapter;
import app.birthdays.sql.BirthdayQuery;
import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.ContactLinks;
import ru.ixmevia.birthdays.data.DataBirthdays;

/**
 * The own-entry form: a new entry saved and listed, an entry edited and then deleted, and the
 * empty-name check. The list is read through BirthdayQuery, the query of the main screen's events page.
 */
@RunWith(RobolectricTestRunner.class)
public class InsertActivityTest {

    private Application app;
    private Activity form;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void open(Intent intent) {
        form = Robolectric.buildActivity(InsertActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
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

    private <T extends View> List<T> views(Class<T> type) {
        return views(form.getWindow().getDecorView(), type, new ArrayList<>());
    }

    private EditText field(int hint) {
        for (EditText e : views(EditText.class)) {
            if (app.getString(hint).equals(String.valueOf(e.getHint()))) {
                return e;
            }
        }
        throw new AssertionError("no field " + app.getString(hint));
    }

    private CheckBox box(int text) {
        for (CheckBox c : views(CheckBox.class)) {
            if (app.getString(text).equals(String.valueOf(c.getText()))) {
                return c;
            }
        }
        throw new AssertionError("no box " + app.getString(text));
    }

    private boolean shows(String text) {
        for (TextView t : views(TextView.class)) {
            if (text.equals(String.valueOf(t.getText()))) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        shadowOf(form).clickMenuItem(R.id.menuSave);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DataBirthdays listed(long id) {
        for (Object item : new BirthdayQuery(app).loadBirthdays()) {
            if (((DataBirthdays) item).getEntryId() == id) {
                return (DataBirthdays) item;
            }
        }
        return null;
    }

    @Test
    public void newEntrySavedFromTheFormIsListed() {
        open(new Intent(app, InsertActivity.class));
        field(R.string.insert_first_name).setText("Anna");
        field(R.string.insert_family_name).setText("Petrova");
        // the fixed-date row opens the date picker; its date (today) is confirmed
        ((ViewGroup) box(R.string.insert_year_unknown).getParent()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) ((InsertActivity) form).getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        save();

        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Intent result = shadowOf(form).getResultIntent();
        assertEquals(100, result.getIntExtra("requestCode", 0));
        DataBirthdays item = listed(InsertActivity.getIdExtra(result));
        assertNotNull(item);
        assertTrue(item.getComment(), item.getComment().contains("Anna"));
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.MONTH) + 1, item.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), item.getDay());
    }

    @Test
    public void existingEntryIsEditedAndThenDeleted() {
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
        row.put("Names_id", 4);
        try (BirthdaysDatabase db = BirthdaysDatabase.openReadOnly(app)) {
            db.insertRowOrThrow("self", null, row);
        }

        open(new Intent(app, InsertActivity.class).putExtra("requestCode", 101).putExtra("id", 5));
        assertEquals("Ivan", field(R.string.insert_first_name).getText().toString());
        // the stored name day is the one chosen in the names spinner
        Spinner names = null;
        for (Spinner spinner : views(Spinner.class)) {
            names = spinner.getAdapter() instanceof TitledArrayAdapter ? spinner : names;
        }
        assertTrue(String.valueOf(names.getSelectedItem()).contains("Иван"));
        field(R.string.insert_family_name).setText("Ivanov");
        box(R.string.cmenuFlagExcludeNotifySet).setChecked(true);
        save();

        assertTrue(form.isFinishing());
        assertEquals(101, shadowOf(form).getResultIntent().getIntExtra("requestCode", 0));
        assertEquals(5, InsertActivity.getIdExtra(shadowOf(form).getResultIntent()));
        try (BirthdaysDatabase db = BirthdaysDatabase.openReadOnly(app);
             Cursor c = db.openDatabase().rawQuery("SELECT Fam, FlagExcludeNotify, NM, ND, Names_id FROM self WHERE _id = 5", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Ivanov", c.getString(0));
            assertEquals(1, c.getInt(1));
            assertEquals(date.get(Calendar.MONTH) + 1, c.getInt(2));
            assertEquals(date.get(Calendar.DAY_OF_MONTH), c.getInt(3));
            assertEquals(4, c.getInt(4));
        }
        assertTrue(listed(5).getComment().contains("Ivanov"));

        // the list's delete action
        assertTrue(ContactLinks.delete(app, 5));
        assertEquals(null, listed(5));
    }

    @Test
    public void saveWithAnEmptyFirstNameIsRefused() {
        open(new Intent(app, InsertActivity.class));
        field(R.string.insert_family_name).setText("Petrova");
        save();

        assertFalse(form.isFinishing());
        assertTrue(shows(app.getString(R.string.checkNam_Insert)));
        try (BirthdaysDatabase db = BirthdaysDatabase.openReadOnly(app);
             Cursor c = db.openDatabase().rawQuery("SELECT COUNT(*) FROM self", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }
}
