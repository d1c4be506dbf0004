/*
 * Abstract base holding a PreferenceBase model. PreferencesScreenBinding uses one for its
 * background include and hands it the screen's model.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings2.PreferenceBase;

abstract public class BaseSpinnerBinding extends ViewDataBinding {
  protected PreferenceBase viewModel;

  protected BaseSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PreferenceBase ViewModel);
}
