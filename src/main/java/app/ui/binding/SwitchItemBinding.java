/*
 * Abstract binding for a birthday date row with two variables, an InsertViewModel holding the
 * row's state and a DateTimePickerLauncher for its actions, each stored by a subclass through the
 * matching abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import birthdays.insert.InsertViewModel;
import ui.DateTimePickerLauncher;

public abstract class SwitchItemBinding extends ViewDataBinding {
    protected InsertViewModel switchState;
    protected DateTimePickerLauncher switchActions;



    protected SwitchItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSwitchState(InsertViewModel switchState);
    public abstract void setSwitchActions(DateTimePickerLauncher switchActions);
}
