package cleanup;

import android.app.Activity;

/**
 * Called when an activity leaves the foreground. The activities hold no resource outside their own
 * lifecycle, so there is nothing to release here.
 */
public final class ResourceCleaner {

    private ResourceCleaner() {
    }

    public static void release(Activity activity) {
    }
}
