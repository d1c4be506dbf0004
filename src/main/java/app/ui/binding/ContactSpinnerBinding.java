/*
 * Keeps a Spinner's selected position and a PreferenceBase's getEighthValue in step:
 * executeBindings selects the stored position, and spinnerListener writes the user's choice back
 * through setEighthValue. The model lives in the inherited slider field and is set with setSlider.
 * A new slider or a notification for property 0 or 69 marks the binding dirty and schedules a
 * pass. A full pass from invalidateAll also attaches the selection listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import app.settings2.PreferenceBase;

public class ContactSpinnerBinding extends SliderItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.Spinner spinner;
    private InverseBindingListener
            spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the selected spinner position back into the bound preference
            int selectedPosition = spinner.getSelectedItemPosition();
            // Taken into a local once, so the null check and setEighthValue see the same slider.
            PreferenceBase currentModel = slider;
            boolean hasModel = currentModel != null;
            if (hasModel) {
                currentModel.setEighthValue(selectedPosition);

            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces this with 0x4. Bits: 0x1
     * means slider replaced or field 0 changed, 0x2 means field 69 changed, 0x4 means full rebind.
     */
    private long dirtyFlags = -1L;

    public ContactSpinnerBinding(DataBindingComponent bindingComponent,
                                 View root) {
        // Slot 0 is the root LinearLayout and slot 1 the Spinner. There are no included layouts or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ContactSpinnerBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // One observed local field: the slider, registered at local id 0.
        super(bindingComponent, root, 1);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.spinner = (android.widget.Spinner) bindings[1];
        this.spinner.setTag(null);
        setRootTag(root);
        // Called after both views are assigned, since it schedules the first executeBindings pass.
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
            case 69: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other property id is ignored and returns false.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits. The 0x7 masks still match 0x4, so the selection is refreshed
            // in the same pass that attaches the listener.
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

    public void setSlider(PreferenceBase Model) {
        // The registration is updated before the field, so the previous slider no longer triggers
        // this binding.
        updateRegistration(0, Model);
        this.slider = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and zeroed in one locked step, so changes during the pass schedule a fresh
        // one rather than vanishing.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreferenceBase Model_slider = this.slider;
        // Position 0 is selected whenever the slider is null.
        int selectedPosition = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (Model_slider != null) {
                    selectedPosition = Model_slider.getEighthValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // On the first pass the selection is applied before spinnerListener is attached, so it
            // is not written back by that listener.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, selectedPosition);
        }
        // The listener is attached only on a 0x4 pass, so once per invalidateAll() call.
        if ((dirtyFlags & 0x4L) != 0) {

            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerListener);
        }
    }
}
