/*
 * Wraps a MainActivity as an EventDispatcher.Callback; the activity stays reachable through the
 * public final field.
 */
package main;

import app.events.EventDispatcher;

import ru.ixmevia.birthdays.MainActivity;

public final class MainActivityCallback implements EventDispatcher.Callback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
