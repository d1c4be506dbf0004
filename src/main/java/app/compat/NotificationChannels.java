/*
 * Wraps the NotificationChannel constructor in one place, passing the id, name and importance
 * through unchanged.
 */
package app.compat;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
  /**
   * NotificationChannel exists only on Android O and later, so callers check the SDK level first.
   */
  public static NotificationChannel create(String id, CharSequence name, int importance) {
    return new NotificationChannel(id, name, importance);
  }
}
