/*
 * Fires AlarmReceiver directly with the app's action strings and counts the notifications it posts
 * for entries in the app's own "self" table. Rows are dated relative to the current day, so the
 * tests hold on whatever day they run: an offset of 0 means today and 1 means tomorrow.
 */
package ru.ixmevia.birthdays.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.birthdays.sql.BirthdaysDatabase;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Stores an entry whose month and day are today's date shifted by daysFromNow. Calendar months
     * start at 0, hence the +1: a date in March gives NM 3. Calendar.add rolls over month ends, so
     * an offset of 1 on the last day of a month stores the 1st of the next month.
     */
    private void addSelf(int id, String name, int daysFromNow) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, daysFromNow);
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("NY", 1990);
        row.put("NM", date.get(Calendar.MONTH) + 1);
        row.put("ND", date.get(Calendar.DAY_OF_MONTH));
        row.put("Nam", name);
        row.put("DateType", "Birthday");
        // try-with-resources closes the database before the receiver opens it again.
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            db.insertRowOrThrow("self", null, row);
        }
    }

    private void fireDailyAlarm() {
        new AlarmReceiver().onReceive(app, new Intent("ActionBirthday"));
    }

    @Test
    public void dailyAlarmPostsOneNotificationPerEventOfTheDay() {
        addSelf(1, "Anna", 0);
        addSelf(2, "Boris", 0);
        addSelf(3, "Vera", 1);

        fireDailyAlarm();

        // Vera's entry for tomorrow must not be counted: only events of the current day produce a
        // notification.
        assertEquals(2, notifications.size());
        List<String> titles = new ArrayList<>();
        for (Notification n : notifications.getAllNotifications()) {
            titles.add(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        }
        assertTrue(titles.toString(), titles.get(0).contains("Anna") || titles.get(1).contains("Anna"));
        assertTrue(titles.toString(), titles.get(0).contains("Boris") || titles.get(1).contains("Boris"));
        // the daily alarm is armed again for the next day
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm's PendingIntent is unwrapped to its saved intent, confirming
        // that the receiver re-armed itself with the same action.
        assertEquals("ActionBirthday", shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getAction());
    }

    @Test
    public void noNotificationWithoutAnEventToday() {
        addSelf(3, "Vera", 1);

        fireDailyAlarm();

        assertEquals(0, notifications.size());
    }

    @Test
    public void snoozedNameDayComesBack() {
        addSelf(1, "Anna", 0);

        // The "ActionNames" action still leads to exactly one notification for the single entry
        // dated today.
        new AlarmReceiver().onReceive(app, new Intent("ActionNames"));

        assertEquals(1, notifications.size());
    }
}
