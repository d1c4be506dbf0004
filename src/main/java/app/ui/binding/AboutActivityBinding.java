/*
 * Abstract data-binding base for the about screen. It holds four bindable values as protected
 * fields, which a generated subclass fills through the abstract setters and reads when it rebinds
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.LinkClickHandler;
import app.text.LinkTextHelper;
import ru.ixmevia.birthdays.AboutActivity;

public abstract class AboutActivityBinding extends ViewDataBinding {
  /**
   * Holds the title; the implementation's setTitle writes here.
   */
  protected String text;
  protected AboutActivity activity;
  protected LinkClickHandler about;
  protected LinkTextHelper supportInfo;

  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(AboutActivity activity);

  public abstract void setAbout(LinkClickHandler about);

  public abstract void setSupportInfo(LinkTextHelper supportInfo);

  public abstract void setTitle(String title);

}
