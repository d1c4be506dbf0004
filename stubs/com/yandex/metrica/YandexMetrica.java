// Stand-in for the AppMetrica analytics SDK (not served by a registry): no statistics are
// collected or sent.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    private YandexMetrica() {
    }

    /**
     * Empty here, while the real call starts AppMetrica with the config.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
