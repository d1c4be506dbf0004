/*
 * Each method logs to Logcat first and then, if its flag is on, appends a timestamped entry to a
 * file through write. Debug and info share log.txt, while warnings and errors both go to the
 * stack-trace file through writeError. The one-argument constructor keeps only errors in files.
 */
package app.logging;

import android.content.Context;
import android.util.Log;

import app.util2.FileUtils;

import java.util.Date;

/**
 * Writes to Logcat and appends to the log files that the feedback mail attaches:
 * messages to log.txt (when debugToFile / infoToFile), errors with their stack trace to stacktrace.txt
 * (when errorsToFile). File errors are ignored.
 */
public class DefaultErrorLogger implements Logger {
    private static final String TAG = "Birthdays";

    private final Context context;
    private final boolean debugToFile;
    private final boolean infoToFile;
    private final boolean errorsToFile;

    public DefaultErrorLogger(Context context) {
        this(context, false, false, true);
    }

    public DefaultErrorLogger(Context context, boolean debugToFile, boolean infoToFile, boolean errorsToFile) {
        // Keeps the application context so the logger can outlive an activity; the given context
        // is used only if it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.debugToFile = debugToFile;
        this.infoToFile = infoToFile;
        this.errorsToFile = errorsToFile;
    }

    @Override
    public void logDebug(String tag, String message) {
        // String.valueOf turns a null message into "null". Debug uses the caller's tag, while the
        // other levels use TAG.
        Log.d(tag, String.valueOf(message));
        if (debugToFile) {
            write(FileUtils.getLogFilePath(context), tag + ": " + message);
        }
    }

    @Override
    public void logWarning(Exception exception, String message) {
        Log.w(TAG, message, exception);
        // Warnings are written to file under the errorsToFile flag as well.
        writeError(exception, message);
    }

    @Override
    public void logException(Exception exception) {
        // The message is empty, so the written entry is the timestamp followed by the stack trace
        // on the next line.
        logError(exception, "");
    }

    public void logExceptionWithSource(Exception exception, String source) {
        logError(exception, source);
    }

    @Override
    public void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
        if (infoToFile) {
            write(FileUtils.getLogFilePath(context), message);
        }
    }

    @Override
    public void logError(Exception exception, String message) {
        Log.e(TAG, message, exception);
        writeError(exception, message);
    }

    private void writeError(Exception exception, String message) {
        if (errorsToFile) {
            write(FileUtils.getStackTraceFilePath(context),
                    message + "\n" + Log.getStackTraceString(exception));
        }
    }

    private void write(String path, String text) {
        // No files dir (storage unavailable): Logcat only.
        if (!FileUtils.getFilesDir(context).isEmpty()) {
            // Each entry is the Date's toString, a space, the text and a newline.
            FileUtils.appendToFile(path, new Date() + " " + text + "\n");
        }
    }
}
