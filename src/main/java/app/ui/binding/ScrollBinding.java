/*
 * Abstract base for bindings with a ScrollView and an IntPreference model. Subclasses set the
 * model through setViewModel, and PreferencesScreenBinding supplies the scroll view from its
 * bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.settings2.IntPreference;

public abstract class ScrollBinding extends ViewDataBinding {
  protected IntPreference viewModel;
  public final ScrollView scrollView;

  protected ScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(IntPreference ViewModel);
}
