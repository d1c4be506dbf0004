/*
 * Two-way binds an age entry row to an InsertViewModel: three spinners select years, months and
 * day, and an EditText holds the clamped year count. executeBindings reads the model's observable
 * ints and derived values into the views. Four InverseBindingListeners, attached on the full
 * rebind, write user edits back into the model. Notifications from the model and from each
 * registered ObservableInt arrive in onFieldChange, which turns them into dirty bits, so only the
 * views that depend on the changed value are rewritten. Bit 64 stands for a full rebind and is
 * part of every mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import birthdays.insert.InsertViewModel;
import ui.ViewBindings;
import ui.VisibilityUtils;

public class FilterSpinnersBinding extends EditTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final LinearLayout rootLayout;
    private final Spinner yearsSpinner;
    private final Spinner monthsSpinner;
    private final Spinner daySpinner;
    /**
     * Parses the EditText through ViewBindings.getEditTextValue and passes the number to
     * setAgeYears, so the model decides how it is stored; with no view model the edit is dropped.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = ViewBindings.getEditTextValue(FilterSpinnersBinding.this.editText);
            InsertViewModel insertViewModel = FilterSpinnersBinding.this.viewModel;
            if (insertViewModel != null) {
                insertViewModel.setAgeYears(value);
            }
        }
    };
    /**
     * Copies the spinner position straight into ageYears, so position 0 means zero years; the null
     * checks skip the write when there is no model or no ageYears.
     */
    private InverseBindingListener yearsSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = FilterSpinnersBinding.this.yearsSpinner.getSelectedItemPosition();
            InsertViewModel insertViewModel = FilterSpinnersBinding.this.viewModel;
            if (insertViewModel == null) {
                return;
            }
            if (insertViewModel.ageYears != null) {
                insertViewModel.ageYears.set(selectedItemPosition);
            }
        }
    };
    /**
     * Same as the years listener, for ageMonths; the position equals the stored value.
     */
    private InverseBindingListener monthsSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = FilterSpinnersBinding.this.monthsSpinner.getSelectedItemPosition();
            InsertViewModel insertViewModel = FilterSpinnersBinding.this.viewModel;
            if (insertViewModel == null) {
                return;
            }
            if (insertViewModel.ageMonths != null) {
                insertViewModel.ageMonths.set(selectedItemPosition);
            }
        }
    };
    /**
     * Round trip with executeBindings, which subtracts the same 1: day 15 is shown at position 14,
     * and selecting position 14 stores 15 again.
     */
    private InverseBindingListener daySpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = FilterSpinnersBinding.this.daySpinner.getSelectedItemPosition();
            InsertViewModel insertViewModel = FilterSpinnersBinding.this.viewModel;
            if (insertViewModel == null) {
                return;
            }
            // Spinner positions start at 0, days start at 1.
            if (insertViewModel.day != null) {
                insertViewModel.day.set(selectedItemPosition + 1);
            }
        }
    };
    /**
     * All bits set, so bindings count as pending before the constructor's invalidateAll replaces
     * the value with 64.
     */
    private long dirtyFlags = -1;

    public FilterSpinnersBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout, the years, months and day spinners, then the EditText,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Handles notifications from the view model itself (local field 2). Field 0 means the whole
     * object changed and sets bit 4, which every mask contains; 17 sets bit 16 for the visibility;
     * 86 sets bit 32 for the year text. Any other ID returns false.
     */
    private boolean onViewModelChanged(InsertViewModel insertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 86) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Tracks ageMonths, registered as local field 0 in executeBindings; a value change sets bit 1,
     * which among the view masks only the months mask 69 contains.
     */
    private boolean onFirstValueChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks day, registered as local field 1; bit 2 feeds only the day mask 70.
     */
    private boolean onSecondValueChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks ageYears, registered as local field 3; bit 8 feeds only the years mask 76.
     */
    private boolean onThirdValueChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 alone is enough, because every mask used in executeBindings includes it.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Local field IDs follow the updateRegistration calls: 0 is ageMonths, 1 is day, 2 is the view
     * model and 3 is ageYears. The casts rely on that numbering.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onFirstValueChanged((ObservableInt) object, fieldId);
        }
        if (localFieldId == 1) {
            return onSecondValueChanged((ObservableInt) object, fieldId);
        }
        if (localFieldId == 2) {
            return onViewModelChanged((InsertViewModel) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onThirdValueChanged((ObservableInt) object, fieldId);
    }

    @Override
    public void setViewModel(InsertViewModel insertViewModel) {
        // Registering first routes the model's later property changes to onFieldChange as local
        // field 2; a new model replaces the previous registration.
        updateRegistration(2, insertViewModel);
        this.viewModel = insertViewModel;
        synchronized (this) {
            // Bit 4 is part of every mask, so a new model refreshes all views.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InsertViewModel insertViewModel = this.viewModel;
        boolean noYear = false;
        int monthsPosition = 0;
        int dayPosition = 0;
        int clampedYears = 0;
        int yearsPosition = 0;
        // 127 is the union of bits 1 to 64; model values are read only when something is dirty.
        if ((flags & 127) != 0) {
            if ((flags & 84) != 0 && insertViewModel != null) {
                noYear = insertViewModel.hasNoYear();
            }
            // Re-registering on each pass points local field 0 at the ageMonths of the current
            // model, or clears it when there is no model.
            if ((flags & 69) != 0) {
                ObservableInt ageMonths;
                if (insertViewModel != null) {
                    ageMonths = insertViewModel.ageMonths;
                } else {
                    ageMonths = null;
                }
                updateRegistration(0, ageMonths);
                if (ageMonths != null) {
                    monthsPosition = ageMonths.get();
                }
            }
            if ((flags & 70) != 0) {
                ObservableInt day;
                if (insertViewModel != null) {
                    day = insertViewModel.day;
                } else {
                    day = null;
                }
                updateRegistration(1, day);
                // The stored day counts from 1: day 1 gives position 0, and with no model or no
                // day the result is -1.
                dayPosition = (day != null ? day.get() : 0) - 1;
            }
            // Mask 100 = 64 + 32 + 4: the year text changes on a full rebind, a new model or the
            // model's field 86.
            if ((flags & 100) != 0 && insertViewModel != null) {
                clampedYears = insertViewModel.getClampedYears();
            }
            if ((flags & 76) != 0) {
                ObservableInt ageYears;
                if (insertViewModel != null) {
                    ageYears = insertViewModel.ageYears;
                } else {
                    ageYears = null;
                }
                updateRegistration(3, ageYears);
                if (ageYears != null) {
                    yearsPosition = ageYears.get();
                }
            }
        }
        if ((flags & 100) != 0) {
            ViewBindings.setIntText(this.editText, clampedYears);
        }
        if ((flags & 64) != 0) {
            // Attached only on the full rebind, so later passes leave the watchers alone; the null
            // arguments leave the before, on and after text callbacks empty.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.editTextListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.yearsSpinner, null, null, this.yearsSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.monthsSpinner, null, null, this.monthsSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.daySpinner, null, null, this.daySpinnerListener);
        }
        // Mask 84 = 64 + 16 + 4, so visibility follows hasNoYear on a full rebind, a new model or
        // field 17; with no model, noYear stays false.
        if ((flags & 84) != 0) {
            this.rootLayout.setVisibility(VisibilityUtils.visibilityOf(noYear));
        }
        // Mask 76 = 64 + 8 + 4: the years spinner moves when ageYears changes, on a new model or
        // on a full rebind.
        if ((flags & 76) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.yearsSpinner, yearsPosition);
        }
        if ((flags & 69) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.monthsSpinner, monthsPosition);
        }
        if ((flags & 70) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.daySpinner, dayPosition);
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

    private FilterSpinnersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: the three ObservableInts and the view model; the EditText sits in
        // slot 4.
        super(bindingComponent, root, 4, (EditText) bindings[4]);
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yearsSpinner = (Spinner) bindings[1];
        this.yearsSpinner.setTag(null);
        this.monthsSpinner = (Spinner) bindings[2];
        this.monthsSpinner.setTag(null);
        this.daySpinner = (Spinner) bindings[3];
        this.daySpinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
