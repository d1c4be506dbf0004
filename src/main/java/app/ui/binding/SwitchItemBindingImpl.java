/*
 * Binds a row made of an image, a date text and an age-unknown check box to an InsertViewModel and
 * a DateTimePickerLauncher. The model is observed in slot 0 and its phone ObservableField in slot
 * 1, which is registered again on each pass that sees a new model. Their change callbacks set
 * dirty bits that executeBindings() matches against masks, so only the affected views are
 * refreshed. Clicking the image clears the model's date, clicking the date text shows the picker,
 * and toggling the box writes the age-unknown flag back to the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import birthdays.insert.InsertViewModel;
import callback.ViewClickListener;
import ui.DateTimePickerLauncher;
import ui.ViewBindings;
import ui.VisibilityUtils;

public class SwitchItemBindingImpl extends SwitchItemBinding implements ViewClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    private final ImageView birthdayImage;
    private final LinearLayout rootLayout;
    private final TextView dateText;
    private final CheckBox ageUnknownCheckBox;
    private final View.OnClickListener clearListener;
    private final View.OnClickListener pickListener;
    /**
     * Copies the box's checked state into whichever model is current when it fires; with no model,
     * the change stays only on screen.
     */
    private androidx.databinding.InverseBindingListener switchCheckedListener;
    /**
     * Bit 0x1 marks the model, 0x2 the phone field, 0x4 the actions, 0x8, 0x10 and 0x20 model
     * properties 44, 18 and 49, and 0x40 a full rebind.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots without an id table: the root, image, date text and check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, SwitchItemBindingImpl.sIncludes, SwitchItemBindingImpl.sViewsWithIds));
    }

    private SwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, the model and its phone field.
        super(bindingComponent, root, 2);
        switchCheckedListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean switchState = SwitchItemBindingImpl.this.ageUnknownCheckBox.isChecked();
                InsertViewModel model = SwitchItemBindingImpl.this.switchState;
                if ((model != null)) {
                    model.setAgeUnknown(switchState);
                }
            }
        };
        LinearLayout obj = (LinearLayout) bindings[0];
        rootLayout = obj;
        rootLayout.setTag(null);
        birthdayImage = (ImageView) bindings[1];
        birthdayImage.setTag(null);
        TextView text1 = (TextView) bindings[2];
        dateText = text1;
        dateText.setTag(null);
        CheckBox nameTextView = (CheckBox) bindings[3];
        ageUnknownCheckBox = nameTextView;
        ageUnknownCheckBox.setTag(null);
        setRootTag(root);
        // These listeners are attached to the views on the first full rebind. Source ids 1 and 2
        // select the branch taken in onClick().
        clearListener = new ViewClickListener(this, 1);
        pickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object field, int setterOrdinal) {
        switch (fieldIndex) {
            default:
                return false;
            case 1:
                return onLabelChanged((androidx.databinding.ObservableField) field, setterOrdinal);
            case 0:
                return onSwitchModelChanged((InsertViewModel) field, setterOrdinal);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean hasBirthDate = false;
        String label = null;
        String monthDay = null;
        int ageUnknown = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InsertViewModel model = this.switchState;
        // Mask 0x7b leaves out 0x4 because a new DateTimePickerLauncher needs no view update:
        // onClick() reads it at click time.
        boolean v = (dirtyFlags & 0x7bL) != 0;
        if (v) {
            if ((dirtyFlags & 0x61L) != 0)
                if (model != null)
                    hasBirthDate = model.hasBirthDate();
            if ((dirtyFlags & 0x51L) != 0)
                if (model != null)
                    ageUnknown = (model.isAgeUnknown() ? 1 : 0);
            // Reading phone here also moves the slot 1 registration to the current model's field,
            // and a null model or null field drops it.
            if ((dirtyFlags & 0x43L) != 0) {

                androidx.databinding.ObservableField phone = null;
                if (model != null)
                    phone = model.phone;
                updateRegistration(1 , phone);

                // The label stays null when the model, the field or its value is null.
                if (phone != null)
                    label = (String) phone.get();
            }
            if ((dirtyFlags & 0x49L) != 0)
                if (model != null)
                    monthDay = model.getMonthDayText();
        }
        if ((dirtyFlags & 0x43L) != 0)
            ViewBindings.setVisibleIfEnabled(this.rootLayout, label);
        // listeners are only attached on a full rebind
        if ((dirtyFlags & 0x40L) != 0) {
            birthdayImage.setOnClickListener(clearListener);
            dateText.setOnClickListener(pickListener);
            CompoundButtonBindingAdapter.setListeners(ageUnknownCheckBox, null, switchCheckedListener);
        }
        if ((dirtyFlags & 0x49L) != 0)
            TextViewBindingAdapter.setText(this.dateText, monthDay);
        // ageUnknown travels as 0 or 1 and is turned back into a boolean here. With a null model
        // the box is unchecked.
        if ((dirtyFlags & 0x51L) != 0)
            CompoundButtonBindingAdapter.setChecked(ageUnknownCheckBox, ageUnknown != 0);
        // With a null model, hasBirthDate stays false and visibilityOf receives false.
        if ((dirtyFlags & 0x61L) != 0)
            this.ageUnknownCheckBox.setVisibility(VisibilityUtils.visibilityOf((boolean)hasBirthDate));
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        // Both variables are read at click time, so clicks use new values without a rebind. A null
        // variable makes the click do nothing.
        InsertViewModel switchState = this.switchState;
        if (sourceId == 1) {
            boolean switchStateNotNull = switchState != null;
            if (switchStateNotNull)
                switchState.clearDate();
        }
        else if (sourceId == 2) {
            DateTimePickerLauncher switchActionsNotNull = this.switchActions;
            boolean bool = switchActionsNotNull != null;
            if (bool)
                switchActionsNotNull.show();
        }
    }

    private boolean onSwitchModelChanged(InsertViewModel sample, int sourceId) {
        // Id 0 means the whole model and sets 0x1, which every mask in executeBindings() includes. Ids 44, 18
        // and 49 set 0x8, 0x10 and 0x20; unknown ids mark nothing.
        if (sourceId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        else if (sourceId == 44) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        else if (sourceId == 18) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        else if (sourceId == 49) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-value change (id 0) of the phone field counts. It sets 0x2, which only the 0x43
     * mask includes, so just the label and the root layout call are redone.
     */
    private boolean onLabelChanged(androidx.databinding.ObservableField label, int sourceId) {
        if (sourceId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSwitchState(InsertViewModel model) {
        // Registering before storing makes slot 0 follow the new model. The 0x1 bit then makes the
        // next pass re-read every model-derived value, because every read mask contains it.
        updateRegistration(0 , model);
        switchState = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setSwitchActions(DateTimePickerLauncher actions) {
        switchActions = actions;
        synchronized (this) {
            // Bit 0x4 is in none of executeBindings()'s masks, so the pass requested here changes
            // no view.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
}
