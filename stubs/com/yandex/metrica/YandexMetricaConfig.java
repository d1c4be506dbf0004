// Stand-in for the AppMetrica configuration (not served by a registry); the stand-in SDK sends
// nothing, so the configuration holds nothing.
package com.yandex.metrica;

public final class YandexMetricaConfig {
    private YandexMetricaConfig() {
    }

    /**
     * The API key is ignored here; the real builder keeps it.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder withLogs() {
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
