// Stand-in for AppMetrica's executor interface (not served): the two calls app.throttle makes.
package com.yandex.metrica.core.api.executors;

public interface ICommonExecutor {
    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable, long delayMillis);
}
