/*
 * Re-schedules all alarms via AlarmScheduler.setAll whenever the system reports a change in the
 * exact-alarm permission state.
 */
package ru.ixmevia.birthdays.receivers;

import android.content.Context;
import android.os.Build;

import app.alarm.AlarmScheduler;

import broadcast.LoggingReceiver;

/**
 * При изменении разрешения на точные будильники заново планирует их.
 */
public class MyScheduleExactAlarmReceiver extends LoggingReceiver {

    @Override
    protected void onActionReceived(Context context, String action) {
        // This broadcast exists only from Android 12 (API S) on, so older versions never match;
        // the action name is compared ignoring case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && action.equalsIgnoreCase("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")) {
            AlarmScheduler.setAll(context);
        }
    }
}
