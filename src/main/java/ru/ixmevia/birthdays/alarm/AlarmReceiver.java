/*
 * Handles alarm broadcasts by their action string: actions containing "Widget" refresh home screen
 * widgets, and the others post birthday notifications, schedule the next alarm, or both. A
 * broadcast with no intent or no action is ignored after the debug log.
 */
package ru.ixmevia.birthdays.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.AppLogger;
import app.notify.BirthdayNotifier;
import app.alarm.AlarmScheduler;

import ru.ixmevia.birthdays.widgets.Widget_2x1_Names;
import ru.ixmevia.birthdays.widgets.Widget_4x1;
import ru.ixmevia.birthdays.widgets.Widget_4x1_ListView;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		AppLogger.getInstance().logDebug("onReceive", "AlarmReceiver");

		if (intent == null) return; else AppLogger.getInstance().logInfo("AlarmReceiver = intent != null");

		String action = intent.getAction();
		if (action == null) return;

		AppLogger.getInstance().logInfo("AlarmReceiver action = " + action);
		if (action.contains("Widget")) {
			// A missing WID extra gives 0, and the id is used only by the list-view widget
			// refresh.
			int appWidgetID = intent.getIntExtra("WID", 0);
			switch (action) {
				case "ActionWidget41ListView": new Widget_4x1_ListView().refreshWidget(context, appWidgetID); break;
				case "ActionWidget41Birthday": new Widget_4x1().refresh(context); break;
				case "ActionWidget21Names": new Widget_2x1_Names().refresh(context); break;
				// Any other action containing "Widget" refreshes all three widget kinds.
				default:
					new Widget_4x1().refresh(context);
					new Widget_2x1_Names().refresh(context);
					new Widget_4x1_ListView().refreshWidget(context, appWidgetID);
					break;
			}
		} else {
			switch (action) {
				case "ActionBirthday":
					BirthdayNotifier.notifyBirthdays(context);
					// Rescheduling after each notification keeps the birthday alarm repeating.
					// Non-widget actions not listed here fall through the switch and do nothing.
					AlarmScheduler.setBirthdayAlarm(context);
					break;
				case "ActionNotifyOngoing":
					AlarmScheduler.setNotifyOngoingAlarm(context);
					break;
				// A snoozed notification of the other actions comes back with the day's notifications.
				case "ActionNames":
				case "ActionSelf":
				case "ActionWedding":
				case "ActionDeath":
				case "ActionLinkedContacts":
					BirthdayNotifier.notifyBirthdays(context);
					break;
			}
		}

	}

}
