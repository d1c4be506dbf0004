/*
 * Wraps a MainActivity as an EventDispatcher.Listener; the activity stays reachable through the
 * public final field.
 */
package main;

import app.events.EventDispatcher;

import ru.ixmevia.birthdays.MainActivity;

public final class MainActivityListener implements EventDispatcher.Listener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
