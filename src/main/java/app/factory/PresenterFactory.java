/*
 * Dagger factory for SourcePresenter: get asks both providers for fresh values on each call and
 * hands them to create, which builds a new SourcePresenter every time.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import di.providers.NamesRecord;
import expression.ContactsWidgetHelper;

// Фабрика создаёт SourcePresenter
public final class PresenterFactory implements Factory {
    private final Provider sourceProvider, dependencyProvider;

    public PresenterFactory(
            Provider sourceProvider,
            Provider dependencyProvider
    ) {
        this.sourceProvider = sourceProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * of is only a static shorthand for the constructor, and it stores the providers without
     * calling them; nothing is resolved until get runs.
     */
    public static PresenterFactory of(
            Provider sourceProvider,
            Provider dependencyProvider
    ) {
        return new PresenterFactory(sourceProvider, dependencyProvider);
    }

    public static SourcePresenter create(
            NamesRecord store,
            ContactsWidgetHelper helper
    ) {
        return new SourcePresenter(store, helper);
    }

    @Override
    public SourcePresenter get() {
        return create(
                (NamesRecord) sourceProvider.get(),
                (ContactsWidgetHelper) dependencyProvider.get()
        );
    }
}
