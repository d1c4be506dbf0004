/*
 * Binds a row with a full-age text and a year-unknown checkbox to an InsertViewModel.
 * executeBindings writes the row visibility, the age text and the checkbox state from the model,
 * each gated by its own dirty-bit mask. The checkbox writes its state back through setYearUnknown.
 * A click on the age text goes through a ViewClickListener to onCallbackClick, which opens the
 * date picker through the click handler. Model notifications arrive as local field 0 and decide
 * which of the three outputs to refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import birthdays.insert.InsertViewModel;
import callback.ViewClickListener;
import ui.DatePickerLauncher;
import ui.VisibilityUtils;

public class ReminderSwitchBinding extends ReminderBaseBinding implements ViewClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;

    private final TextView fullAgeText;

    private final CheckBox yearUnknownCheck;

    /**
     * Created in the constructor as a ViewClickListener with source ID 1 that calls back into
     * onCallbackClick; attached to the age text on the full rebind.
     */
    private final View.OnClickListener textClickListener;

    /**
     * Pushes the checkbox state into the model; with no model the change is dropped.
     */
    private InverseBindingListener yearUnknownListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = ReminderSwitchBinding.this.yearUnknownCheck.isChecked();
            InsertViewModel insertViewModel = ReminderSwitchBinding.this.viewModel;
            if (insertViewModel != null) {
                insertViewModel.setYearUnknown(isChecked);
            }
        }
    };

    private long dirtyFlags;

    public ReminderSwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is contained in every mask below, so a full rebind updates all views and
            // attaches the listeners.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((InsertViewModel) object, fieldId);
    }

    @Override
    public void setClickHandler(DatePickerLauncher datePickerLauncher) {
        this.clickHandler = datePickerLauncher;
        synchronized (this) {
            // Bit 2 is in none of the masks in executeBindings: no view depends on the handler,
            // since onCallbackClick reads the field when the click happens.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setViewModel(InsertViewModel insertViewModel) {
        // Registration as local field 0 routes the model's property changes to onViewModelChanged.
        updateRegistration(0, insertViewModel);
        this.viewModel = insertViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * sourceId is not consulted; the only listener created here uses 1. Without a handler the
     * click does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        DatePickerLauncher datePickerLauncher = this.clickHandler;
        if (datePickerLauncher != null) {
            datePickerLauncher.show();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InsertViewModel insertViewModel = this.viewModel;
        boolean showRow = false;
        boolean yearUnknown = false;
        String ageText = null;
        // 61 is every bit except 2, the click handler bit.
        if ((61 & flags) != 0) {
            if ((37 & flags) != 0) {
                // With no model the row counts as visible: showRow is true unless a model reports
                // hasNoYear.
                showRow = !(insertViewModel != null && insertViewModel.hasNoYear());
            }
            if ((49 & flags) != 0 && insertViewModel != null) {
                yearUnknown = insertViewModel.isYearUnknown();
            }
            if ((41 & flags) != 0 && insertViewModel != null) {
                ageText = insertViewModel.getFullAgeText();
            }
        }
        // Mask 37 = 32 + 4 + 1: visibility is recomputed on a full rebind, a new model or field
        // 17.
        if ((flags & 37) != 0) {
            this.rootLayout.setVisibility(VisibilityUtils.visibilityOf(showRow));
        }
        // Mask 41 = 32 + 8 + 1 for field 43; ageText stays null when no model is set.
        if ((41 & flags) != 0) {
            TextViewBindingAdapter.setText(this.fullAgeText, ageText);
        }
        // Listeners are attached only on the first full binding pass.
        if ((flags & 32) != 0) {
            this.fullAgeText.setOnClickListener(this.textClickListener);
            CompoundButtonBindingAdapter.setListeners(this.yearUnknownCheck, null, this.yearUnknownListener);
        }
        // Mask 49 = 32 + 16 + 1 for field 19; with no model the box is set unchecked.
        if ((flags & 49) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.yearUnknownCheck, yearUnknown);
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

    /**
     * Field 0 (the whole model) sets bit 1, which all three output masks contain. Fields 17, 43
     * and 19 set bits 4, 8 and 16, so only the visibility, the age text or the checkbox is
     * refreshed. Other IDs return false.
     */
    private boolean onViewModelChanged(InsertViewModel insertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 19) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    private ReminderSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fullAgeText = (TextView) bindings[1];
        this.fullAgeText.setTag(null);
        this.yearUnknownCheck = (CheckBox) bindings[2];
        this.yearUnknownCheck.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the listener already exists when the full rebind
        // attaches it to the age text.
        this.textClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
}
