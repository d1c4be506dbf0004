/*
 * Abstract binding for the fragment_pref_contacts layout, holding its contacts LinearLayout, a
 * title TextView and a GeneralPrefsPresenter model. The static inflate methods build the concrete
 * binding through the data-binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.prefs2.GeneralPrefsPresenter;
import ru.ixmevia.birthdays.R;

public abstract class PrefContactsBinding extends ViewDataBinding {
  public final LinearLayout contactsLayout;

  public final TextView titleText;

  protected GeneralPrefsPresenter model;

  protected PrefContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contactsLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsLayout = contactsLayout;
    this.titleText = titleText;
  }

  public abstract void setModel(GeneralPrefsPresenter model);

  /**
   * Delegates to the four-argument overload with a null binding component.
   */
  public static PrefContactsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PrefContactsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast requires the layout's generated binding to extend this class. attachToRoot decides
    // whether the inflated view is added to root.
    return (PrefContactsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pref_contacts, root, attachToRoot, _bindingComponent);
  }
}
