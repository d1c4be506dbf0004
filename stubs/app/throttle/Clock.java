// Stand-in for the AppMetrica time-provider interface (not served) that app.throttle.SystemClock2 implements.
package app.throttle;

public interface Clock {
    long nowMillis();

    long nowSeconds();

    long elapsedRealtime();
}
