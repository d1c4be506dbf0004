// Stand-in for the Yandex Mobile Ads SDK entry point (not served by a registry): nothing to set up,
// so initialize reports completion at once.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    public interface InitializationListener {
        void onInitializationCompleted();
    }

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        // Called back at once here; the real SDK initializes first.
        listener.onInitializationCompleted();
    }
}
