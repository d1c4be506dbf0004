/*
 * Single process-wide logger that forwards every log call unchanged to a DefaultErrorLogger
 * created in init, so init must run before any log method because the delegate field stays null
 * until then.
 */
package app.log;

import android.content.Context;

import app.logging.DefaultErrorLogger;
import app.logging.Logger;

public final class AppLogger implements Logger {
    
    public static AppLogger getInstance() {
        return InstanceHolder.instance;
    }
    
    @Override
    public void logDebug(String tag, String message) {
        logger.logDebug(tag, message);
    }
    @Override
    public void logWarning(Exception exception, String message) {
        logger.logWarning(exception, message);
    }
    @Override
    public void logException(Exception exception) {
        logger.logException(exception);
    }
    @Override
    public void logInfo(String message) {
        logger.logInfo(message);
    }
    @Override
    public void logError(Exception exception, String message) {
        logger.logError(exception, message);
    }
    /**
     * Each call builds a new delegate and replaces the previous one.
     */
    public void init(Context context) {
        logger = new DefaultErrorLogger(context, false, false, true);
    }
    
    private AppLogger() {}
    private DefaultErrorLogger logger;
    
    private static abstract class InstanceHolder {
        /**
         * The holder class is initialized only on the first getInstance call, which creates the
         * single instance lazily and once.
         */
        public static final AppLogger instance = new AppLogger();
    }
}
