/*
 * Binds one integer from a PreferenceBase to an EditText in both directions: executeBindings shows
 * getFirstValue through ViewBindings.setIntText, and nameListener stores the typed number with
 * setFirstValue. A new model or a notification for property 0 or 54 sets a dirty bit and schedules
 * a pass. invalidateAll forces a full pass that also attaches the text watcher. Every read or
 * write of the dirty bits holds the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings2.PreferenceBase;
import ui.ViewBindings;

public class ContactNameLayoutBinding extends ContactNameBinding  {

    /**
     * Bits: 0x1 means model replaced or field 0 changed, 0x2 means field 54 changed, 0x4 means
     * full rebind. Starts all set until invalidateAll() in the constructor replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final android.widget.LinearLayout layoutRoot;
    private InverseBindingListener
            nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the number typed into the field back into the bound preference
            int enteredValue = ViewBindings.getEditTextValue(nameField);
            // Read once so the null check and the setter use the same reference even if setModel
            // runs meanwhile.
            PreferenceBase currentModel = model;
            boolean hasModel = currentModel != null;
            if (hasModel) {
                currentModel.setFirstValue(enteredValue);

            }
        }
    };

    public ContactNameLayoutBinding(DataBindingComponent bindingComponent,
                                      View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 the EditText given to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                includes, viewIds));
    }
    private ContactNameLayoutBinding(DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        // Local field count 1: only the model at local id 0 is observed.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[1]
        );
        this.nameField.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, because it schedules the first pass.
        invalidateAll();
    }

    private boolean onDataChanged(PreferenceBase model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 54: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Other property ids return false and schedule nothing.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x4 alone still meets the 0x7 masks, so the value is
            // re-read in the same pass that attaches the watcher.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object observable,
                                       int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((PreferenceBase) observable, fieldId);
        }
        return false;
    }

    public void setModel(PreferenceBase Model) {
        // Registering first moves notifications from the old model to the new one before it is
        // stored.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a notification during the pass sets new bits
        // for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreferenceBase Model = this.model;
        // Left at 0 when the model is null, so the field is then set from 0.
        int appFirstValue = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (Model != null) {
                    appFirstValue = Model.getFirstValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // On the first pass this runs before the watcher below is attached, so the initial
            // value is not written back through nameListener.
            ViewBindings.setIntText(this.nameField, appFirstValue);
        }
        // The text watcher is attached only on a 0x4 pass, once per invalidateAll() call.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, nameListener);
        }
    }
}
