/*
 * Writes entries straight into the self table with dates shifted from today, then runs the
 * widget's RemoteViewsFactory. One birthday and one wedding must give two rows. The second row,
 * inflated through RemoteViews.apply, must show the wedding entry's name.
 */
package app.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.birthdays.sql.BirthdaysDatabase;
import ru.ixmevia.birthdays.R;

@RunWith(RobolectricTestRunner.class)
public class BirthdayWidgetFactoryTest {

    /** An own entry in table self dated days from today; "birthday" makes it a birthday. */
    public static void addEntry(Context context, int id, String name, int days, String dateType) {
        Calendar c = Calendar.getInstance();
        // Only the month and day follow the shifted calendar; the year below is fixed at 1990.
        c.add(Calendar.DAY_OF_MONTH, days);
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("NY", 1990);
        v.put("NM", c.get(Calendar.MONTH) + 1);
        v.put("ND", c.get(Calendar.DAY_OF_MONTH));
        v.put("Nam", name);
        v.put("DateType", dateType);
        // Each call opens and closes its own writable handle, and the insert must report success.
        BirthdaysDatabase db = BirthdaysDatabase.openWritable(context);
        assertTrue(db.insertRow("self", null, v));
        db.close();
    }

    @Test
    public void listWidgetGetsOneRowPerEvent() {
        Application app = RuntimeEnvironment.getApplication();
        addEntry(app, 1, "Anna", 2, "birthday");
        addEntry(app, 3, "Gleb", 5, "wedding");
        BirthdayWidgetFactory factory = new BirthdayWidgetFactory(app);
        // onCreate then onDataSetChanged is the RemoteViewsFactory lifecycle order; getCount is
        // read only after the data load.
        factory.onCreate();
        factory.onDataSetChanged();

        assertEquals(2, factory.getCount());
        // apply inflates the RemoteViews into a real view under a FrameLayout parent so its
        // TextView can be read.
        View second = factory.getViewAt(1).apply(app, new FrameLayout(app));
        // Upper-cased, so the check holds whatever letter case the row text uses.
        assertTrue(((TextView) second.findViewById(R.id.txtComment)).getText().toString().toUpperCase().contains("GLEB"));
    }
}
