package crash;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.util2.FileUtils;

/**
 * Appends the stack trace of an uncaught exception to the stack-trace file (sent with the feedback
 * e-mail), then hands the exception to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A handler installed by an earlier start is replaced, not chained, so a trace is written
        // once.
        this.previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        FileUtils.appendToFile(FileUtils.getStackTraceFilePath(context), trace.toString());
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
