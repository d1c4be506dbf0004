/*
 * Abstract data-binding base for a layout with one EditText, exposed as nameField, and a
 * PreferenceBase model that subclasses store and rebind through setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.settings2.PreferenceBase;

public abstract class ContactNameBinding extends ViewDataBinding {
  public final EditText nameField;

  protected PreferenceBase model;

  protected ContactNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameField = nameField;
  }

  public abstract void setModel(PreferenceBase model);

}
