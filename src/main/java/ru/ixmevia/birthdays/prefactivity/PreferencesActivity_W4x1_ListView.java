package ru.ixmevia.birthdays.prefactivity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import activities.ColorPalette;
import app.ui.binding.CoordinatorBaseBinding;
import app.prefs.ListWidgetPreferences;
import app.settings2.FlagPreferences;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.widgets.Widget_4x1_ListView;

public class PreferencesActivity_W4x1_ListView extends ColorPalette {

  private int widgetId;

  @Override
  protected void saveAndFinish() {
    if (shouldRefreshWidget()) {
      // Only the widget with the id received in onCreate is refreshed; without one (opened from
      // the app menu) every instance is.
      new Widget_4x1_ListView().refreshWidget(this, widgetId);
    }
    close();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CoordinatorBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_preferences_w4x1_listview);
    ListWidgetPreferences widgetPrefs = ListWidgetPreferences.create(this);
    preferences = widgetPrefs;
    FlagPreferences preference = new FlagPreferences(widgetPrefs, this);
    binding.setViewModel(preference);
    // A missing "WID" extra gives 0, which refreshWidget takes as every instance.
    widgetId = getIntent().getIntExtra("WID", 0);
  }

}
