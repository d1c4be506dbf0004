package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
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
import org.robolectric.shadows.ShadowActivity;

import app.adapters.BaseListAdapter;
import app.birthday.list.BaseListFragment;
import app.birthday.list.BirthdayListFragment;
import app.birthdays.sql.BirthdaysDatabase;
import app.sort.SortableItem;
import ru.ixmevia.birthdays.data.DataBirthdays;

/**
 * The own-entry form reached from the main screen: the FAB adds an entry that the events page
 * lists; the context menu edits an entry and then deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InsertFromMainScreenTest {

    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private void start() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private static <T extends View> T view(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text.equals(String.valueOf(((android.widget.TextView) view).getHint()))
                || text.equals(String.valueOf(((android.widget.TextView) view).getText())))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = view(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the form the main screen started, lets it edit, saves, and hands its result back. */
    private void fillAndSave(java.util.function.Consumer<Activity> edit) throws InterruptedException {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(InsertActivity.class.getName(), started.intent.getComponent().getClassName());
        InsertActivity form = Robolectric.buildActivity(InsertActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        edit.accept(form);
        shadowOf(form).clickMenuItem(R.id.menuSave);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
    }

    private EditText field(Activity form, int hint) {
        return view(form.getWindow().getDecorView(), EditText.class, app.getString(hint));
    }

    private RecyclerView eventsList() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BirthdayListFragment && ((BaseListFragment) f).getPageType() == 1) {
                RecyclerView list = f.getView().findViewById(R.id.rvHolidays);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                return list;
            }
        }
        throw new AssertionError("no events page");
    }

    private int rowOf(String name) {
        BaseListAdapter adapter = (BaseListAdapter) eventsList().getAdapter();
        for (Object item : new ArrayList<>(adapter.getItems())) {
            if (((DataBirthdays) item).getComment().contains(name)) {
                return adapter.indexOf(item);
            }
        }
        return -1;
    }

    private void pick(String name, int label) throws InterruptedException {
        eventsList().findViewHolderForAdapterPosition(rowOf(name)).itemView.findViewById(R.id.parentView).performLongClick();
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
        start();
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.fab_2).performClick();

        fillAndSave(form -> {
            field(form, R.string.insert_first_name).setText("Anna");
            CheckBox yearUnknown = view(form.getWindow().getDecorView(), CheckBox.class, app.getString(R.string.insert_year_unknown));
            ((ViewGroup) yearUnknown.getParent()).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((DialogFragment) ((InsertActivity) form).getSupportFragmentManager().findFragmentByTag("DATE_PICKER"))
                    .getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });

        assertTrue(rowOf("Anna") > -1);
    }

    @Test
    public void anEntryIsEditedFromTheListAndThenDeleted() throws Exception {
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
        try (BirthdaysDatabase db = BirthdaysDatabase.openReadOnly(app)) {
            db.insertRowOrThrow("self", null, row);
        }
        start();

        pick("Sidorov", R.string.cmenuUpd);
        fillAndSave(form -> field(form, R.string.insert_family_name).setText("Ivanov"));
        assertEquals(-1, rowOf("Sidorov"));
        assertTrue(rowOf("Ivanov") > -1);

        pick("Ivanov", R.string.cmenuDel);
        AlertDialog confirm = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DLG_DEL")).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(-1, rowOf("Ivanov"));
    }
}
