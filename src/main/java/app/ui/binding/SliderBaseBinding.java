/*
 * Abstract base for bindings driven by a PreferenceBase: it keeps the slider field and requires
 * subclasses to implement setSlider, which assigns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings2.PreferenceBase;

public abstract class SliderBaseBinding extends ViewDataBinding {
    protected PreferenceBase slider;

    protected SliderBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSlider(PreferenceBase preferenceBase);
}
