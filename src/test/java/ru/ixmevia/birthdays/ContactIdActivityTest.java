/*
 * Checks that when several contacts share the widget's photo collage, ContactIdActivity asks which
 * one is meant and forwards only the one picked. Two entries on the same day are loaded back
 * through BirthdayQuery, wrapped as DataContacts4Widget and passed in the intent under that
 * class's canonical name. The test then clicks the second entry of the dialog the activity shows
 * and reads the intent the application started.
 */
package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.birthdays.sql.BirthdayQuery;
import app.contacts.list.BirthdayWidgetFactoryTest;
import app.util2.IntentFactory;
import ru.ixmevia.birthdays.data.DataBirthdays;
import ru.ixmevia.birthdays.data.DataContacts4Widget;

@RunWith(RobolectricTestRunner.class)
public class ContactIdActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void thePickedContactOfTheCollageGoesToTheApp() {
        // two birthdays on one day share the widget's photo collage
        BirthdayWidgetFactoryTest.addEntry(app, 1, "Anna", 3, "birthday");
        BirthdayWidgetFactoryTest.addEntry(app, 2, "Boris", 3, "birthday");
        ArrayList<DataContacts4Widget> collage = new ArrayList<>();
        // The collage keeps the query's order, and the dialog must list the entries in that same
        // order, because the clicked position 1 is later checked against collage.get(1).
        for (Object item : new BirthdayQuery(app).loadBirthdays()) {
            collage.add(new DataContacts4Widget((DataBirthdays) item));
        }
        Intent intent = new Intent(app, ContactIdActivity.class)
                .putParcelableArrayListExtra(DataContacts4Widget.class.getCanonicalName(), collage);

        Robolectric.buildActivity(ContactIdActivity.class, intent).setup();
        // Running the main looper lets the activity build and show its chooser dialog before the
        // test fetches it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 with id 1 picks the second entry of the list.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The pick must have started StartActivity with the widget action and a parcelable whose
        // record id matches the second collage element.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ActionWidgetBirthday", started.getAction());
        assertEquals(collage.get(1).getRecordId(),
                IntentFactory.getParcelable(started, DataContacts4Widget.class).getRecordId());
    }
}
