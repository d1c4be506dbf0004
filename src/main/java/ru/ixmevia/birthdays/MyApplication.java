/*
 * Sets up process-wide services when the application starts: logger, settings and developer
 * preferences, then the theme, then the Yandex ads and metrics libraries, and finally a theme
 * reset.
 */
package ru.ixmevia.birthdays;

import developer.DeveloperPrefs;
import app.log.AppLogger;
import app.prefs.AppSettings;
import app.resources2.ThemeHelper;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.common.MobileAds;

import android.app.Application;

public class MyApplication extends Application {

    private void initYandexMetrica() {
        MobileAds.initialize(this, MyApplication::onAdsInitialized);

        YandexMetricaConfig config;
        // A config rejected with IllegalArgumentException is logged, and startup continues without
        // metrics.
        try {
            config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                    .withLogs()
                    .build();
            YandexMetrica.activate(this, config);
            YandexMetrica.enableActivityAutoTracking(this);
        } catch (IllegalArgumentException e) {
            AppLogger.getInstance().logError(e, "YandexMetricaConfig");
        }
    }

    private void initSingletons() {
        AppLogger logger = AppLogger.getInstance();
        logger.init(this);
        logger.logInfo("MyApplication.initSingletons");

        AppSettings settings = AppSettings.getInstance();
        settings.init(this);

        DeveloperPrefs dp = DeveloperPrefs.getInstance();
        dp.init(this);

        // Needs settings.init above, because the theme resource id comes from the settings.
        setTheme(settings.getThemeResId());
    }

    private static void onAdsInitialized() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singletons go first because initYandexMetrica logs through AppLogger when the config
        // fails.
        initSingletons();
        initYandexMetrica();
        ThemeHelper.resetTheme();
    }

}
