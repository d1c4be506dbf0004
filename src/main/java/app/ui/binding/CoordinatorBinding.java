package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.settings2.BooleanPreferences;

/**
 * Base for screens whose root is a CoordinatorLayout, exposed as coordinatorLayout; subclasses
 * bind a BooleanPreferences through setViewModel.
 */
abstract public class CoordinatorBinding extends ViewDataBinding {
  protected BooleanPreferences viewModel;
  public final CoordinatorLayout coordinatorLayout;

  protected CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void setViewModel(BooleanPreferences ViewModel);
}
