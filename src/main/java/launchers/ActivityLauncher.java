package launchers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts an activity for a result and hands the result to the listeners that are set. Must be
 * created before the activity reaches STARTED, because registerForActivityResult throws after
 * that.
 */
public class ActivityLauncher {

    /**
     * Called with the request code of the launch when the result is RESULT_OK.
     */
    public interface ResultListener {
        void onResult(int requestCode, Intent data);
    }

    /**
     * Called with the result code for every result.
     */
    public interface DataResultListener {
        void onResult(int resultCode, Intent data);
    }

    private final ActivityResultLauncher<Intent> launcher;
    private int requestCode;
    private Runnable action;
    private ResultListener resultListener;
    private DataResultListener dataResultListener;

    public ActivityLauncher(ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);
    }

    /**
     * Runs after every result.
     */
    public void setAction(Runnable action) {
        this.action = action;
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public void setDataResultListener(DataResultListener listener) {
        this.dataResultListener = listener;
    }

    public void launch(Intent intent) {
        launch(0, intent);
    }

    public void launch(int requestCode, Intent intent) {
        this.requestCode = requestCode;
        launcher.launch(intent);
    }

    private void onActivityResult(ActivityResult result) {
        if (action != null) {
            action.run();
        }
        if (resultListener != null && result.getResultCode() == Activity.RESULT_OK) {
            resultListener.onResult(requestCode, result.getData());
        }
        if (dataResultListener != null) {
            dataResultListener.onResult(result.getResultCode(), result.getData());
        }
    }
}
