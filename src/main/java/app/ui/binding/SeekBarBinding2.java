/*
 * Two-way binds a SeekBar to the sixth value of a PreferenceBase: executeBindings sets the bar's
 * progress from getSixthValue, and progressListener writes user changes back through
 * setSixthValue. The full rebind (bit 4) also fixes the maximum at 12 and attaches the listener. A
 * new slider (bit 1) or its field 61 notification (bit 2) only refreshes the progress.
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

import app.settings2.PreferenceBase;

public class SeekBarBinding2 extends SliderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;
    private final SeekBar seekBar;
    /**
     * Reads the bar position after a change and forwards it to the slider; with no slider set the
     * change is dropped.
     */
    private InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int progress = SeekBarBinding2.this.seekBar.getProgress();
            PreferenceBase preferenceBase = SeekBarBinding2.this.slider;
            if (preferenceBase != null) {
                preferenceBase.setSixthValue(progress);
            }
        }
    };
    /**
     * All bits set, so bindings stay pending until the constructor's invalidateAll sets 4.
     */
    private long dirtyFlags = -1;

    public SeekBarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Field 0 (the whole object) and field 61 both lead to a progress refresh through mask 7;
     * other IDs return false.
     */
    private boolean onSliderChanged(PreferenceBase preferenceBase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 61) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onSliderChanged((PreferenceBase) object, fieldId);
    }

    @Override
    public void setSlider(PreferenceBase preferenceBase) {
        // Registration as local field 0 routes the slider's notifications to onSliderChanged.
        updateRegistration(0, preferenceBase);
        this.slider = preferenceBase;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        int value;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreferenceBase preferenceBase = this.slider;
        // Mask 7 covers all three bits; with no slider, the progress becomes 0.
        if ((flags & 7) != 0) {
            if (preferenceBase != null) {
                value = preferenceBase.getSixthValue();
            } else {
                value = 0;
            }
        } else {
            value = 0;
        }
        if ((flags & 4) != 0) {
            // The range 0 to 12 is set only on the full rebind and before setProgress in the same
            // pass, so SeekBar clamps a stored value above 12, for example 15, to 12.
            this.seekBar.setMax(12);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, this.progressListener);
        }
        if ((flags & 7) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private SeekBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the slider.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar = (SeekBar) bindings[1];
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
