/*
 * Finds the title child under a root view and wraps both; a missing title makes bind throw a
 * NullPointerException naming the resource, and the root must be a LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdRes;

public final class SummaryBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView title;

    private SummaryBinding(@NonNull LinearLayout root, @NonNull TextView title) {
        this.root = root;
        this.title = title;
    }


    public static SummaryBinding bind(@NonNull View rootView) {
        int id;
        // Same labeled-block pattern as DetailBinding: breaking out leads to the throw with id set
        // to the title's id.
        missingId: {
            TextView title_body = (TextView) ViewBindings.findChildViewById(rootView, IdRes.title);
            if (title_body == null) {
                id = IdRes.title;
                break missingId;
            }

            return new SummaryBinding((LinearLayout) rootView, title_body);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
