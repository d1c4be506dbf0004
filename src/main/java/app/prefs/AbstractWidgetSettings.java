/*
 * Base for widget settings that also serve as a PrefsCallback; updateWidget opens the inherited
 * preference store under the given widget name.
 */
package app.prefs;

import android.content.Context;

import app.log.AppLogger;
import app.preferences.PreferencesBase;
import app.prefs3.PrefsCallback;

abstract public class AbstractWidgetSettings extends PreferencesBase implements PrefsCallback {

  // инициализация настроек виджета с логгером приложения
  public void updateWidget(Context context, String widgetName) {
    super.init(context, AppLogger.getInstance(), widgetName);
  }

}
