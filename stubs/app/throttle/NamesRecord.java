// Stand-in for the AppMetrica service locator (not served) that app.throttle.Throttler asks for its shared Throttler.
package app.throttle;

public final class NamesRecord {
    private static final NamesRecord INSTANCE = new NamesRecord();

    private final Throttler throttler = new Throttler();

    public static NamesRecord getInstance() {
        return INSTANCE;
    }

    public Throttler getThrottler() {
        return throttler;
    }
}
