/*
 * Base for settings receivers that log through the shared application logger.
 */
package app.base;

import app.log.AppLogger;
import broadcast.LoggingReceiver;

abstract public class BaseSettings extends LoggingReceiver {
    public BaseSettings() {
        super(AppLogger.getInstance());
    }
}
