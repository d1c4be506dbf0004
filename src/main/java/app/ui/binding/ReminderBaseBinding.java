/*
 * Abstract base for bindings that pair an InsertViewModel with a DatePickerLauncher click handler;
 * it declares both fields and the setters that subclasses implement to assign them and trigger a
 * rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import birthdays.insert.InsertViewModel;
import ui.DatePickerLauncher;

public abstract class ReminderBaseBinding extends ViewDataBinding {
    protected DatePickerLauncher clickHandler;
    protected InsertViewModel viewModel;

    protected ReminderBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickHandler(DatePickerLauncher datePickerLauncher);

    public abstract void setViewModel(InsertViewModel insertViewModel);
}
