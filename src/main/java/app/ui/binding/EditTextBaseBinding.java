/*
 * Abstract base for bindings whose layout contains one EditText: it stores that view, fixed by the
 * constructor, and an InsertViewModel field that subclasses fill in their setViewModel
 * implementation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import birthdays.insert.InsertViewModel;

public abstract class EditTextBaseBinding extends ViewDataBinding {
    public final EditText editText;
    protected InsertViewModel viewModel;

    protected EditTextBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    public abstract void setViewModel(InsertViewModel insertViewModel);
}
