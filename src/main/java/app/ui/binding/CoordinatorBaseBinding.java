/*
 * Abstract base for a data-bound layout whose root is a CoordinatorLayout. It exposes that root as
 * a public field and holds a FlagPreferences view model, which subclasses receive through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.settings2.FlagPreferences;

public abstract class CoordinatorBaseBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    protected FlagPreferences viewModel;

    protected CoordinatorBaseBinding(Object o, View view, int n, final CoordinatorLayout coordinatorLayout) {
        super(o, view, n);
        this.coordinatorLayout = coordinatorLayout;
    }

    public abstract void setViewModel(final FlagPreferences p0);
}
