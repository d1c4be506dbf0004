package picker;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks a file through the system file picker (GET_CONTENT) and hands its Uri to the listener. Built
 * in the activity's onCreate, since the result launcher must be registered before the start.
 */
public class ImagePicker {
    public static final int REQUEST_PICK_FILE = 1;

    public interface Listener {
        void onPicked(int requestCode, Uri uri);
    }

    private final ActivityResultLauncher<String> launcher;
    private Listener listener;

    public ImagePicker(AppCompatActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (listener != null) listener.onPicked(REQUEST_PICK_FILE, uri);
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void open(String mimeType) {
        launcher.launch(mimeType);
    }
}
