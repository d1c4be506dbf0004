/*
 * Abstract binding base that holds a LinkTextHelper variable for subclasses to read while binding,
 * and requires them to implement its setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.text.LinkTextHelper;

public abstract class ContactBaseBinding extends ViewDataBinding {
    protected LinkTextHelper contact;

    protected ContactBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setContact(LinkTextHelper linkTextHelper);
}
