/*
 * Exposes three ListWidgetPreferences flags as bindable properties, on top of the shared settings
 * in PreferenceBase. Each setter writes and raises its own data binding id only when the new value
 * differs from the stored one.
 */
package app.settings2;

import app.prefs.ListWidgetPreferences;

import store.PreferenceStore;

public class FlagPreferences extends PreferenceBase {
  public FlagPreferences(ListWidgetPreferences first,
      PreferenceStore logger) {
    super(first, logger);

  }

  // settings ListWidget

  public boolean isHideImageBirthday() {
    // The cast holds because the constructor accepts only ListWidgetPreferences.
    return ((ListWidgetPreferences) first).isHideImageBirthday();
  }

  public boolean isSelectColorNotifySelf() {
    return ((ListWidgetPreferences) first).isSelectColorNotifySelf();
  }

  public boolean isShowAgeBelowImage() {
    return ((ListWidgetPreferences) first).isShowAgeBelowImage();
  }

  public void setHideImageBirthday(boolean hideImageBirthday) {
    // An unchanged value causes no write and no id 14 notification.
    if (((ListWidgetPreferences) first).isHideImageBirthday() != hideImageBirthday) {
      ((ListWidgetPreferences) first).setHideImageBirthday(hideImageBirthday);
      notifyChange(14);
    }
  }

  public void setSelectColorNotifySelf(boolean selectColorNotifySelf) {
    if (((ListWidgetPreferences) first).isSelectColorNotifySelf() != selectColorNotifySelf) {
      ((ListWidgetPreferences) first).setSelectColorNotifySelf(selectColorNotifySelf);
      notifyChange(23);
    }
  }

  public void setShowAgeBelowImage(boolean showAgeBelowImage) {
    if (((ListWidgetPreferences) first).isShowAgeBelowImage() != showAgeBelowImage) {
      ((ListWidgetPreferences) first).setShowAgeBelowImage(showAgeBelowImage);
      notifyChange(26);
    }
  }
}
