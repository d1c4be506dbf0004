package app.util2;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for messages, long ones for errors (also imported as utils.ToastUtils).
 */
public abstract class ToastUtils {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
