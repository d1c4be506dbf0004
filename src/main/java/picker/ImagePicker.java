/*
 * Wraps an ACTION_GET_CONTENT chooser for a MIME type behind a StartActivityForResult launcher
 * registered in the constructor. open builds the intent and starts it only if some activity can
 * handle it. The result comes back to onResult, which unpacks the result code and the data uri for
 * the listener.
 */
package picker;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/**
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
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void open(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        // With no handler, open does nothing and the listener is never called.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            launcher.launch(intent);
        }
    }

    private void onResult(ActivityResult result) {
        if (listener != null) {
            // A cancelled pick may carry no data intent, and the uri is then null. The listener
            // still gets the result code, for example RESULT_CANCELED.
            listener.onPicked(result.getResultCode(), result.getData() != null ? result.getData().getData() : null);
        }
    }
}
