package app.inject2;

import app.inject.DependencyProvider;
import app.repository.ContactsRepository;
import app.repository.SettingsRepository;
import app.prefs.AppSettings;

/**
 * Builds a new NamesRecord on every get() call. The last three providers are resolved at each
 * call, so every record gets their current values.
 */
public final class ProviderFactory implements b6.c_2 {

    private final DependencyProvider firstProvider;
    private final DependencyProvider secondProvider;
    private final DependencyProvider thirdProvider;
    private final DependencyProvider fourthProvider;

    public ProviderFactory(final DependencyProvider firstProvider, final DependencyProvider secondProvider, final DependencyProvider thirdProvider, final DependencyProvider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ProviderFactory create(final DependencyProvider firstProvider, final DependencyProvider secondProvider, final DependencyProvider thirdProvider, final DependencyProvider fourthProvider) {
        return new ProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Static so a record can be built from values already resolved, without a factory instance.
     */
    public static NamesRecord createNamesRecord(final DependencyProvider firstProvider, final ContactsRepository secondProvider, final AppSettings thirdProvider, SettingsRepository fourthProvider) {
        return new NamesRecord(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    // the first provider is passed as is, the others are resolved
    @Override
    public NamesRecord get() {
        // Each cast throws ClassCastException if a provider yields a different type.
        return createNamesRecord(
                firstProvider,
                (ContactsRepository) secondProvider.get(),
                (AppSettings) thirdProvider.get(),
                (SettingsRepository) fourthProvider.get()
        );
    }
}
