package picker;

<<<<<<< HEAD
import android.net.Uri;

=======
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
>>>>>>> insert8
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/**
<<<<<<< HEAD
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
=======
 * Picks one file of a given type with the system chooser (PreferencesActivity: a font file).
 * Must be constructed before the activity reaches STARTED, because it registers its launcher.
 * The listener gets the result code and the picked uri (null when nothing was picked).
 */
public class ImagePicker {

    public interface Listener {
        void onPicked(int resultCode, Uri uri);
    }

    private final AppCompatActivity activity;
    private final ActivityResultLauncher<Intent> launcher;
    private Listener listener;

    public ImagePicker(AppCompatActivity activity) {
        this.activity = activity;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onResult);
>>>>>>> insert8
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void open(String mimeType) {
<<<<<<< HEAD
        launcher.launch(mimeType);
=======
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            launcher.launch(intent);
        }
    }

    private void onResult(ActivityResult result) {
        if (listener != null) {
            listener.onPicked(result.getResultCode(), result.getData() != null ? result.getData().getData() : null);
        }
>>>>>>> insert8
    }
}
