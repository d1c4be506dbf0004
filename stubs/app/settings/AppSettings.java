// Stand-in for the settings type that app.inject2.ProviderFactory resolves in an SDK's dependency graph (not served).
package app.settings;

public interface AppSettings {
}
