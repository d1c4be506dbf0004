/*
 * Abstract binding for a layout holding one EditText tied to a PreferenceBase model; the generated
 * subclass implements setModel and keeps the text and the model in step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.settings2.PreferenceBase;

public abstract class EditTextBinding extends ViewDataBinding {
  public final EditText editText;

  protected PreferenceBase model;

  protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setModel(PreferenceBase model);

}
