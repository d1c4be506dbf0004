/*
 * Contract for reading the enabled, cacheable, retryable and logging flags, plus a settings
 * provider.
 */
package retry;

import javax.inject.Provider;

public interface FeatureFlags {
    boolean isEnabled();
    boolean isCacheable();
    boolean isRetryable();
    boolean isLogging();
    Provider getSettings();
}
