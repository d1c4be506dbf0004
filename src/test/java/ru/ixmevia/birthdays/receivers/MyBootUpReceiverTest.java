/*
 * Checks that the boot receiver arms its alarm only for ACTION_BOOT_COMPLETED: any other action
 * leaves the alarm manager empty. After boot there is a next alarm whose saved PendingIntent
 * carries the action "ActionBirthday".
 */
package ru.ixmevia.birthdays.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MyBootUpReceiverTest {

    @Test
    public void bootCompletedReArmsTheDailyAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // An unrelated action must leave nothing scheduled, so the alarm found after the boot
        // broadcast can only come from that broadcast.
        new MyBootUpReceiver().onReceive(app, new Intent("android.intent.action.SOME_OTHER"));
        assertNull(alarms.getNextScheduledAlarm());

        new MyBootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent alarm = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("ActionBirthday", alarm.getAction());
    }
}
