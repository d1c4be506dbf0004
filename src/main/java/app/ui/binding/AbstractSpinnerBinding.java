/*
 * Base type for a binding that wraps one Spinner. Subclasses receive the spinner through the
 * constructor and implement setModel to attach a PreferenceBase model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.settings2.PreferenceBase;

public abstract class AbstractSpinnerBinding extends ViewDataBinding {
    public final Spinner spinner;
    protected PreferenceBase model;

    protected AbstractSpinnerBinding(Object bindingComponent, View root, int localFieldCount, Spinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }

    public abstract void setModel(PreferenceBase model);
}
