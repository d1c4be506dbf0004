/*
 * Abstract binding for the notification preferences fragment layout. It exposes seven views as
 * public final fields and holds three model variables for a generated subclass to bind. Its static
 * inflate methods turn fragment_pref_notify into a binding through the data-binding inflate path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.notify.NotifyCreator;
import app.prefs2.MiscPrefsPresenter;
import ru.ixmevia.birthdays.R;
import ui.TimePickerLauncher;

public abstract class NotifyPrefsFragmentBinding extends ViewDataBinding {
  public final TextView firstLabel;
  public final EditText firstInput;
  public final EditText secondInput;
  public final EditText thirdInput;
  public final LinearLayout firstContainer;
  public final LinearLayout secondContainer;
  public final TextView secondLabel;

  /**
   * The three variables are set only through the abstract setters below.
   */
  protected MiscPrefsPresenter notifyModel;

  protected TimePickerLauncher prefsModel;

  protected NotifyCreator timeModel;

  /**
   * Stores the located views as given; the base class receives the root and the number of observed
   * fields.
   */
  protected NotifyPrefsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstLabel, EditText firstInput, EditText secondInput,
      EditText thirdInput, LinearLayout firstContainer, LinearLayout secondContainer,
      TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.secondLabel = secondLabel;
  }

  public abstract void setNotifyModel(MiscPrefsPresenter notifyModel);

  public abstract void setPrefsModel(TimePickerLauncher prefsModel);

  public abstract void setTimeModel(NotifyCreator timeModel);

  /**
   * Convenience form that inflates with no DataBindingComponent.
   */
  public static NotifyPrefsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
   * returns the binding created for it, cast to this type.
   */
  public static NotifyPrefsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (NotifyPrefsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pref_notify, root, attachToRoot, component);
  }

}
