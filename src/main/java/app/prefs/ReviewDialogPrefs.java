/*
 * Keeps a start time as year, month, day and hour fields, plus a shown flag, in SharedPreferences.
 * The constructor reads them, stamps the current time when all four are zero, and logs the hours
 * elapsed. shouldShowDialog compares the hour field of DateUtils.diffFields with 72.
 * markDialogShown writes only to storage, so a new instance from create is needed to see the flag.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.AppLogger;
import app.util2.DateUtils;

/**
 * Хранит информацию о срабатывании окна с приглашением оставить оценку
 * Окно должно сработать один раз через 3 дня после установки приложения
 */
public class ReviewDialogPrefs {

  final String prefsName = "dialog_show_pref_review";
  private final String showDialogKey = "isShowDialog";
  private final SharedPreferences prefs;

  private boolean dialogShown;
  private int[] elapsedTime;
  private final String yearKey = "Y";
  private final String monthKey = "M";
  private final String dayKey = "D";
  private final String hourKey = "H";

  private final int yearIndex = 0;
  private final int monthIndex = 1;
  private final int dayIndex = 2;
  private final int hourIndex = 3;

  private ReviewDialogPrefs(Context context) {
    // Only indices 0 to 3 are loaded and saved; saveTime replaces the whole array with the one it
    // receives.
    elapsedTime = new int[]{ 0, 0, 0, 0, 0, 0, 0 };
    dialogShown = false;

    prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    if (prefs.getAll().size() == 0) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.clear();
      editor.apply();
    } else {
      try {
        elapsedTime[yearIndex] = prefs.getInt(yearKey, 0);
        elapsedTime[monthIndex] = prefs.getInt(monthKey, 0);
        elapsedTime[dayIndex] = prefs.getInt(dayKey, 0);
        elapsedTime[hourIndex] = prefs.getInt(hourKey, 0);
        dialogShown = prefs.getBoolean(showDialogKey, false);
      } catch (ClassCastException ignored) { }
    }
    initializeIfEmpty();

    AppLogger.getInstance().logInfo("с момента установки приложения прошло часов " + DateUtils.diffFields(elapsedTime, DateUtils.getNowMillisFields())[hourIndex]);
  }

  private void initializeIfEmpty() {
    // A zero sum means no start time has been stored, e.g. on a fresh store, so the current time
    // becomes the start.
    int isNotEmpty = elapsedTime[yearIndex] + elapsedTime[monthIndex] + elapsedTime[dayIndex] + elapsedTime[hourIndex];
    if (isNotEmpty == 0) reset();
  }

  public static ReviewDialogPrefs create(Context context) {
    return new ReviewDialogPrefs(context);
  }

  private void reset() {
    saveTime(DateUtils.getNowMillisFields());
  }

  public boolean shouldShowDialog() {
    // The hour slot of the difference is compared: 71 gives false and 72 gives true, and even then
    // only while the flag is unset.
    boolean daysPassed = DateUtils.diffFields(elapsedTime, DateUtils.getNowMillisFields())[hourIndex] >= 72;
    return daysPassed && !dialogShown;
  }

  public void saveTime(int[] fields) {
    elapsedTime = fields;
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(yearKey, fields[yearIndex]);
    editor.putInt(monthKey, fields[monthIndex]);
    editor.putInt(dayKey, fields[dayIndex]);
    editor.putInt(hourKey, fields[hourIndex]);
    // Storing a new start time also clears the shown flag, so reset arms the dialog again.
    editor.putBoolean(showDialogKey, false);
    editor.apply();
  }

  /**
   * Only storage changes here; dialogShown in this object keeps its loaded value.
   */
  public void markDialogShown() {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(showDialogKey, true);
    editor.apply();
  }
}
