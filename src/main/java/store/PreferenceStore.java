package store;

/**
 * The screen that owns a widget's preferences (the widget settings view models are given it).
 */
public interface PreferenceStore {
}
