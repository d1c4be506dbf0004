/*
 * Abstract base for bindings with a single EditText, fixed at construction, plus an AppSettings
 * field that subclasses set through setFont.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.prefs.AppSettings;

public abstract class FontEditBinding extends ViewDataBinding {
    public final EditText editText;
    protected AppSettings settings;

    protected FontEditBinding(Object bindingComponent, View root, int localFieldCount, EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    public abstract void setFont(AppSettings appSettings);
}
