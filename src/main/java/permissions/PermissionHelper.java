/*
 * Registers a READ_CONTACTS permission request at construction and launches it on request. It runs
 * the stored granted action only when the user allows it. openSettings opens the app's system
 * settings page through IntentLauncher instead of the dialog.
 */
package permissions;

import android.Manifest;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.util2.IntentFactory;
import app.util2.IntentLauncher;

/**
 * Asks for the contacts permission and runs the granted action when it is given (also imported
 * as launchers.PermissionHelper). Must be created before the activity is started.
 */
public class PermissionHelper {
    private final ComponentActivity activity;
    private final ActivityResultLauncher<String> launcher;
    private Runnable grantedAction;

    public PermissionHelper(ComponentActivity activity) {
        this.activity = activity;
        // Registering in the constructor ties the launcher to the activity's lifecycle; onResult
        // receives the grant flag.
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onResult);
    }

    public void setGrantedAction(Runnable action) {
        this.grantedAction = action;
    }

    public void request() {
        launcher.launch(Manifest.permission.READ_CONTACTS);
    }

    public void openSettings() {
        IntentLauncher.startActivitySafely(activity, IntentFactory.createAppSettingsIntent(activity));
    }

    private void onResult(Boolean granted) {
        // A refusal does nothing. The granted action is read when the result arrives, so setting
        // it after request still takes effect.
        if (granted && grantedAction != null) {
            grantedAction.run();
        }
    }
}
