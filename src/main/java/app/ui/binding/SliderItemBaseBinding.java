/*
 * Declares a protected PreferenceBase field and an abstract setSlider, through which subclass
 * bindings receive the slider before binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings2.PreferenceBase;

public abstract class SliderItemBaseBinding extends ViewDataBinding {
    protected PreferenceBase slider;

    protected SliderItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSlider(PreferenceBase preferenceBase);
}
