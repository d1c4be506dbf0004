/*
 * Settings screen for the 2x1 names widget. onCreate loads NameSortWidgetPrefs, stores them in the
 * inherited preferences field and binds an IntPreference view model to the scroll layout.
 * saveAndFinish refreshes the widget only when shouldRefreshWidget allows it, and closes in either
 * case.
 */
package ru.ixmevia.birthdays.prefactivity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import activities.ColorPalette;
import app.ui.binding.ScrollBinding;
import app.prefs.NameSortWidgetPrefs;
import app.settings2.IntPreference;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.widgets.Widget_2x1_Names;

public class PreferencesActivity_W2x1_Names extends ColorPalette {

  @Override
  protected void saveAndFinish() {
    if (shouldRefreshWidget()) {
      new Widget_2x1_Names().refresh(this);
    }
    close();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScrollBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_preferences_w2x1_names);
    NameSortWidgetPrefs widgetPrefs = NameSortWidgetPrefs.load(this);
    preferences = widgetPrefs;
    IntPreference preference = new IntPreference(widgetPrefs, this);
    binding.setViewModel(preference);
  }

}
