/*
 * Robolectric tests for AlarmScheduler.setBirthdayAlarm. Each test writes the alarm settings to
 * the widget_preferences file, re-initialises AppSettings, then checks what the shadow
 * AlarmManager holds. The first test expects an RTC wake-up alarm at the next 07:45 whose intent
 * targets AlarmReceiver with action ActionBirthday. The second expects that switching the setting
 * off leaves no alarm.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.prefs.AppSettings;
import ru.ixmevia.birthdays.alarm.AlarmReceiver;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private void setAlarm(boolean enabled, int hour, int minute) {
        app.getSharedPreferences("widget_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("alarm_enabled", enabled).putInt("notify_hour", hour).putInt("notify_minute", minute).commit();
        // AppSettings is re-initialised after commit so it reads the new values; commit finishes
        // the write before that happens.
        AppSettings.getInstance().init(app);
    }

    @Test
    public void birthdayAlarmIsArmedForTheSetTime() {
        setAlarm(true, 7, 45);
        Calendar expected = Calendar.getInstance();
        long now = System.currentTimeMillis();
        expected.setTimeInMillis(now);
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 45);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        // Example: at 09:00 today's 07:45 has passed, so the expected trigger moves to 07:45
        // tomorrow; at 06:00 it stays today.
        if (expected.getTimeInMillis() <= now) expected.add(Calendar.DAY_OF_MONTH, 1);

        AlarmScheduler.setBirthdayAlarm(app);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(expected.getTimeInMillis(), alarm.getTriggerAtMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("ActionBirthday", intent.getAction());
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void disabledAlarmIsCancelled() {
        setAlarm(true, 7, 45);
        AlarmScheduler.setBirthdayAlarm(app);
        setAlarm(false, 7, 45);
        AlarmScheduler.setBirthdayAlarm(app);
        // The second call must cancel the alarm armed by the first, leaving nothing scheduled.
        assertNull(alarms.getNextScheduledAlarm());
    }
}
