/*
 * Builds the notification intents. Repeat and today open MenuActionActivity in a new task, close
 * goes to NotifyButtonCloseReceiver, and each passes through unique before it is returned.
 */
package app.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ru.ixmevia.birthdays.menuaction.MenuActionActivity;
import ru.ixmevia.birthdays.notify.NotifyButtonCloseReceiver;

/**
 * Intents behind a notification's tap, snooze and close. PendingIntents match on the intent and
 * ignore extras, so each intent gets its own URI as data and keeps its own PendingIntent.
 */
public abstract class NotifyIntents {

  private static Intent unique(Intent intent) {
    // toUri encodes the action, component and extras, so the data differs whenever the extras do.
    // For example, close intents for id 5 and id 6 get different data and therefore separate
    // PendingIntents.
    intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
    return intent;
  }

  public static Intent createRepeatIntent(Context context, String action, String repeatName, int id) {
    Intent intent = new Intent(context, MenuActionActivity.class);
    intent.setAction(action);
    intent.putExtra("action", repeatName);
    intent.putExtra("id", id);
    // Needed to start an activity from outside an activity, as a notification tap does.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return unique(intent);
  }

  public static Intent createCloseIntent(Context context, String action, int id) {
    Intent intent = new Intent(context, NotifyButtonCloseReceiver.class);
    intent.setAction(action);
    intent.putExtra("id", id);
    return unique(intent);
  }

  public static Intent createTodayIntent(Context context, int id, boolean isNames) {
    Intent intent = new Intent(context, MenuActionActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("isNames", isNames);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return unique(intent);
  }
}
