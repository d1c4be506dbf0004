/*
 * Sets or clears a start-side compound drawable on a TextView, with its size given in dp.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binding adapters for TextViews that the binding classes call directly.
 */
public final class TextViewAdapters {
    private TextViewAdapters() {
    }

    /**
     * Shows drawable drawableRes, sizeDp square, before the text of view; 0 shows none.
     */
    public static void bindIndex(TextView view, int drawableRes, int sizeDp) {
        Drawable drawable = null;
        if (drawableRes != 0) {
            drawable = AppCompatResources.getDrawable(view.getContext(), drawableRes);
            // Converts dp to px: 24 dp at density 2.0 gives 48 px. setCompoundDrawablesRelative
            // draws with the bounds already set, so they must be set here.
            int size = Math.round(sizeDp * view.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
        }
        // Passing null for the other sides also clears any top, end or bottom drawable; a null
        // start removes the icon.
        view.setCompoundDrawablesRelative(drawable, null, null, null);
    }
}
