/*
 * Abstract base for bindings with a SeekBar and a DisplayPrefsPresenter model.
 * SeekBarPreferenceBinding supplies the seek bar from index 1 of its bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import app.prefs2.DisplayPrefsPresenter;

public abstract class SeekBarBinding extends ViewDataBinding {
  protected DisplayPrefsPresenter viewModel;
  public final SeekBar seekBar;

  protected SeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }

  public abstract void setViewModel(DisplayPrefsPresenter ViewModel);
}
