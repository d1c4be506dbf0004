package app.util2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public abstract class AppRestarter {
    /**
     * Starts the launcher activity in a fresh task and closes this one, so every screen is built
     * again with the current settings.
     */
    public static void restartApp(FragmentActivity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
