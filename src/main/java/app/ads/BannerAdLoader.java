/*
 * Declares the contract for banner ad adapters: a subclass loads a banner from a context and two
 * parameter maps, and reports the outcome only through the given BannerListener callbacks.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.Map;

import app.ads.base.AdAdapterBase;
import app.ads.base.AdError;

/**
 * Loads a banner ad and reports its events to a {@link BannerListener}.
 */
public abstract class BannerAdLoader extends AdAdapterBase {

    public abstract void loadBanner(Context context,
                                    BannerAdLoader.BannerListener listener,
                                    Map throughParameters,
                                    Map serverParameters);

    public abstract void onInvalidate();

    public interface BannerListener {

        /**
         * Receives the View to show once the banner has loaded.
         */
        void onAdLoaded(View view);

        void onAdFailedToLoad(AdError adErrorIn);

        void onAdClicked();

        void onAdLeftApplication();

        void onAdImpression();
    }
}
