/*
 * Abstract base that holds only a DisplayPrefsPresenter model and exposes no views. Subclasses
 * must store and bind the model in setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.prefs2.DisplayPrefsPresenter;

abstract public class BaseSeekBarBinding extends ViewDataBinding {
  protected DisplayPrefsPresenter viewModel;

  protected BaseSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(DisplayPrefsPresenter ViewModel);
}
