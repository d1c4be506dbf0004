/*
 * Abstract binding for a row with one text view. It carries two variables that a subclass applies,
 * a DisplayPrefsPresenter for text style and an AppSettings that ShapedTextBinding uses for text
 * size, each stored by its abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prefs.AppSettings;
import app.prefs2.DisplayPrefsPresenter;

public abstract class TextItemBinding extends ViewDataBinding {
    public final TextView textView;
    protected DisplayPrefsPresenter textStyle;
    protected AppSettings textAlpha;



    protected TextItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
    public abstract void setTextStyle(DisplayPrefsPresenter itemStyle);
    public abstract void setTextAlpha(AppSettings appSettings);
}
