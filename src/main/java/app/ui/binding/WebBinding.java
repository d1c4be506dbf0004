/*
 * Abstract base that exposes a WebView to subclasses and has no model. WebScrollBinding supplies
 * the view from its bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

abstract public class WebBinding extends ViewDataBinding {
  public final WebView webView;

  protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
