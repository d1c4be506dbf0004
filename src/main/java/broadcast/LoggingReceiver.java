/*
 * Base broadcast receiver that logs each incoming intent and its action through a Logger. It then
 * passes any non-null action to two subclass hooks, first onActionReceived and then
 * onActionWithIntent, which are both empty by default.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.AppLogger;
import app.logging.Logger;

public abstract class LoggingReceiver extends BroadcastReceiver {
    public final Logger logger;

    public LoggingReceiver(Logger logger) {
        this.logger = logger;
    }

    /**
     * Uses the shared AppLogger instance when no logger is supplied.
     */
    public LoggingReceiver() {
        this(AppLogger.getInstance());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String className = getClass().getCanonicalName();
        logger.d(className + ".intent = " + intent);
        // A null intent or null action is logged and then dropped, so neither hook ever receives
        // null.
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        logger.d(className + ".action = " + action);
        if (action == null)
            return;
        onActionReceived(context, action);
        onActionWithIntent(context, action, intent);
    }

    protected void onActionReceived(Context context, String action) {
    }

    protected void onActionWithIntent(Context context, String action, Intent intent) {
    }
}
