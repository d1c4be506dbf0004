// Stand-in for a record of an SDK's dependency graph (not served): it holds the provider and the three values ProviderFactory resolves.
package app.inject2;

import javax.inject.Provider;

import app.repository.ContactsRepository;
import app.repository.SettingsRepository;
import app.settings.AppSettings;

public final class NamesRecord {
    private final Provider provider;
    private final ContactsRepository contacts;
    private final AppSettings settings;
    private final SettingsRepository settingsRepository;

    public NamesRecord(Provider provider, ContactsRepository contacts, AppSettings settings, SettingsRepository settingsRepository) {
        this.provider = provider;
        this.contacts = contacts;
        this.settings = settings;
        this.settingsRepository = settingsRepository;
    }
}
