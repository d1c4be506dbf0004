/*
 * Maps a boolean to View.VISIBLE, or to View.GONE, which frees layout space.
 */
package ui;

import android.view.View;

public abstract class VisibilityUtils {
    public static int visibilityOf(boolean condition) {
        if (condition) {
            return View.VISIBLE;
        }

        return View.GONE;
    }
}
