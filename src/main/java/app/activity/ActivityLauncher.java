/*
 * Wraps the AndroidX activity-result API. The constructor registers one launcher, launch records a
 * request code and starts the intent, and onActivityResult passes the result to whichever of the
 * three callbacks are set.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts an activity for its result (also imported as launchers.ActivityLauncher). Must be created
 * before the activity is started (in onCreate). On any result the action runs and the data result
 * listener gets (resultCode, data); on RESULT_OK with data the result listener gets
 * (requestCode, data).
 */
public class ActivityLauncher {
    public interface ResultListener {
        void onResult(int code, Intent data);
    }

    private final ActivityResultLauncher<Intent> launcher;
    /**
     * Holds the code of the latest launch; the result listener receives this value rather than one
     * carried by the result.
     */
    private int requestCode;
    private Runnable action;
    private ResultListener resultListener;
    private ResultListener dataResultListener;

    public ActivityLauncher(ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);
    }

    public void setAction(Runnable action) {
        this.action = action;
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public void setDataResultListener(ResultListener listener) {
        this.dataResultListener = listener;
    }

    public void launch(Intent intent) {
        // Uses request code 0.
        launch(0, intent);
    }

    public void launch(int requestCode, Intent intent) {
        this.requestCode = requestCode;
        launcher.launch(intent);
    }

    /**
     * The order is fixed: action first, then the data result listener for every result (including
     * cancel and null data), then the result listener only for RESULT_OK with non-null data. For
     * example, when the user cancels, action and the data result listener run with RESULT_CANCELED
     * and the result listener is skipped.
     */
    private void onActivityResult(ActivityResult result) {
        if (action != null) {
            action.run();
        }
        if (dataResultListener != null) {
            dataResultListener.onResult(result.getResultCode(), result.getData());
        }
        if (resultListener != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            resultListener.onResult(requestCode, result.getData());
        }
    }
}
