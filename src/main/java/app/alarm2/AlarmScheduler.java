/*
 * Schedules a one-shot alarm through the system AlarmManager at the next boundary of a DAY, HOUR,
 * MINUTE or SECOND period, shifted by an hour and minute offset. Subclasses supply the
 * PendingIntent that the alarm fires and that cancelAlarm removes. Every public constructor chains
 * to the private one, which fetches the AlarmManager and sets defaults; the variants that take
 * timeOffsets replace them afterwards. Each schedule call computes the trigger time afresh.
 */
package app.alarm2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.Calendar;

import app.util2.DateUtils;

public abstract class AlarmScheduler {
  /**
   * Read at index 3 (hours) and index 4 (minutes) for DAY, and at index 4 for HOUR, so arrays for
   * those intervals need at least five elements; a null array fails there.
   */
  private int[] timeOffsets;
  protected final Context context;
  private AlarmManager alarmManager;
  protected final String tag;
  private final Interval interval;

  protected final int requestCode;

  public static enum Interval {
    NONE,
    DAY,
    HOUR,
    MINUTE,
    SECOND
  }

  private void initAlarmManager() {
    this.alarmManager = (AlarmManager) this.context.getSystemService("alarm");
  }

  public AlarmScheduler(Context context, Interval interval,
                        int[] timeOffsets, String tag) {
    this(context, interval, tag, 0);
    this.timeOffsets = timeOffsets;
  }

  public AlarmScheduler(Context context, String tag) {
    this(context, Interval.NONE, tag, 0);
  }

  public AlarmScheduler(Context context) {
    this(context, Interval.NONE, null, 0);
  }

  /**
   * Below API 23 this uses setExact; from API 23 it uses the idle-allowing calls, which are exact
   * only when canScheduleExact permits it and otherwise inexact, so the alarm may arrive late.
   */
  private void scheduleAlarm(int alarmType) {

    if (Build.VERSION.SDK_INT < 23) {
      this.alarmManager.setExact(alarmType,
          // Setting an alarm to occur exactly at the specified time
          this.nextTriggerCalendar().getTimeInMillis(),
          this.createPendingIntent()
      );
    } else if (this.canScheduleExact()) {
      this.alarmManager.setExactAndAllowWhileIdle(
          alarmType,
          this.nextTriggerCalendar().getTimeInMillis(),
          this.createPendingIntent());
    } else {
      this.alarmManager.setAndAllowWhileIdle(
          alarmType,
          this.nextTriggerCalendar().getTimeInMillis(),
          this.createPendingIntent());
    }

  }

  // Длительность интервала в миллисекундах; для NONE — 0
  private int intervalMillis() {

    int millis = 0;

    switch (this.interval) {
      case DAY:
        millis = 86400000;
        break;

      case HOUR:
        millis = 3600000;
        break;

      case MINUTE:
        millis = 60000;
        break;

      case SECOND:
        millis = 1000;
    }

    return millis;
  }

  // Время следующего срабатывания: конец текущего интервала с учётом timeOffsets
  private Calendar nextTriggerCalendar() {

    // For NONE this stays 0 and no case below matches, so the trigger is the current moment.
    int intervalMillis = this.intervalMillis();

    Calendar cal = DateUtils.getCalendar();

    cal.setTimeInMillis(System.currentTimeMillis());
    int elapsedMillis = 0;
    switch (this.interval) {

      case DAY: {

        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so this first holds minutes since
        // midnight.
        elapsedMillis = cal.get(11) * 60 + cal.get(12);

        int offsetMinutes = this.timeOffsets[3] * 60
            + this.timeOffsets[4];

        if (offsetMinutes == 0) {
          offsetMinutes = 1440;
        }

        int diff;
        // diff is the number of minutes since the latest occurrence of the offset time: at 10:30
        // with offset 08:00, 630 - 480 = 150; at 06:00 it wraps to 360 + 960 = 1320.
        if (elapsedMillis >= offsetMinutes) {
          diff = elapsedMillis - offsetMinutes;
        } else {
          diff = elapsedMillis + (1440 - offsetMinutes);
        }

        elapsedMillis = cal.get(14) + cal.get(13) * 1000 + diff * 60 * 1000;

        // For 10:30:00.000 with offset 08:00: 86,400,000 - 9,000,000 = 77,400,000 ms, which lands
        // on 08:00 the next day.
        int interval = intervalMillis - elapsedMillis;

        intervalMillis = interval;
        break;

      }

      case HOUR: {

        int minutes = cal.get(12);
        int offsetminutes = this.timeOffsets[4];
        // At minute 20 with offset 45: 20 + 15 = 35 minutes have elapsed, so the alarm lands 25
        // minutes later, at :45.
        if (minutes >= offsetminutes) {
          minutes -= offsetminutes;
        } else {
          minutes += 60 - offsetminutes;
        }

        elapsedMillis = cal.get(14) + cal.get(13) * 1000 + minutes * 60 * 1000;

        intervalMillis -= elapsedMillis;

        break;
      }

      case MINUTE:
        // At 12.250 s past the minute: 60,000 - 12,250 = 47,750 ms to the next full minute.
        elapsedMillis = cal.get(14) + cal.get(13) * 1000;

        intervalMillis -= elapsedMillis;

        break;

      case SECOND:
        elapsedMillis = cal.get(14);
        intervalMillis -= elapsedMillis;

        break;

    }

    cal.add(Calendar.MILLISECOND, intervalMillis);
    return cal;
  }

  // С Android 12 точные будильники доступны только при наличии разрешения.
  public boolean canScheduleExact() {
    return Build.VERSION.SDK_INT >= 31 ?
        this.alarmManager.canScheduleExactAlarms() : true;
  }

  public void cancelAlarm() {

    if (this.alarmManager != null) {
      // Removes only an alarm whose PendingIntent matches the one built now, so
      // createPendingIntent must stay consistent between scheduling and cancelling.
      this.alarmManager.cancel(this.createPendingIntent());
    }

  } // cancelAlarm

  // PendingIntent, по которому ставится и отменяется будильник
  protected abstract PendingIntent createPendingIntent();

  public void scheduleWakeup() {
    // Type 1 is AlarmManager.RTC, which uses wall-clock time and does not wake the device.
    this.scheduleAlarm(1);
  }

  public void scheduleElapsedWakeup() {
    // Type 0 is AlarmManager.RTC_WAKEUP, which uses wall-clock time and wakes the device.
    this.scheduleAlarm(0);
  }

  private AlarmScheduler(Context context,
                         Interval interval,
                         String tag,
                         int requestCode) {

    this.context = context;
    this.initAlarmManager();
    this.interval = interval;
    if (tag == null) {
      tag = "";
    }
    this.tag = tag;
    this.requestCode = requestCode;

    // With five zeros, DAY targets midnight and HOUR targets the top of the hour.
    this.timeOffsets = new int[]{0, 0, 0, 0, 0};
  }

  // Вариант с requestCode
  public AlarmScheduler(Context context, Interval interval,
                        int[] timeOffsets, String tag, int requestCode) {
    this(context, interval, tag, requestCode);
    this.timeOffsets = timeOffsets;
  }
}
