/*
 * Receives one snapshot's key-to-text map when WidgetPrefsReader.applyPreferences replays stored
 * widget settings.
 */
package app.prefs3;

import java.util.Map;

public interface PrefsCallback {
  void onPrefsLoaded(Map values);
}
