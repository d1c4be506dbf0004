// Stand-in for the ad SDK's loader callbacks (no ad SDK is available here): the listeners through
// which an ad loader reports to the splash screen.
package ads;

/**
 * Callbacks of an ad load on the splash screen.
 */
public interface AdLoader {

    interface AdLoadStartedListener {
        /**
         * UpgradeAwareAd calls this synchronously in its constructor, and only when the user is
         * not premium.
         */
        void onAdLoadStarted();
    }

    /**
     * Called once the ad flow is over; the splash screen then opens the next screen.
     */
    interface VersionCheckedListener {
        /**
         * UpgradeAwareAd posts this call to the main looper, so it arrives after its constructor
         * has returned.
         */
        void onVersionChecked();
    }
}
