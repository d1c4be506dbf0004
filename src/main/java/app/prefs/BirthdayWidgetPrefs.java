/*
 * Holds the display switches of the 4x1 birthday widget on top of the shared widget preferences.
 * create sets the row and symbol defaults and then loads the stored values. loadPrefs, readFromMap
 * and savePrefs each run the base step first and then handle the eight flags of this class. The
 * getters return cached fields, so values change only through the setters or a reload.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class BirthdayWidgetPrefs extends WidgetPreferences {
  /**
   * These strings are the stored preference names; renaming one drops any value already saved
   * under the old name.
   */
  private final String hidePhotoKey = "cb_hidephoto";
  private final String daysBeforeKey = "cbContentDate_DaysBefore";
  private final String dayKey = "cbContentDate_Day";
  private final String monthAsNumberKey = "cbContentDate_Day_MonthAsNumber";
  private final String dayOfWeekKey = "cbContentDate_DayOfWeek";
  private final String showAllEventTypesKey = "cb_show_all_event_type_contacts";
  private final String showSymbolKey = "cb_show_symbol_need_sync_contacts";
  private final String useBoldCommentKey = "cb_useboldcomment";

  private boolean hidePhoto; // скрыть фото
  private boolean daysBefore; // показать кол-во дней до др
  private boolean showDay; // показать число
  private boolean monthAsNumber; // показать месяц числом
  private boolean dayOfWeek; // показать день недели
  private boolean showAllEventTypes; // показать все события
  private boolean useBoldComment; // выделять комментарий (полужирное начертание)
  private boolean showSymbolNeedSync; // показать символ необходимости синхронизации контактов

  public BirthdayWidgetPrefs(Context context) {
    // The store name passed to the base is the same string that WidgetSettingsFactory maps back to
    // this class.
    super(context, "widget_preferences_4x1_birthday");
  }

  public static BirthdayWidgetPrefs create(Context context) {
    BirthdayWidgetPrefs settings = new BirthdayWidgetPrefs(context);
    // The defaults of 6 rows and 20 symbols are set before loadPrefs, so any use of them during
    // loading sees these values.
    settings.setDefaultQuantRow(6);
    settings.setDefaultSymbols(20);
    settings.loadPrefs();
    return settings;
  }

  public boolean isShowDayAndMonth() {
    // True only when both flags are on; e.g. showDay true with monthAsNumber false gives false.
    return isShowDay() && isShowMonthAsNumber();
  }

  public boolean isShowDay() {
    return showDay;
  }

  public boolean isShowDayOfWeek() {
    return dayOfWeek;
  }

  public boolean isShowMonthAsNumber() {
    return monthAsNumber;
  }

  public boolean isShowDaysBefore() {
    return daysBefore;
  }

  public boolean isHidePhoto() {
    return hidePhoto;
  }

  public boolean isShowAllEventTypes() {
    return showAllEventTypes;
  }

  public boolean isShowSymbol() {
    return showSymbolNeedSync;
  }

  public boolean isUseBoldComment() {
    return useBoldComment;
  }


  /**
   * The setters take Object so that raw map values can be passed straight in; the inherited
   * asBoolean turns each into a boolean.
   */
  public void setShowDay(Object showDay) {
    this.showDay = asBoolean(showDay);
  }

  public void setShowDayOfWeek(Object showDayOfWeek) {
    this.dayOfWeek = asBoolean(showDayOfWeek);
  }

  public void setShowMonthAsNumber(Object showMonthAsNumber) {
    this.monthAsNumber = asBoolean(showMonthAsNumber);
  }

  public void setShowDaysBefore(Object showDaysBefore) {
    this.daysBefore = asBoolean(showDaysBefore);
  }

  public void setHidePhoto(Object hidePhoto) {
    this.hidePhoto = asBoolean(hidePhoto);
  }

  public void setShowAllEventTypes(Object showAllEventTypes) {
    this.showAllEventTypes = asBoolean(showAllEventTypes);
  }

  public void setShowSymbol(Object showSymbol) {
    this.showSymbolNeedSync = asBoolean(showSymbol);
  }

  public void setUseBoldComment(Object useBoldComment) {
    this.useBoldComment = asBoolean(useBoldComment);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void readFromMap(Map map) {
    // getOrDefault replaces only absent keys, so a key stored with null passes null to asBoolean.
    // The defaults match loadPrefs: photo hiding, all event types, bold comment and numeric month
    // are false, and the other four are true.
    super.readFromMap(map);
    setHidePhoto(map.getOrDefault(hidePhotoKey, false));
    setShowAllEventTypes(map.getOrDefault(showAllEventTypesKey, false));
    setUseBoldComment(map.getOrDefault(useBoldCommentKey, false));
    setShowMonthAsNumber(map.getOrDefault(monthAsNumberKey, false));
    setShowDaysBefore(map.getOrDefault(daysBeforeKey, true));
    setShowDay(map.getOrDefault(dayKey, true));
    setShowDayOfWeek(map.getOrDefault(dayOfWeekKey, true));
    setShowSymbol(map.getOrDefault(showSymbolKey, true));
  }

  @Override
  public void loadPrefs() {
    super.loadPrefs();
    // If the base left preferences null there is nothing to read, and every flag keeps its current
    // value.
    if (preferences == null) return;

    try {
      hidePhoto = preferences.getBoolean(hidePhotoKey, false);
      showAllEventTypes = preferences.getBoolean(showAllEventTypesKey, false);
      useBoldComment = preferences.getBoolean(useBoldCommentKey, false);
      daysBefore = preferences.getBoolean(daysBeforeKey, true);
      showDay = preferences.getBoolean(dayKey, true);
      monthAsNumber = preferences.getBoolean(monthAsNumberKey, false);
      dayOfWeek = preferences.getBoolean(dayOfWeekKey, true);
      showSymbolNeedSync = preferences.getBoolean(showSymbolKey, true);
    } catch (ClassCastException ignored) { }
  }

  @Override
  public void savePrefs() {
    super.savePrefs();
    if (preferences == null) return;
    // All eight flags go into one editor. apply updates the in-memory store at once and writes to
    // disk asynchronously.
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(hidePhotoKey, this.hidePhoto);
    editor.putBoolean(daysBeforeKey, this.daysBefore);
    editor.putBoolean(dayKey, this.showDay);
    editor.putBoolean(monthAsNumberKey, this.monthAsNumber);
    editor.putBoolean(dayOfWeekKey, this.dayOfWeek);
    editor.putBoolean(showAllEventTypesKey, this.showAllEventTypes);
    editor.putBoolean(useBoldCommentKey, this.useBoldComment);
    editor.putBoolean(showSymbolKey, this.showSymbolNeedSync);
    editor.apply();
  }
}
