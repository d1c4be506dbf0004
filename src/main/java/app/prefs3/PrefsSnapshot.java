/*
 * Pairs a preferences file name with its parsed key-to-text values; the map passed in is held as
 * given, not copied.
 */
package app.prefs3;

import java.util.Map;

public class PrefsSnapshot {
  private final String name;
  private final Map values;

  public PrefsSnapshot(String name, Map values) {
    this.name = name;
    this.values = values;
  }

  public final Map getValues() {
    return this.values;
  }

  public final String getName() {
    return this.name;
  }

}
