/*
 * Binds a row whose spinner selection follows getSeventhValue of a PreferenceBase view model and
 * writes the user's choices back through setSeventhValue. setViewModel, field id 66 and
 * invalidateAll each set a dirty bit that makes executeBindings reselect the position. Only the
 * full-rebind bit installs the selection listener.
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

public class SpinnerBinding extends BaseSpinnerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    /**
     * Runs on each selection and stores the selected position through setSeventhValue; a null view
     * model drops it.
     */
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final int selectedItemPosition = SpinnerBinding.this.spinner.getSelectedItemPosition();
            final PreferenceBase preferenceBase = SpinnerBinding.this.viewModel;
            final boolean b = preferenceBase != null;
            if (b) {
                preferenceBase.setSeventhValue(selectedItemPosition);
            }
        }
    };
    // Pending change bits, consumed by executeBindings()
    private long mDirtyFlags = -1L;
    private final Spinner spinner;

    /**
     * mapBindings collects two tagged views: slot 0 is the container and slot 1 is the spinner.
     */
    public SpinnerBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, SpinnerBinding.sIncludes, SpinnerBinding.sViewsWithIds));
    }

    /**
     * Field id 0 sets bit 1 and field id 66 sets bit 2. Bit 4 is reserved for the full rebind from
     * invalidateAll().
     */
    private boolean onChangeViewModel(final PreferenceBase preferenceBase, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        if (n != 66) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onChangeViewModel((PreferenceBase)o, n2);
    }

    /**
     * Registers the object on slot 0 so that ids 0 and 66 reach onChangeViewModel. Bit 1 makes the
     * next pass reselect the position without reinstalling the listener.
     */
    @Override
    public void setViewModel(final PreferenceBase viewModel) {
        this.updateRegistration(0, viewModel);
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PreferenceBase viewModel = super.viewModel;
        int seventhValue = 0;
        // For example, id 66 sets 0x2: since 0x2 & 0x7 is not 0, the selection is reapplied, and
        // since 0x2 & 0x4 is 0, the listener is left as is. A null view model selects position 0.
        if ((dirtyFlags & 0x7L) != 0x0L && viewModel != null) {
            seventhValue = viewModel.getSeventhValue();
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            AdapterViewBindingAdapter.setSelection(this.spinner, seventhValue);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // The two nulls leave the selected and nothing-selected callbacks unset, so a
            // selection reaches only the inverse listener and through it setSeventhValue.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, this.spinnerListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Passes one observable slot. The spinner comes from array slot 1 and the container from slot
     * 0.
     */
    private SpinnerBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 1);
        this.container = (LinearLayout)array[0];
        this.container.setTag(null);
        this.spinner = (Spinner)array[1];
        this.spinner.setTag(null);
        this.setRootTag(view);
        // Called last, after both views are held, since the full rebind in executeBindings() touches the
        // spinner.
        this.invalidateAll();
    }
}
