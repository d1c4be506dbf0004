/*
 * Settings screen for the 4x1 birthday widget. onCreate creates BirthdayWidgetPrefs, stores them
 * in the inherited preferences field and binds a BooleanPreferences view model to the coordinator
 * layout. saveAndFinish refreshes Widget_4x1 only when shouldRefreshWidget allows it, and closes
 * in either case.
 */
package ru.ixmevia.birthdays.prefactivity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import activities.ColorPalette;
import app.ui.binding.CoordinatorBinding;
import app.prefs.BirthdayWidgetPrefs;
import app.settings2.BooleanPreferences;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.widgets.Widget_4x1;

public class PreferencesActivity_W4x1_Birthday extends ColorPalette {

  @Override
  protected void saveAndFinish() {
    if (shouldRefreshWidget()) {
      new Widget_4x1().refresh(this);
    }
    close();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CoordinatorBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_preferences_w4x1_birthday);
    BirthdayWidgetPrefs widgetPrefs = BirthdayWidgetPrefs.create(this);
    preferences = widgetPrefs;
    BooleanPreferences preference = new BooleanPreferences(widgetPrefs, this);
    binding.setViewModel(preference);
  }
}
