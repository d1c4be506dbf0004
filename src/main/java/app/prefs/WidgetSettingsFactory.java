/*
 * Maps a widget's preference store name to its settings object. Three names get a new instance,
 * "widget_preferences" returns the AppSettings instance, and any other name yields null, which
 * callers must handle.
 */
package app.prefs;

import android.content.Context;

import app.prefs3.PrefsCallback;

public class WidgetSettingsFactory {
  private final String widgetKey;
  private final Context context;

    public WidgetSettingsFactory(Context context, String widgetName) {
        this.context = context;
        this.widgetKey = widgetName;
    }

    public PrefsCallback createWidget() {
      return switch (widgetKey) {
          // конструктор берет имя настроек из класса-наследника
          case "widget_preferences_4x1_birthday" -> new BirthdayWidgetPrefs(context);
          case "widget_preferences_4x1_listview" -> new ListWidgetPreferences(context);
          case "widget_preferences" -> AppSettings.getInstance();
          case "widget_preferences_2x1_names" -> new NameSortWidgetPrefs(this.context);
          default -> null;
        };
    }
}
