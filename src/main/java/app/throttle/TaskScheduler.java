/*
 * Keeps every registered ThrottledTask and the latest ServiceConfig, so updateConfig can push new
 * config times to all tasks. A task pairs an executor, a ThrottledAction and a ThrottleState.
 * tryRun asks the state whether it is ready; if so, it schedules the action and marks the state so
 * that later calls pass too. Tasks are never removed from the list.
 */
package app.throttle;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {

  private final List tasks = new ArrayList();

  private ServiceConfig config;

  synchronized ThrottledTask register(
      ICommonExecutor callbackEx,
      Throttler.ThrottledAction action,
      ThrottleState state
  ) {
    ThrottledTask task = new ThrottledTask(callbackEx, action, state);

    this.tasks.add(task);

    return task;
  }

  // Можно сконструировать всю нужную задачу прямо здесь.
  public synchronized ThrottledTask createTask(Runnable r,
                                               ICommonExecutor ex,
                                               String tag) {
    return register(ex,
        new Throttler.ThrottledAction(r),
        new ThrottleState(config, tag));
  }

  // Вызывать tasks[i].updateConfig
  public void updateConfig(ServiceConfig config) {
    List tasks1;
    synchronized (this) {
      this.config = config;
      // The copy lets the loop below run without the lock while createTask may still add tasks.
      tasks1 = new ArrayList(this.tasks);
    }

    for (Object task1 : tasks1) {
      ((ThrottledTask) task1).updateConfig(config);
    }

  }

  // Прошёл ли интервал между двумя отметками времени
  public static class ElapsedChecker {
    public boolean isIntervalElapsed(long initialTime,
                                     long lastUpdateTime,
                                     long interval) {

      // For initial 1000, last 5000 and interval 3000: 4000 >= 3000, so the interval has elapsed.
      long intervalHere = lastUpdateTime - initialTime;
      return intervalHere >= interval;

    }
  }

  // Состояние готовности задачи к запуску
  public static class ThrottleState {

    private final ElapsedChecker checker;

    public final String tag;
    private long intervalMillis;
    private long initialTime;
    private long lastUpdateTime;
    private boolean cancelled;

    ThrottleState(ServiceConfig config, String tag) {
      this(config, new ElapsedChecker(), tag);
    }

    public ThrottleState(ServiceConfig config,
                         ElapsedChecker checker, String tag) {

      this.checker = checker;
      this.cancelled = false;
      this.initialTime = config == null ? 0 :
          config.getInitialConfigTime();
      this.lastUpdateTime = config != null ?
          config.getLastUpdateConfigTime() : 0;
      // Until setInterval is called the check practically never passes, so only cancel() makes the
      // state ready.
      this.intervalMillis = Long.MAX_VALUE;
      this.tag = tag;
    }

    void setInterval(long interval, TimeUnit renewIntervalUnit) {
      this.intervalMillis = renewIntervalUnit.toMillis(interval);
    }

    void cancel() {
      this.cancelled = true;
    }

    // Готово, если уже запускалось или между отметками конфигурации прошёл интервал
    boolean isReady() {
      return this.cancelled ||
          this.checker.isIntervalElapsed(
              initialTime, lastUpdateTime, intervalMillis);
    }

    // Обновляет отметки времени из конфигурации
    void updateTimes(ServiceConfig config) {
      initialTime = config.getInitialConfigTime();
      lastUpdateTime = config.getLastUpdateConfigTime();
    }

  }

  // экзекьютор, действие и состояние служебное
  static public class ThrottledTask {

    private final Throttler.ThrottledAction action;
    private final ICommonExecutor executor;
    private ThrottleState state;           // Updatable

    private ThrottledTask(ICommonExecutor executor,
                          Throttler.ThrottledAction action,
                          ThrottleState state) {

      this.action = action;
      this.state = state;
      this.executor = executor;

    }

    public void setIntervalSeconds(long renewInterval) {
      // An interval of 0 makes the state ready at once, since any non-negative gap satisfies >= 0.
      state.setInterval(renewInterval, TimeUnit.SECONDS);
    }

    public boolean tryRun(int delaySeconds) {
      if (state.isReady()) {
        action.executeAfter(TimeUnit.SECONDS.toMillis(delaySeconds), executor);
        // Once marked, the state stays ready, so every later tryRun also succeeds and runs the
        // action again.
        state.cancel();
        return true;
      }

      return false;
    }

    public void updateConfig(ServiceConfig config) {
      state.updateTimes(config);
    }

  }

}
