/*
 * Wraps a layout where a ScrollView holds a WebView, with no model and nothing to observe. The
 * scroll view fills slot 0, and the WebView, found by its id, fills slot 1 and is passed to
 * WebBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.ixmevia.birthdays.R;

public class WebScrollBinding extends WebBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.web, 1);
  }

  private final ScrollView scrollView;
  /**
   * Only bit 0x1 is used. It keeps the first pass pending until executeBindings clears it.
   */
  private long dirtyFlags = -1;
  public WebScrollBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private WebScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WebView) bindings[1]
        );
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed slots, so no field change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is pushed to the views; clearing the flags only makes hasPendingBindings return
    // false.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
