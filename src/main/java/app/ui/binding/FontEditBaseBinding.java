/*
 * Abstract base for bindings with an editable field and a title text: both views are fixed by the
 * constructor, and an AppSettings field is kept for subclasses, which implement setFont to assign
 * it and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prefs.AppSettings;

public abstract class FontEditBaseBinding extends ViewDataBinding {
    public final EditText editText;
    public final TextView titleText;
    protected AppSettings settings;

    protected FontEditBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText editText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.titleText = titleText;
    }

    public abstract void setFont(AppSettings appSettings);
}
