/*
 * Dagger factory that builds a NamesRecord from four injected providers. On each get call it
 * resolves three of them into a ContactsRepository, an AppSettings and a SettingsRepository, and
 * it passes the remaining provider to NamesRecord as a Provider object.
 */
package app.inject2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.ContactsRepository;
import app.repository.SettingsRepository;
import app.settings.AppSettings;

/**
 * Factory is used raw here, so each provided value is cast to its expected type inside get.
 */
public final class ProviderFactory implements Factory {

    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;

    public ProviderFactory(final Provider firstProvider, final Provider secondProvider, final Provider thirdProvider, final Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ProviderFactory create(final Provider firstProvider, final Provider secondProvider, final Provider thirdProvider, final Provider fourthProvider) {
        return new ProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Builds a NamesRecord from dependencies that are already resolved, without needing a factory
     * instance.
     */
    public static NamesRecord createNamesRecord(final Provider firstProvider, final ContactsRepository secondProvider, final AppSettings thirdProvider, SettingsRepository fourthProvider) {
        return new NamesRecord(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    // the first provider is passed as is, the others are resolved
    @Override
    public NamesRecord get() {
        // Every call creates a new NamesRecord; nothing is cached between calls.
        return createNamesRecord(
                firstProvider,
                (ContactsRepository) secondProvider.get(),
                (AppSettings) thirdProvider.get(),
                (SettingsRepository) fourthProvider.get()
        );
    }
}
