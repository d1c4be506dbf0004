/*
 * Changes AppSettings, saves, reloads from the context, and checks that the values come back
 * through the getters other code reads. Backup maps of strings must be restored with their proper
 * boolean, int and text types.
 */
package app.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppSettings settings = AppSettings.getInstance();

    @Test
    public void notificationTimeSetInPlaceIsWhatTheAlarmReadsAfterSave() {
        // The default alarm time is 9:00, given as hour and minute.
        assertArrayEquals(new int[]{9, 0}, settings.getAlarmTime());

        // The time picker writes into the live array; the settings screen then saves.
        int[] time = settings.getTimeValues();
        time[0] = 7;
        time[1] = 45;
        settings.save();
        settings.reload(context);

        assertArrayEquals(new int[]{7, 45}, settings.getAlarmTime());
        // Hour and minute are shown with two digits each, so 7 and 45 give "07:45".
        assertEquals("07:45", settings.getNotifyTimeText(context));
    }

    @Test
    public void settingsPageValuesAreTheOnesTheNotifierReads() {
        // The backup interval 2 comes back through notifyRangeMode, max items 5 through
        // notifyDayOffset, and the daily reminder through isAlarmEnabled.
        settings.setBackupInterval(2);
        settings.setMaxItems(5);
        settings.setDailyReminder(false);
        settings.save();
        settings.reload(context);

        assertEquals(2, settings.notifyRangeMode());
        assertEquals(5, settings.notifyDayOffset());
        assertFalse(settings.isAlarmEnabled());
    }

    @Test
    public void restoredBackupValuesKeepTheirTypes() {
        // Every backup value is a string. "false" must become a boolean, "6" an int hour, and the
        // greeting must stay as text.
        Map<String, String> backup = new HashMap<>();
        backup.put("notify_enabled", "false");
        backup.put("notify_hour", "6");
        backup.put("greeting_birthday", "Happy birthday!");
        settings.onPrefsLoaded(backup);
        settings.reload(context);

        assertFalse(settings.isNotifyEnabled());
        assertEquals(6, settings.getAlarmTime()[0]);
        assertEquals("Happy birthday!", settings.getBirthdayGreeting());
    }
}
