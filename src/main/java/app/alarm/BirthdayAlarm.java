/*
 * Supplies the broadcast that the base alarm scheduler fires. The constructors only forward to the
 * base class, and createPendingIntent aims an intent at AlarmReceiver with the scheduler's tag as
 * its action.
 */
package app.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.alarm2.AlarmScheduler;
import app.util2.AppUtils;
import ru.ixmevia.birthdays.alarm.AlarmReceiver;

public class BirthdayAlarm extends AlarmScheduler {

  public BirthdayAlarm(Context context, Interval mode, int[] timeOffsets, String action, int widgetId) {
    super(context, mode, timeOffsets, action, widgetId);
  }

  public BirthdayAlarm(Context context, Interval mode, int[] timeOffsets, String action) {
    super(context, mode, timeOffsets, action);
  }

  public BirthdayAlarm(Context context, String action) {
    super(context, action);
  }

  public BirthdayAlarm(Context context) {
    super(context);
  }

  @Override
  protected PendingIntent createPendingIntent() {
    var intent = new Intent(context, AlarmReceiver.class);
    intent.setAction(tag);
    // A positive requestCode is treated as a widget id. Intent matching ignores extras but
    // compares data, so setting the intent's own URI as its data keeps widgets apart and
    // FLAG_UPDATE_CURRENT cannot merge them.
    if (requestCode > 0) {
      intent.putExtra("WID", requestCode);
      // make the intent unique per widget
      intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
    }
    return AppUtils.createBroadcastPendingIntent(context, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
