/*
 * Two-way binds one EditText to the integer secondValue of a PreferenceBase. The model is observed
 * as field 0. A whole-object change or property id 55 marks bits that make executeBindings read
 * secondValue again and write it as text. Edits in the field go back through textAttrChanged into
 * setSecondValue. The text watcher is installed only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings2.PreferenceBase;
import ui.ViewBindings;

public class EditTextBindingImpl extends EditTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; the two slots are the root container and the EditText.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout container;
    public EditTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            );
        this.editText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation. With 0x1 for the model and 0x2 for the
                // secondValue property, the mask 0x7 covers all three.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((PreferenceBase) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 means the whole model changed and sets 0x1, while id 55 sets 0x2. Either one leads to
     * the same reread of secondValue.
     */
    private boolean onModelChanged(PreferenceBase Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 55: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(PreferenceBase Model) {
        // Moves the change listener onto the new model so its notifications reach onModelChanged.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreferenceBase model = this.model;
        int modelSecondValue = 0;
        // Example: a notification for id 55 gives dirtyFlags 0x2. 0x2 & 0x7 is nonzero, so the
        // value is read again and shown, but 0x2 & 0x4 is zero, so the watcher is not set again.
        // With a null model, setIntText is given 0.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.secondValue
                    modelSecondValue = model.getSecondValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setIntText(this.editText, modelSecondValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher stays attached after this and runs textAttrChanged on each text change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textAttrChanged);
        }
    }
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.secondValue
            int modelSecondValue = ViewBindings.getEditTextValue(editText);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            PreferenceBase model = EditTextBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setSecondValue(((int) (modelSecondValue)));
            }
        }
    };
    /**
     * Field initializers run before the constructor body, so this -1 is replaced by
     * invalidateAll's 0x4 before any binding pass.
     */
    private  long mDirtyFlags = -1L;
}
