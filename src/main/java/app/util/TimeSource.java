/*
 * A clock abstraction that returns the current time in milliseconds.
 */
package app.util;

public interface TimeSource {
    long currentTimeMillis();
}
