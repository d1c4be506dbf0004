/*
 * Re-schedules every alarm through AlarmScheduler.setAll once the device reports that booting has
 * finished; any other action is ignored.
 */
package ru.ixmevia.birthdays.receivers;

import android.content.Context;

import app.alarm.AlarmScheduler;

import broadcast.LoggingReceiver;

public class MyBootUpReceiver extends LoggingReceiver {

    @Override
    protected void onActionReceived(Context context, String action) {
        if (action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            AlarmScheduler.setAll(context);
        }
    }
}
