/*
 * Inserts a birthday for tomorrow into self, loads the list through BirthdayQuery, and shares the
 * matching item. ShareHelper must start a chooser wrapping an ACTION_SEND whose text holds the
 * name and the localized "tomorrow" string, and whose subject holds the name.
 */
package app.resources2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.birthdays.sql.BirthdayQuery;
import app.birthdays.sql.BirthdaysDatabase;
import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.DataBirthdays;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void sharedEventCarriesTheNameAndTheDay() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ContentValues row = new ContentValues();
        row.put("_id", 1);
        row.put("NY", 1990);
        // Calendar months are zero-based, so 1 is added to get the stored month.
        row.put("NM", tomorrow.get(Calendar.MONTH) + 1);
        row.put("ND", tomorrow.get(Calendar.DAY_OF_MONTH));
        row.put("Nam", "Vera");
        row.put("DateType", "Birthday");
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            db.insertRowOrThrow("self", null, row);
        }
        DataBirthdays vera = null;
        // If several items mention the name, the last one is kept.
        for (Object o : new BirthdayQuery(app).loadBirthdays()) {
            if (((DataBirthdays) o).getComment().contains("Vera")) {
                vera = (DataBirthdays) o;
            }
        }

        ShareHelper.shareItem(app, vera);

        // The chooser is the recorded started Intent; the send Intent rides inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is also the failure message, so a failed run shows what was sent.
        assertTrue(text, text.contains("Vera"));
        assertTrue(text, text.contains(app.getString(R.string.tomorrow)));
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Vera"));
    }
}
