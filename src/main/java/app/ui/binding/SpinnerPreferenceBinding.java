/*
 * Binds one Spinner's selected position to a PreferenceBase model's tenth value, in both
 * directions. Changes reported by the model set bits in dirtyFlags, and executeBindings copies the
 * value to the spinner. A user selection goes back through spinnerListener. With no model set, the
 * spinner is moved to position 0 and selections are dropped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import app.settings2.PreferenceBase;

public class SpinnerPreferenceBinding extends BasePreferenceBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  private final LinearLayout layoutContainer;
  private final Spinner spinner;

  /**
   * The selected position goes to setTenthValue, and is skipped while viewModel is null.
   */
  private InverseBindingListener spinnerListener =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          int tenthValue = spinner.getSelectedItemPosition();
          PreferenceBase viewModel = SpinnerPreferenceBinding.this.viewModel;
          if (viewModel != null) {
            viewModel.setTenthValue(tenthValue);
          }
        }
      };
  /**
   * Bit 0x1 means the model was set or wholly changed, 0x2 means field id 79 changed, and 0x4
   * means a full refresh.
   */
  private long dirtyFlags = -1;
  public SpinnerPreferenceBinding(DataBindingComponent bindingComponent, View root) {
    // Two views: the container at index 0 and the spinner at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private SpinnerPreferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, holding the viewModel field inherited from BasePreferenceBinding.
    super(bindingComponent, root, 1);
    this.layoutContainer = (LinearLayout) bindings[0];
    this.layoutContainer.setTag(null);
    this.spinner = (Spinner) bindings[1];
    this.spinner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    if (localFieldId != 0) {
        return false;
    }
    return onChangeViewModel((PreferenceBase) object, fieldId);
  }
  /**
   * Any other field id returns false and causes no rebind.
   */
  private boolean onChangeViewModel(PreferenceBase ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
    }
    else if (fieldId == 79) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PreferenceBase ViewModel) {
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    PreferenceBase viewModel = this.viewModel;
    int viewModelTenthValue = 0;

    // Any of the three bits rereads the value. For example, a change to field id 79 gives 0x2, so
    // the spinner is moved to the model's current tenth value.
    if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            viewModelTenthValue = viewModel.getTenthValue();
    }
    if ((dirtyFlags & 0x7L) != 0) {
        AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, viewModelTenthValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The selection listener is attached only on a full refresh.
        AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerListener);
    }
  }
}
