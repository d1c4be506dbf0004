/*
 * Abstract view binding that holds a title, subtitle and footer TextView and a LinkClickHandler
 * presenter; subclasses define how setPresenter stores it and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can read it while binding and handling clicks; it may be null.
     */
    protected LinkClickHandler presenter;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, TextView subtitleView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    public abstract void setPresenter(@Nullable LinkClickHandler presenter);

}
