/*
 * Binds one SeekBar to a DisplayPrefsPresenter's date format, in both directions. Changes from the
 * presenter set bits in dirtyFlags, and executeBindings moves the value onto the bar. User drags
 * go back through seekBarListener. With no presenter set, the bar shows 0 and drags are dropped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.prefs2.DisplayPrefsPresenter;

public class SeekBarPreferenceBinding extends SeekBarBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  private final LinearLayout layoutContainer;

  /**
   * The progress goes to setDateFormat as a raw int, with no range check here.
   */
  private InverseBindingListener seekBarListener =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          int dateFormat = seekBar.getProgress();
          DisplayPrefsPresenter viewModel = SeekBarPreferenceBinding.this.viewModel;
          if (viewModel != null) {
            viewModel.setDateFormat(dateFormat);
          }
        }
      };
  /**
   * Bit 0x1 means the presenter was set or wholly changed, 0x2 means field id 60 changed, and 0x4
   * means a full refresh.
   */
  private long dirtyFlags = -1;
  public SeekBarPreferenceBinding(DataBindingComponent bindingComponent, View root) {
    // Two views: the container at index 0 and the seek bar at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private SeekBarPreferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (SeekBar) bindings[1]
        );
    this.layoutContainer = (LinearLayout) bindings[0];
    this.layoutContainer.setTag(null);
    this.seekBar.setTag(null);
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
    return onChangeViewModel((DisplayPrefsPresenter) object, fieldId);
  }
  /**
   * Any other field id returns false and leaves the bar as it is.
   */
  private boolean onChangeViewModel(DisplayPrefsPresenter ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
    }
    else if (fieldId == 60) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DisplayPrefsPresenter ViewModel) {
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
    int viewModelDateFormat = 0;
    DisplayPrefsPresenter viewModel = this.viewModel;

    // Any of the three bits rereads the value. For example, setViewModel(null) gives 0x1, so the
    // progress is set to 0.
    if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
        viewModelDateFormat = viewModel.getDateFormat();
    }
    if ((dirtyFlags & 0x7L) != 0) {
        SeekBarBindingAdapter.setProgress(this.seekBar, viewModelDateFormat);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The change listener is attached only on a full refresh.
        SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, seekBarListener);
    }
  }
}
