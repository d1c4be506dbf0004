package app.factory;

import app.core.Factory;
import app.di.DependencyProvider;
import di.providers.NamesRecord;
import expression.ContactsWidgetHelper;

// Фабрика создаёт EventPresenter
// Аналог PresenterFactory — тот же паттерн
public final class EventFactory implements Factory {
    private final DependencyProvider sourceProvider, dependencyProvider;

    public EventFactory(
            DependencyProvider sourceProvider,
            DependencyProvider dependencyProvider
    ) {
        this.sourceProvider = sourceProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static EventFactory of(
            DependencyProvider sourceProvider,
            DependencyProvider dependencyProvider
    ) {
        return new EventFactory(sourceProvider, dependencyProvider);
    }

    /**
     * Static, so an EventPresenter can be built directly from its two dependencies without a
     * factory instance.
     */
    public static EventPresenter create(
            NamesRecord store,
            ContactsWidgetHelper helper
    ) {
        return new EventPresenter(store, helper);
    }

    @Override
    public EventPresenter get() {
        // Each get() builds a new presenter. The casts throw ClassCastException if a provider
        // supplies another type.
        return create(
                (NamesRecord) sourceProvider.get(),
                (ContactsWidgetHelper) dependencyProvider.get()
        );
    }
}
