/*
 * Binds a row whose seek bar shows the view model's sort order and writes the user's changes back
 * through setSortOrder. Dirty bits come from setViewModel, from field changes on slot 0 and from
 * invalidateAll. executeBindings clears them, sets the progress when any bit is set, and installs
 * the change listener only on the full-rebind bit.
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

public class SeekBarRowBinding extends SeekBarBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    /**
     * Runs on each progress change and copies the progress into setSortOrder; a null view model
     * drops it.
     */
    private InverseBindingListener seekBarListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final int progress = SeekBarRowBinding.this.seekBar.getProgress();
            final DisplayPrefsPresenter viewModel = SeekBarRowBinding.this.viewModel;
            final boolean b = viewModel != null;
            if (b) {
                viewModel.setSortOrder(progress);
            }
        }
    };
    // Pending change bits, consumed by executeBindings()
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects two tagged views: slot 0 is the container and slot 1 is the seek bar.
     */
    public SeekBarRowBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, SeekBarRowBinding.sIncludes, SeekBarRowBinding.sViewsWithIds));
    }

    /**
     * Field id 0 sets bit 1 and field id 62 sets bit 2. Bit 4 is the full rebind from invalidateAll().
     */
    private boolean onChangeViewModel(final DisplayPrefsPresenter displayPrefsPresenter, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        if (n != 62) {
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
        return n == 0 && this.onChangeViewModel((DisplayPrefsPresenter)o, n2);
    }

    /**
     * Registers the object on slot 0 so that field ids 0 and 62 reach onChangeViewModel. Setting
     * bit 1 makes the next pass re-read the sort order but not reinstall the listener.
     */
    @Override
    public void setViewModel(final DisplayPrefsPresenter viewModel) {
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
        final DisplayPrefsPresenter viewModel = super.viewModel;
        int sortOrder = 0;
        // Mask 0x7 covers all three bits, so any change re-reads the sort order; a null view model
        // leaves the progress at 0. For example, id 62 sets 0x2: since 0x2 & 0x7 is not 0, the
        // progress is refreshed, and since 0x2 & 0x4 is 0, the listener is left as is.
        if ((dirtyFlags & 0x7L) != 0x0L && viewModel != null) {
            sortOrder = viewModel.getSortOrder();
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            SeekBarBindingAdapter.setProgress(super.seekBar, sortOrder);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // The three nulls leave the start, stop and progress callbacks unset, so the only
            // listener attached is the inverse listener.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(super.seekBar, null, null, null, this.seekBarListener);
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
     * Passes one observable slot and takes the seek bar from array slot 1.
     */
    private SeekBarRowBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 1, (SeekBar)array[1]);
        this.container = (LinearLayout)array[0];
        this.container.setTag(null);
        super.seekBar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
