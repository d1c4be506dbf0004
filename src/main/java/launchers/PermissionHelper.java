package launchers;

import android.Manifest;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.util2.IntentFactory;
import app.util2.IntentLauncher;

/**
 * Asks for READ_CONTACTS and runs the granted action once it is given; also opens the app's
 * system settings. Must be created before the activity reaches STARTED.
 */
public class PermissionHelper {

    private final Context context;
    private final ActivityResultLauncher<String> launcher;
    private Runnable grantedAction;

    public PermissionHelper(ComponentActivity activity) {
        this.context = activity.getApplicationContext();
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onResult);
    }

    public void setGrantedAction(Runnable action) {
        this.grantedAction = action;
    }

    public void request() {
        launcher.launch(Manifest.permission.READ_CONTACTS);
    }

    public void openSettings() {
        IntentLauncher.startActivitySafely(context, IntentFactory.createAppSettingsIntent(context));
    }

    private void onResult(Boolean granted) {
        if (granted && grantedAction != null) {
            grantedAction.run();
        }
    }
}
