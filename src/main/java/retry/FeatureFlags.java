package retry;

import c6.DependencyProvider;

/**
 * Read-only switches plus the DependencyProvider that holds their settings.
 */
public interface FeatureFlags {
    boolean isEnabled();
    boolean isCacheable();
    boolean isRetryable();
    boolean isLogging();
    DependencyProvider getSettings();
}
