/*
 * Wraps a CREATE_DOCUMENT launcher. The constructor registers it with the activity, and launch
 * opens the system save dialog with a suggested name. The resulting URI flows through onResult to
 * whichever listener is set at that moment.
 */
package launchers;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Asks the user for a new document of the given MIME type (CREATE_DOCUMENT) and hands its URI to
 * the listener; a cancelled pick gives null. Must be created before the activity reaches STARTED.
 */
public class FilePicker {

    public interface ResultListener {
        void onResult(Uri uri);
    }

    private final ActivityResultLauncher<String> launcher;
    private ResultListener resultListener;

    public FilePicker(ComponentActivity activity, String mimeType) {
        // registerForActivityResult has to run before STARTED, so the launcher is created here and
        // kept final.
        launcher = activity.registerForActivityResult(new ActivityResultContracts.CreateDocument(mimeType), this::onResult);
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * suggestedName is the file name offered to the user.
     */
    public void launch(String suggestedName) {
        launcher.launch(suggestedName);
    }

    private void onResult(Uri uri) {
        // With no listener set, the chosen URI, null or not, is dropped.
        if (resultListener != null) {
            resultListener.onResult(uri);
        }
    }
}
