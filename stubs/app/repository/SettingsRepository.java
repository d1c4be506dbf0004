// Stand-in for a repository type of an SDK's dependency graph (not served).
package app.repository;

public interface SettingsRepository {
}
