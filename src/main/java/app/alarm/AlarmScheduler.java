/*
 * Turns the user's alarm settings into daily alarms that are either scheduled or cancelled. setAll
 * handles the birthday alarm first and then the ongoing-notification alarm. Each entry point reads
 * AppSettings and passes into applyAlarm, which builds a BirthdayAlarm with the DAY interval of
 * the app.alarm2 scheduler and then schedules or cancels it.
 */
package app.alarm;

import android.content.Context;

import app.log.AppLogger;
import app.notify.BirthdayNotifier;
import app.prefs.AppSettings;

public abstract class AlarmScheduler {

  private static void applyAlarm(Context context, boolean enabled, int hours, int minutes, String action) {
    var interval = app.alarm2.AlarmScheduler.Interval.DAY;
    AppLogger.getInstance().logInfo(String.format("mode = %s, isSet = %s, hour = %s, minute = %s, action = %s", interval, enabled, hours, minutes, action));

    // The offsets array puts hours and minutes in its last two slots and leaves the first three at
    // zero, e.g. 9:30 becomes {0, 0, 0, 9, 30}.
    app.alarm2.AlarmScheduler scheduler = new BirthdayAlarm(context, interval, new int[]{ 0, 0, 0, hours, minutes }, action);

    if (enabled) scheduler.scheduleElapsedWakeup();
    else scheduler.cancelAlarm();
  }

  /**
   * Устанавливает все выключатели: уведомления о др и продолжительное уведомление
   */
  public static void setAll(Context context) {
    AppLogger.getInstance().logInfo("----- AlarmSet -----");
    setBirthdayAlarm(context);
    setNotifyOngoingAlarm(context);
  }

  public static void setBirthdayAlarm(Context context) {
    AppSettings settings = AppSettings.getInstance();
    applyAlarm(context, settings.isAlarmEnabled(), settings.getAlarmTime()[0], settings.getAlarmTime()[1], "ActionBirthday");
  }

  public static void setNotifyOngoingAlarm(Context context) {
    // The ongoing notification is refreshed at once, before its alarm, which uses zero hour and
    // minute offsets, is set or cancelled.
    BirthdayNotifier.updateOngoingNotification(context);
    applyAlarm(context, AppSettings.getInstance().isNotifyOngoingEnabled(), 0, 0, "ActionNotifyOngoing");
  }
}
