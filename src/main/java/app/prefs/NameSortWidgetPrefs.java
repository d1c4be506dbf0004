/*
 * Settings for the names widget that add a name-sort id to the shared widget preferences. load
 * seeds the two default colours from PersonName.genderLabels before reading stored values.
 * readFromMap, loadPrefs and savePrefs each run the base step first and then handle the one extra
 * key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.birthdays.model.PersonName;

import java.util.Map;

public class NameSortWidgetPrefs extends WidgetPreferences {
  private final String nameSortKey = "spn_namesort_id";
  private int nameSortId;

  public NameSortWidgetPrefs(Context context) {
    super(context, "widget_preferences_2x1_names");
  }

  public static NameSortWidgetPrefs load(Context context) {
    NameSortWidgetPrefs prefs = new NameSortWidgetPrefs(context);

    int[] colors = PersonName.genderLabels(context);

    // With fewer than two labels the base's default colours stay as they are.
    if (colors.length > 1) {
      prefs.setDefaultColor1(colors[0]);
      prefs.setDefaultColor2(colors[1]);
    }

    prefs.loadPrefs();
    return prefs;
  }

  public int getNameSortId() {
    return nameSortId;
  }

  public void setNameSortId(Object nameSortId) {
    this.nameSortId = asInt(nameSortId);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void readFromMap(Map map) {
    super.readFromMap(map);
    // A missing key gives 0, the same default that loadPrefs uses.
    setNameSortId(map.getOrDefault(nameSortKey, 0));
  }

  @Override
  public void loadPrefs() {
    super.loadPrefs();
    if (preferences == null) return;

    // A value stored with another type throws ClassCastException, which is ignored and leaves
    // nameSortId unchanged.
    try {
      nameSortId = preferences.getInt(nameSortKey, 0);
    } catch (ClassCastException ignored) { }
  }

  @Override
  public void savePrefs() {
    super.savePrefs();
    if (preferences == null) return;
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(nameSortKey, nameSortId);
    editor.apply();
  }

}
