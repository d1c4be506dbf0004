// Stand-in for the ad SDK's splash ad (no ad SDK is available here): it loads nothing and reports
// the end of the ad flow at once (posted to the main thread).
package app.ads.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoader;

/**
 * Splash ad that is loaded only for users without premium. Either way the flow ends with
 * VersionCheckedListener.
 */
public class UpgradeAwareAd implements AdLoader {

    /**
     * Bound to the main looper, so onVersionChecked always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Not final, because release clears it.
     */
    private VersionCheckedListener versionChecked;

    public UpgradeAwareAd(Activity activity, AdLoadStartedListener adLoadStarted, VersionCheckedListener versionChecked, boolean premium) {
        this.versionChecked = versionChecked;
        if (!premium) {
            // Called synchronously, before the constructor returns.
            adLoadStarted.onAdLoadStarted();
        }
        // No ad arrives, so the flow ends at once.
        handler.post(this::finishFlow);
    }

    private void finishFlow() {
        // Null after release, in which case nothing is reported.
        if (versionChecked != null) {
            versionChecked.onVersionChecked();
        }
    }

    /**
     * After release the flow reports nothing more.
     */
    public void release() {
        // Removes the pending finishFlow post, so a release before that post runs drops the call.
        handler.removeCallbacksAndMessages(null);
        versionChecked = null;
    }
}
