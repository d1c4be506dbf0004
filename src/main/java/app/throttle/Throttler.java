/*
 * Delays callbacks relative to a start time recorded by reset. ThrottledAction waits only until
 * its first run completes. waitThenRun subtracts the time already passed since reset from the
 * requested wait.
 */
package app.throttle;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.concurrent.TimeUnit;

public class Throttler {

  private final SystemClock2 clock;
  private long lastElapsed;

  public static final long DEFAULT_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10);

  public Throttler() {
    this(new SystemClock2());
  }

  // Запоминает текущее время как точку отсчёта для waitThenRun.
  public void reset() {
    lastElapsed = clock.nowMillis();
  }

  // Вызывает cb, когда с момента reset() пройдёт waitTime миллисекунд.
  public void waitThenRun(final long waitTime, final ICommonExecutor ex, final WaitCallback cb) {
    final long diff = clock.nowMillis() - this.lastElapsed;
    // Reset at 1000 ms and called at 4000 ms with a 10,000 ms wait: the delay is 10,000 - 3,000 =
    // 7,000 ms. Without a reset, lastElapsed is 0, so the delay is 0.
    final long delay = Math.max(waitTime - diff, 0L);
    ex.executeDelayed(new Runnable() {
      @Override
      public void run() {
        cb.onWaitFinished();
      }
    }, delay);
  }

  Throttler(SystemClock2 clock) {
    this.clock = clock;
  }

  public interface WaitCallback {
    void onWaitFinished();
  }

  // Действие, которое после первого срабатывания выполняется без задержки.
  public static class ThrottledAction {

    private final WaitCallback callback;

    private final Throttler throttler;
    private boolean finished = false;

    public ThrottledAction(Runnable r) {
      this(r, NamesRecord.getInstance().getThrottler());
    }

    public void executeAfter(long waitTime, ICommonExecutor ex) {
      // finished turns true only when the callback runs, so calls made before then all take the
      // delayed path; after that, waitTime is ignored.
      if (!finished) {
        throttler.waitThenRun(waitTime, ex, callback);
      } else {
        ex.execute(new Runnable() {
          @Override
          public void run() {
            callback.onWaitFinished();
          }
        });
      }
    }

    ThrottledAction(final Runnable r, Throttler throt) {
      this.callback = new WaitCallback() {
        @Override
        public void onWaitFinished() {
          finished = true;
          r.run();
        }
      };
      this.throttler = throt;
    }

  }
}
