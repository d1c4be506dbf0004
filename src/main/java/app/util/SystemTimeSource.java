/*
 * A single shared TimeSource that reports wall-clock time from System.currentTimeMillis. The
 * private constructor keeps INSTANCE as the only object.
 */
package app.util;

public class SystemTimeSource implements TimeSource {
    private static final SystemTimeSource INSTANCE = new SystemTimeSource();

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    private SystemTimeSource(){
        //prevent create instance
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
