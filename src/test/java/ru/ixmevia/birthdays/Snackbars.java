/*
 * Clears the static field that holds Material's SnackbarManager instance, so a snackbar left from
 * one test no longer blocks the next.
 */
package ru.ixmevia.birthdays;

import java.lang.reflect.Field;

/**
 * Material's SnackbarManager is a JVM-wide singleton: its handler and its current snackbar outlive
 * the main looper of the test that showed it, so later snackbars would wait behind it forever.
 */
final class Snackbars {
    private Snackbars() {
    }

    static void reset() throws ReflectiveOperationException {
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        // A null receiver sets the static field, dropping the shared instance and its queued
        // snackbar.
        manager.set(null, null);
    }
}
