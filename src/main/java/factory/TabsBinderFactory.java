/*
 * Dagger factory that builds a TabsBinder from nine providers. create and the constructor only
 * store the providers. Each get() call pulls one value from every provider, casts it to the
 * matching parameter type and passes the nine values, in fixed order, to createTabsBinder, which
 * calls the TabsBinder constructor. The provider field names do not describe what they supply, so
 * the cast in get() is what decides each type. The order of the constructor arguments must line up
 * with it.
 */
package factory;

import android.content.Context;

import app.binding.ActionBinder;
import app.binding.ElementBinder;
import app.core.AppSettings;
import app.core.ViewCreator;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.logging.EventLogger;
import app.pool.ViewPool;
import app.request.RequestBuilder;

public final class TabsBinderFactory implements Factory {
    /**
     * The mapping is positional: serviceProvider supplies the ElementBinder, routerProvider the
     * ViewCreator and channelProvider the ViewPool, and the remaining providers follow the casts
     * in get().
     */
    private final Provider serviceProvider;
    private final Provider routerProvider;
    private final Provider channelProvider;
    private final Provider tabsProvider;
    private final Provider settingsProvider;
    private final Provider userDataProvider;
    private final Provider stateProvider;
    private final Provider bridgeProvider;
    private final Provider contextProvider;

    public TabsBinderFactory(Provider serviceProvider,
            Provider routerProvider,
            Provider channelProvider,
            Provider tabsProvider,
            Provider settingsProvider,
            Provider userDataProvider,
            Provider stateProvider,
            Provider bridgeProvider,
            Provider contextProvider) {
        this.serviceProvider = serviceProvider;
        this.routerProvider = routerProvider;
        this.channelProvider = channelProvider;
        this.tabsProvider = tabsProvider;
        this.settingsProvider = settingsProvider;
        this.userDataProvider = userDataProvider;
        this.stateProvider = stateProvider;
        this.bridgeProvider = bridgeProvider;
        this.contextProvider = contextProvider;
    }

    public static TabsBinderFactory create(Provider serviceProvider,
            Provider routerProvider,
            Provider channelProvider,
            Provider tabsProvider,
            Provider settingsProvider,
            Provider userDataProvider,
            Provider stateProvider,
            Provider bridgeProvider, Provider contextProvider) {
        return new TabsBinderFactory(serviceProvider, routerProvider,
                channelProvider, tabsProvider,
                settingsProvider, userDataProvider,
                stateProvider, bridgeProvider, contextProvider);
    }

    /**
     * Static, so it needs no factory instance. It passes its arguments unchanged, and in the same
     * order, to the TabsBinder constructor.
     */
    public static TabsBinder createTabsBinder(ElementBinder elementBinder,
            ViewCreator viewCreator,
            ViewPool viewPool,
            com.yandex.div.internal.widget.tabs.s_2 tabsHelper,
            ActionBinder actionBinder, EventLogger eventLogger,
            AppSettings appSettings, RequestBuilder requestBuilder,
            Context context) {
        return new TabsBinder(elementBinder, viewCreator, viewPool, tabsHelper,
                actionBinder, eventLogger, appSettings, requestBuilder,
                context);
    }

    /**
     * Nothing is cached here. Every call asks each provider again and returns a new TabsBinder,
     * and a provider that yields the wrong type fails with ClassCastException.
     */
    @Override
    public TabsBinder get() {
        return createTabsBinder(
                (ElementBinder) serviceProvider.get(),
                (ViewCreator) routerProvider.get(),
                (ViewPool) channelProvider.get(),
                (com.yandex.div.internal.widget.tabs.s_2) tabsProvider.get(),
                (ActionBinder) settingsProvider.get(),
                (EventLogger) userDataProvider.get(),
                (AppSettings) stateProvider.get(),
                (RequestBuilder) bridgeProvider.get(),
                (Context) contextProvider.get());
    }
}
