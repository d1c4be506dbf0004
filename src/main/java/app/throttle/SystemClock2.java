/*
 * Clock backed by the system: wall-clock milliseconds, seconds truncated by integer division, time
 * since boot from SystemClock, and System.nanoTime.
 */
package app.throttle;

import android.os.SystemClock;

public class SystemClock2 implements Clock {

  @Override
  public long nowMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public long nowSeconds() {
    return System.currentTimeMillis() / 1000;
  }

  @Override
  public long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }

  public long nanoTime() {
    return System.nanoTime();
  }
}
