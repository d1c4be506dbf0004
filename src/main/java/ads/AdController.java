// Stand-in for the ad SDK's splash and exit ads (no ad SDK is available here): it loads and shows
// no ad. The splash check runs at once, and the exit ad closes at once.
package ads;

import android.app.Activity;
import android.view.View;

/**
 * Drives the ads of the splash screen: showBanner starts the splash flow, showExitAd the ad shown
 * on leaving.
 */
public class AdController {

    /**
     * Starts the ad loading when ads are due; returns true when no ad is to be loaded.
     */
    public interface SplashCheck {
        /**
         * Called from showBanner on every call; its result decides whether the fallback runs at
         * once.
         */
        boolean check();
    }

    /**
     * Runs when no splash ad is loaded.
     */
    public interface SplashFallback {
        /**
         * Runs from showBanner only when check returns true; when it returns false this class
         * calls nothing further.
         */
        void run();
    }

    /**
     * Used only to finish the screen in showExitAd.
     */
    private final Activity activity;
    private final View descriptionLayout;
    private final SplashCheck splashCheck;
    private final SplashFallback splashFallback;

    public AdController(Activity activity, View descriptionLayout, SplashCheck splashCheck, SplashFallback splashFallback) {
        this.activity = activity;
        this.descriptionLayout = descriptionLayout;
        this.splashCheck = splashCheck;
        this.splashFallback = splashFallback;
    }

    /**
     * The description is hidden first and the check runs after, so the layout is already gone even
     * when the fallback opens another screen.
     */
    public void showBanner() {
        // No ad is shown, so the ad description stays hidden.
        descriptionLayout.setVisibility(View.GONE);
        if (splashCheck.check()) {
            splashFallback.run();
        }
    }

    /**
     * The exit ad is closed as soon as it is shown, and closing it leaves the screen.
     */
    public void showExitAd() {
        // Finishes the activity straight away, with nothing shown first.
        activity.finish();
    }
}
