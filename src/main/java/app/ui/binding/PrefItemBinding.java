/*
 * Declares an abstract binding for one preference row with three nullable variables (a
 * PreferenceBase item, a title and a subtitle). PrefItemBindingImpl implements the setters to
 * store each value and refresh the row.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.settings2.PreferenceBase;

public abstract class PrefItemBinding extends ViewDataBinding {



    @Nullable
    
    protected PreferenceBase item;

    @Nullable
    
    protected String subtitle;

    @Nullable
    
    protected String title;
    

    protected PrefItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
            super(_bindingComponent, _root, _localFieldCount);
    }

    
    public abstract void setTitle(@Nullable String title);
    
 
    public abstract void setSubtitle(@Nullable String subtitle);
    
    public abstract void setItem(@Nullable PreferenceBase item);
    
    
}
