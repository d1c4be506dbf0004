/*
 * Builds a NotificationChannelGroup from a group id and a user-visible name; createChannel
 * registers the result before it creates the channel.
 */
package app.notify;

import android.app.NotificationChannelGroup;

public abstract class NotificationChannelGroups {
    public static NotificationChannelGroup createChannelGroup(String string, CharSequence charSequence) {
        return new NotificationChannelGroup(string, charSequence);
    }
}
