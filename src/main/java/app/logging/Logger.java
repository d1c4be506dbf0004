/*
 * Declares the app's logging operations; implementers supply only the five abstract methods, since
 * the three short defaults just forward to them.
 */
package app.logging;

/**
 * The app's one logger type (also imported as logging.Logger and errorlog.Logger).
 * d, log and e are the short names some callers use.
 */
public interface Logger {
    void logDebug(String tag, String message);

    void logWarning(Exception exception, String message);

    void logException(Exception exception);

    void logInfo(String message);

    void logError(Exception exception, String message);

    /**
     * d goes to logInfo, not logDebug, and takes no tag, so it logs exactly as log does.
     */
    default void d(String message) {
        logInfo(message);
    }

    default void log(String message) {
        logInfo(message);
    }

    default void e(Exception exception, String message) {
        logError(exception, message);
    }
}
