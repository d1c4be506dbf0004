/*
 * Abstract base holding a PreferenceBase model for include layouts. SpinnerPreferenceBinding
 * implements setViewModel, and PreferencesScreenBinding feeds its own model in through it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings2.PreferenceBase;

abstract public class BasePreferenceBinding extends ViewDataBinding {
  protected PreferenceBase viewModel;

  protected BasePreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PreferenceBase ViewModel);
}
