/*
 * Exposes the BirthdayWidgetPrefs flags as bindable properties on top of the shared settings in
 * PreferenceBase. Each setter writes the new value and raises its data binding id only when the
 * value differs from the stored one. The four flags that describe reads (day, weekday, month as
 * number, days before) also raise id 41. No other flag raises 41. describe builds a sample line of
 * text from those flags.
 */
package app.settings2;

import app.prefs.BirthdayWidgetPrefs;

import store.PreferenceStore;

public class BooleanPreferences extends PreferenceBase {
  public BooleanPreferences(BirthdayWidgetPrefs first,
      PreferenceStore logger) {
    super(first, logger);
  }


  public boolean isShowDay() {
    // The cast holds because the constructor accepts only BirthdayWidgetPrefs as first.
    return ((BirthdayWidgetPrefs) first).isShowDay();
  }

  public boolean isShowDayOfWeek() {
    return ((BirthdayWidgetPrefs) first).isShowDayOfWeek();
  }

  public boolean isShowMonthAsNumber() {
    return ((BirthdayWidgetPrefs) first).isShowMonthAsNumber();
  }

  public boolean isShowDaysBefore() {
    return ((BirthdayWidgetPrefs) first).isShowDaysBefore();
  }

  public boolean isHidePhoto() {
    return ((BirthdayWidgetPrefs) first).isHidePhoto();
  }

  public boolean isShowAllEventTypes() {
    return ((BirthdayWidgetPrefs) first).isShowAllEventTypes();
  }

  public boolean isShowSymbol() {
    return ((BirthdayWidgetPrefs) first).isShowSymbol();
  }

  public boolean isUseBoldComment() {
    return ((BirthdayWidgetPrefs) first).isUseBoldComment();
  }

  /**
   * Example: with every flag on, the result is "(123) 12.03 (Пт)". With only day on, dateFormat is
   * " мар", so the result is " 12 мар " with the empty parts left as blank slots. With all flags
   * off, the result is two spaces.
   */
  public String describe() {
    String PattertString = "%s %s %s";
    String notify = isShowDaysBefore() ? "(123)" : "";
    String dateFormat =
        isShowDay() && isShowMonthAsNumber() ? ".03" : " мар";
    String eventDate = (isShowDay() ? "12" + dateFormat : "");
    String past = isShowDayOfWeek() ? "(Пт)" : "";
    return String.format(PattertString, notify, eventDate, past);
  }

  public void setShowDay(boolean showDay) {
    // Comparing first means setting an unchanged value neither writes nor notifies.
    if (((BirthdayWidgetPrefs) first).isShowDay() != showDay) {
      ((BirthdayWidgetPrefs) first).setShowDay(showDay);
      notifyChange(9);
      notifyChange(41);
    }
  }

  public void setShowDayOfWeek(boolean showDayOfWeek) {
    if (((BirthdayWidgetPrefs) first).isShowDayOfWeek() != showDayOfWeek) {
      ((BirthdayWidgetPrefs) first).setShowDayOfWeek(showDayOfWeek);
      notifyChange(10);
      notifyChange(41);
    }
  }

  public void setShowMonthAsNumber(boolean showMonthAsNumber) {
    if (((BirthdayWidgetPrefs) first).isShowMonthAsNumber() != showMonthAsNumber) {
      ((BirthdayWidgetPrefs) first).setShowMonthAsNumber(showMonthAsNumber);
      notifyChange(11);
      notifyChange(41);
    }
  }

  public void setShowDaysBefore(boolean showDaysBefore) {
    if (((BirthdayWidgetPrefs) first).isShowDaysBefore() != showDaysBefore) {
      ((BirthdayWidgetPrefs) first).setShowDaysBefore(showDaysBefore);
      notifyChange(12);
      notifyChange(41);
    }
  }

  public void setHidePhoto(boolean hide) {
    if (((BirthdayWidgetPrefs) first).isHidePhoto() != hide) {
      ((BirthdayWidgetPrefs) first).setHidePhoto(hide);
      // Only id 15 is raised here, since describe does not read this flag.
      notifyChange(15);
    }
  }

  public void setShowAllEventTypes(boolean showAllEventTypes) {
    if (((BirthdayWidgetPrefs) first).isShowAllEventTypes() != showAllEventTypes) {
      ((BirthdayWidgetPrefs) first).setShowAllEventTypes(showAllEventTypes);
      notifyChange(27);
    }
  }

  public void setShowSymbol(boolean showSymbol) {
    if (((BirthdayWidgetPrefs) first).isShowSymbol() != showSymbol) {
      ((BirthdayWidgetPrefs) first).setShowSymbol(showSymbol);
      notifyChange(29);
    }
  }

  public void setUseBoldComment(boolean useBoldComment) {
    if (((BirthdayWidgetPrefs) first).isUseBoldComment() != useBoldComment) {
      ((BirthdayWidgetPrefs) first).setUseBoldComment(useBoldComment);
      notifyChange(32);
    }
  }
}
