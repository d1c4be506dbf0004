/*
 * Dagger factory for EventPresenter: each get call pulls a NamesRecord and a ContactsWidgetHelper
 * from the two providers and passes them to the static create, so every get returns a new
 * presenter. create can also be called directly when both dependencies are already at hand.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import di.providers.NamesRecord;
import expression.ContactsWidgetHelper;

// Фабрика создаёт EventPresenter
// Аналог PresenterFactory — тот же паттерн
public final class EventFactory implements Factory {
    private final Provider sourceProvider, dependencyProvider;

    public EventFactory(
            Provider sourceProvider,
            Provider dependencyProvider
    ) {
        this.sourceProvider = sourceProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static EventFactory of(
            Provider sourceProvider,
            Provider dependencyProvider
    ) {
        return new EventFactory(sourceProvider, dependencyProvider);
    }

    public static EventPresenter create(
            NamesRecord store,
            ContactsWidgetHelper helper
    ) {
        return new EventPresenter(store, helper);
    }

    @Override
    public EventPresenter get() {
        // The providers are raw, so their values are read in argument order, source first, and
        // cast here; a provider that yields another type makes the cast throw ClassCastException.
        return create(
                (NamesRecord) sourceProvider.get(),
                (ContactsWidgetHelper) dependencyProvider.get()
        );
    }
}
