/*
 * Declares an abstract binding for the fragment_pref_other layout with one nullable
 * ReminderPrefsPresenter variable and an abstract setter for it. Static inflate methods build the
 * binding through ViewDataBinding.inflateInternal, and the three-argument form delegates with a
 * null binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.prefs2.ReminderPrefsPresenter;

import ru.ixmevia.birthdays.R;

public abstract class PrefOtherBinding extends ViewDataBinding {




    @Nullable
    
    protected ReminderPrefsPresenter model;
    

    protected PrefOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
            super(_bindingComponent, _root, _localFieldCount);
    }

    public static PrefOtherBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
       boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, root, attachToParent, null);
    }
    public static PrefOtherBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent,
       Object bindingComponent) {
        // Inflates the layout and returns the binding mapped for it; the cast assumes that binding
        // is a PrefOtherBinding.
        return (PrefOtherBinding) inflateInternal(layoutInflater, R.layout.fragment_pref_other, root, attachToParent, bindingComponent);
    }

    
    public abstract void setModel(@Nullable ReminderPrefsPresenter model);
    
    
}
