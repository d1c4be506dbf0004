/*
 * Abstract base for a data-bound row holding a SeekBar, exposed as a public field, with a
 * DisplayPrefsPresenter view model that subclasses receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import app.prefs2.DisplayPrefsPresenter;

public abstract class SeekBarBaseBinding extends ViewDataBinding {
    protected DisplayPrefsPresenter viewModel;

    public final SeekBar seekBar;

    protected SeekBarBaseBinding(final Object o, final View view, final int n, final SeekBar seekBar) {
        super(o, view, n);
        this.seekBar = seekBar;
    }

    public abstract void setViewModel(DisplayPrefsPresenter prefs);
}
