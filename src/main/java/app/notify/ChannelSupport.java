/*
 * Holds a static ensureInitialized hook whose body is empty; createChannel calls it just before it
 * registers a channel group.
 */
package app.notify;

public abstract class ChannelSupport {
    public static void ensureInitialized() {
    }
}
