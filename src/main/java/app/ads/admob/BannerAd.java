// Stand-in for the ad SDK's banner (no ad SDK is available here): it loads no banner, so the
// banner block (R.id.layout_admob) stays empty.
package app.ads.admob;

import android.app.Activity;

/**
 * Banner shown in the activity's R.id.layout_admob block.
 */
public class BannerAd {

    /**
     * The activity isn't kept, so the banner holds no reference to the screen.
     */
    public BannerAd(Activity activity) {
    }

    /**
     * Has no effect, so calling it more than once changes nothing.
     */
    public void release() {
    }
}
