/*
 * Finds the subtitle child under a root view and wraps both; bind throws a NullPointerException
 * naming the missing resource if the subtitle is absent, and the root must be a LinearLayout for
 * the cast to succeed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdRes;

public final class DetailBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView subtitle;

    private DetailBinding(@NonNull LinearLayout root, @NonNull TextView subtitle) {
        this.root = root;
        this.subtitle = subtitle;
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the return, with id set to the missing view's
        // id, and control falls through to the throw.
        missingId: {
            TextView subtitle_body = (TextView) ViewBindings.findChildViewById(rootView, IdRes.subtitle);
            if (subtitle_body == null) {
                id = IdRes.subtitle;
                break missingId;
            }

            return new DetailBinding((LinearLayout) rootView, subtitle_body);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
