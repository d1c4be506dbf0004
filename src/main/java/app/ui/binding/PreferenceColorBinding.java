/*
 * Keeps a checkbox, a colour block, a label and a spinner in step with one PreferenceBase model,
 * in both directions. Changes reported by the model reach onFieldChange, which sets bits in
 * dirtyFlags and causes a rebind; executeBindings then takes and clears those bits and updates
 * only the views they cover. Edits in the views go back through the two inverse listeners, and
 * label clicks go through onCallbackClick; each of these does nothing while no model is set.
 * setModel swaps the model and re-registers it for change events.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.settings2.PreferenceBase;
import ui.VisibilityUtils;
import ui.ViewBindings;
import callback.ViewClickListener;

public class PreferenceColorBinding extends AbstractSpinnerBinding implements ViewClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  private final LinearLayout layoutContainer;
  private final CheckBox checkBox;
  private final LinearLayout layoutColor;
  private final TextView labelText;
  /**
   * Click handler for labelText, built in the constructor with this object as its listener and
   * attached on a full refresh.
   */
  private final View.OnClickListener mCallback1;

  /**
   * Checkbox to model: the checked state goes to setSecondFlag, and is skipped while model is
   * null.
   */
  private InverseBindingListener checkBoxListener =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          boolean secondFlag = checkBox.isChecked();
          PreferenceBase model = PreferenceColorBinding.this.model;
          if (model != null) {
            model.setSecondFlag(secondFlag);
          }
        }
      };
  /**
   * Spinner to model: the selected position goes to setNinthValue.
   */
  private InverseBindingListener spinnerListener =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          int ninthValue = spinner.getSelectedItemPosition();
          PreferenceBase model = PreferenceColorBinding.this.model;
          if (model != null) {
            model.setNinthValue(ninthValue);
          }
        }
      };
  /**
   * Bit 0x1 means the model was replaced or reported a whole change. Bits 0x2 to 0x10 stand for
   * one specific field id each, and 0x20 means a full refresh. Bits 0x40 and 0x80 are set only
   * inside executeBindings. The starting value of -1 is overwritten by invalidateAll in the
   * constructor.
   */
  private long dirtyFlags = -1;
  public PreferenceColorBinding(DataBindingComponent bindingComponent, View root) {
    // Five views at indexes 0 to 4; the spinner at index 3 is handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private PreferenceColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Spinner) bindings[3]
        );
    this.layoutContainer = (LinearLayout) bindings[0];
    this.layoutContainer.setTag(null);
    this.checkBox = (CheckBox) bindings[1];
    this.checkBox.setTag(null);
    this.layoutColor = (LinearLayout) bindings[2];
    this.layoutColor.setTag(null);
    this.labelText = (TextView) bindings[4];
    this.labelText.setTag(null);
    this.spinner.setTag(null);
    setRootTag(root);
    // Id 1 is the only callback source, so onCallbackClick ignores sourceId.
    mCallback1 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x20 is inside every mask in executeBindings, so a full
        // refresh updates every view and reattaches the listeners.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
        return false;
    }
    return onChangeModel((PreferenceBase) object, fieldId);
  }
  /**
   * Returns true, and sets a bit, only for field id 0 and the four ids listed. Any other id from
   * the model is ignored and causes no rebind.
   */
  private boolean onChangeModel(PreferenceBase Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
    }
    else if (fieldId == 24) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
    }
    else if (fieldId == 75) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
    }
    else if (fieldId == 58) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
          }
          return true;
    }
    else if (fieldId == 66) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
          }
          return true;
    }
    return false;
  }

  @Override
  public void setModel(PreferenceBase Model) {
    // Slot 0 is the only observed slot, matching the local field count of 1 passed to the
    // superclass. Registering a new model replaces the registration of the previous one.
    updateRegistration(0, Model);
    this.model = Model;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. Bits set by another thread while the views
    // are being updated therefore stay for the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    PreferenceBase model = this.model;
    boolean modelSecondFlag = false;
    int modelSeventhValue = 0;
    int modelNinthValue = 0;
    boolean modelPosition0 = false;
    // Each value is read only when a bit that needs it is set. With a null model the values keep
    // their defaults of false and 0.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x23L) != 0 && model != null) {
            modelSecondFlag = model.isSecondFlag();
        }
        if ((dirtyFlags & 0x31L) != 0 && model != null) {
            modelSeventhValue = model.getSeventhValue();
        }
        // Example: a change to field id 58 gives dirtyFlags 0x8. Since 0x8 & 0x2d is non-zero, the
        // ninth value is read. If it is 0, bit 0x80 is added and the fifth value becomes the text
        // colour; otherwise the colour is 0. Since 0x8 & 0x25 is zero, the spinner selection and
        // label text are left alone.
        if ((dirtyFlags & 0x2dL) != 0) {
            if (model != null) {
                modelNinthValue = model.getNinthValue();
            }
            modelPosition0 = modelNinthValue == 0;
            if (modelPosition0) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
    }
    int modelFifthValue = 0;
    if ((dirtyFlags & 0x80L) != 0 && model != null) {
        modelFifthValue = model.getFifthValue();
    }
    // the model's colour is used only while the ninth value is 0
    int textColor = 0;
    if ((dirtyFlags & 0x2dL) != 0) {
        // As an ARGB colour, 0 is fully transparent.
        textColor = modelPosition0 ? modelFifthValue : 0;
    }
    if ((dirtyFlags & 0x23L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkBox, modelSecondFlag);
        // The colour block is shown or hidden by the same flag that checks the box.
        this.layoutColor.setVisibility(VisibilityUtils.visibilityOf(modelSecondFlag));
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Listeners are attached only on a full refresh, so ordinary model changes don't reattach
        // them.
        CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxListener);
        this.labelText.setOnClickListener(mCallback1);
        AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerListener);
    }
    if ((dirtyFlags & 0x25L) != 0) {
        ViewBindings.setNotifyText(this.labelText, modelNinthValue);
        AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, modelNinthValue);
    }
    if ((dirtyFlags & 0x2dL) != 0) {
        this.labelText.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        ViewBindings.setPaletteBackground(this.labelText, modelSeventhValue);
    }
  }
  @Override
  public final void onCallbackClick(int sourceId , View callbackArg_0) {
    PreferenceBase model = this.model;
    if (model != null) {
        model.bindThird();
    }
  }
}
