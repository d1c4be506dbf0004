/*
 * Process-wide singleton that remembers whether the exact-alarm and notification permission
 * dialogs may still be shown. The holder creates the instance on the first getInstance, and the
 * first call that finds no store opens it and reads both flags, each defaulting to true.
 * Dismissing a dialog clears its flag and saves both.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PermissionDialogPrefs {
  private final String exactAlarmKey = "isShowDialog_ScheduleExactAlarmPermission";
  private final String notificationKey = "isShowDialog_PostNotificationsPermission";

  private boolean showExactAlarmDialog;
  private boolean showNotificationDialog;
  private SharedPreferences prefs;

  /**
   * The JVM creates INSTANCE once, when getInstance first touches this holder class.
   */
  private static abstract class InstanceHolder {
    public static final PermissionDialogPrefs INSTANCE = new PermissionDialogPrefs();
  }
  public static PermissionDialogPrefs getInstance(Context context) {
    PermissionDialogPrefs instance = PermissionDialogPrefs.InstanceHolder.INSTANCE;
    // Only the Context of the first call opens the store; later calls ignore their argument.
    if (instance.prefs == null) instance.loadPrefs(context);
    return instance;
  }

  private void loadPrefs(Context context) {
    prefs = context.getSharedPreferences("dialog_show_pref_permission", Context.MODE_PRIVATE);
    if (prefs != null && prefs.getAll().size() == 0) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.clear();
      editor.apply();
    }
    loadFlags();
  }

  private void loadFlags() {
    if (prefs == null) return;
    try {
      showExactAlarmDialog = prefs.getBoolean(exactAlarmKey, true);
      showNotificationDialog = prefs.getBoolean(notificationKey, true);
    } catch (ClassCastException ignored) { }
  }

  public void dismissNotificationDialog() {
    showNotificationDialog = false;
    save();
  }

  public void dismissExactAlarmDialog() {
    showExactAlarmDialog = false;
    save();
  }

  public boolean isShowNotificationDialog() {
    return showNotificationDialog;
  }

  public boolean isShowExactAlarmDialog() {
    return showExactAlarmDialog;
  }

  /**
   * Both flags are written together, so saving one dismissal also persists the current value of
   * the other.
   */
  public void save() {
    if (prefs == null) return;
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(exactAlarmKey, showExactAlarmDialog);
    editor.putBoolean(notificationKey, showNotificationDialog);
    editor.apply();
  }

  private PermissionDialogPrefs() {}

}
