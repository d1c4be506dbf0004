/*
 * Binds a scroll view holding two check boxes and a spinner to a ReminderPrefsPresenter in both
 * directions. The presenter is observed in a single slot, and its notifications set dirty bits.
 * executeBindings reads isNotifyEnabled, isNotifyOnDay and getReminderHour only for the bits that
 * changed and pushes the values into the widgets. Three inverse listeners, attached on the full
 * pass that follows invalidateAll, send check and selection changes back through the presenter's
 * setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.prefs2.ReminderPrefsPresenter;

public class ReminderSettingsBinding extends PrefOtherBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = (SparseIntArray) null;
    /**
     * Field initializer: it runs after the superclass constructor and before the constructor body,
     * so it exists before invalidateAll schedules the pass that attaches it.
     */
    private InverseBindingListener firstCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = firstCheckBox.isChecked();
            ReminderPrefsPresenter model = ReminderSettingsBinding.this.model;
            if (model != null) {
                model.setNotifyEnabled(checked);
            }
        }
    };
    private InverseBindingListener secondCheckedListener;
    private final CheckBox firstCheckBox;
    /**
     * Bits: 1 is the whole presenter, 2 is property 16, 4 is property 36, 8 is property 71 and 16
     * is a full rebind.
     */
    private long mDirtyFlags = -1;
    private final ScrollView scrollView;
    private final CheckBox secondCheckBox;
    private final Spinner spinner;
    /**
     * The spinner position is passed on unchanged as the hour, so selecting position 7 calls
     * setReminderHour(7).
     */
    private InverseBindingListener spinnerSelectedValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int position = spinner.getSelectedItemPosition();
            ReminderPrefsPresenter model = ReminderSettingsBinding.this.model;
            if (model != null) {
                model.setReminderHour(position);
            }
        }
    };

    public ReminderSettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Property 16 refreshes the first check box, 36 the second check box and 71 the spinner. Any
     * other id is ignored and causes no rebind.
     */
    private boolean onModelChange(ReminderPrefsPresenter model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        else if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onModelChange((ReminderPrefsPresenter) object, fieldId);
        }
    }

    @Override
    public void setModel(ReminderPrefsPresenter reminderPrefsPresenter) {
        this.updateRegistration(0, reminderPrefsPresenter);
        this.model = reminderPrefsPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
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

        ReminderPrefsPresenter model = this.model;
        boolean notifyEnabled = false;
        int reminderHour;
        boolean notifyOnDay;
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 19L) != 0L && model != null) {
                notifyEnabled = model.isNotifyEnabled();
            } else {
                notifyEnabled = false;
            }

            reminderHour = (dirtyFlags & 25L) != 0L && model != null ? model.getReminderHour() : 0;
            if ((dirtyFlags & 21L) != 0L && model != null) {
                notifyOnDay = model.isNotifyOnDay();
            } else {
                notifyOnDay = false;
            }
        } else {
            notifyOnDay = false;
            reminderHour = 0;
        }

        if ((dirtyFlags & 19L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, notifyEnabled);
        }

        if ((dirtyFlags & 16L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckedListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, this.spinnerSelectedValueListener);
        }

        if ((dirtyFlags & 21L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, notifyOnDay);
        }

        if ((dirtyFlags & 25L) != 0L) {
            // Example: if getReminderHour returns 9, the spinner moves to position 9, the same
            // index its listener reports back.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, reminderHour);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Declares one observable slot and takes the four views from fixed indices of the mapped
     * array.
     */
    private ReminderSettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag((Object) null);

        firstCheckBox = (CheckBox) bindings[1];
        firstCheckBox.setTag((Object) null);

        secondCheckBox = (CheckBox) bindings[2];
        secondCheckBox.setTag((Object) null);
        spinner = (Spinner) bindings[3];
        spinner.setTag((Object) null);
        // Writes secondCheckBox's state through setNotifyOnDay. It is created before invalidateAll
        // so the full pass can attach it.
        this.secondCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = secondCheckBox.isChecked();
                ReminderPrefsPresenter model = ReminderSettingsBinding.this.model;
                if (model != null) {
                    model.setNotifyOnDay(checked);
                }
            }
        };
        this.setRootTag(view);
        this.invalidateAll();
    }
}
