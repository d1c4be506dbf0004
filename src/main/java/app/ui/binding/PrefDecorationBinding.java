/*
 * Abstract binding for the fragment_pref_decoration layout with one CheckBox, one label TextView
 * and two bindable models, an AppSettings secondaryModel and a DisplayPrefsPresenter model, each
 * with its own abstract setter. The static inflate methods create it through the data-binding
 * library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.prefs.AppSettings;
import app.prefs2.DisplayPrefsPresenter;
import ru.ixmevia.birthdays.R;

public abstract class PrefDecorationBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final TextView labelText;

  protected AppSettings secondaryModel;

  protected DisplayPrefsPresenter model;

  protected PrefDecorationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.labelText = labelText;
  }

  public abstract void setSecondaryModel(AppSettings secondaryModel);

  public abstract void setModel(DisplayPrefsPresenter model);

  /**
   * Delegates to the four-argument overload with a null binding component.
   */
  public static PrefDecorationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PrefDecorationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast requires the layout's generated binding to be a subclass of this class.
    // attachToRoot decides whether the inflated view is added to root.
    return (PrefDecorationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pref_decoration, root, attachToRoot, _bindingComponent);
  }
}
