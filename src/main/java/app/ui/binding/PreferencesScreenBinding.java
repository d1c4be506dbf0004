/*
 * Binds a scrolling preferences screen to one IntPreference. A spinner and two checkboxes are
 * bound directly, and four included layouts receive the same model. setViewModel registers the
 * model in slot 1, where field changes set bits 0x2 to 0x10. executeBindings also registers it in
 * slot 0, where a whole-object change sets 0x1 and hands the model to the includes again. The
 * includes are invalidated, checked for pending work and executed together with this binding, so a
 * single rebind pass updates the whole screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.settings2.IntPreference;
import app.settings2.PreferenceBase;
import ru.ixmevia.birthdays.R;

public class PreferencesScreenBinding extends ScrollBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // Eleven binding slots. The four includes sit under slot 1 (layoutPreferences) and are stored
    // at indexes 6 to 9 in the order listed; the scroll view, found by id, lands at index 10.
    includes = new ViewDataBinding.IncludedLayouts(11);
    includes.setIncludes(1, 
            new String[] {"include_preferences_widget_alpha", "include_preferences_widget_bg", "include_preferences_selectcolor", "include_preferences_font_size"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.include_preferences_widget_alpha,R.layout.include_preferences_widget_bg,R.layout.include_preferences_selectcolor,R.layout.include_preferences_font_size});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.scrollView, 10);
  }

  private final LinearLayout layoutContainer;
  /**
   * Null when the bindings array has no view at index 5. Otherwise bind throws if that view lacks
   * its inner layout.
   */
  private final AdmobIncludeBinding admobInclude;
  private final LinearLayout layoutPreferences;
  private final BasePreferenceBinding alphaInclude;
  private final BaseSpinnerBinding backgroundInclude;
  private final PrefItemBinding selectColorInclude;
  private final SliderBaseBinding fontSizeInclude;
  private final Spinner spinner;
  private final CheckBox checkBox;
  private final CheckBox secondCheckBox;

  /**
   * Spinner to model: the selected position goes to setValue on viewModel, and is skipped while
   * viewModel is null.
   */
  private InverseBindingListener spinnerListener =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          int modelValue = spinner.getSelectedItemPosition();
          IntPreference model1 = viewModel;
          if (model1 != null) {
            model1.setValue(modelValue);
          }
        }
      };
  /**
   * First checkbox to model: the checked state goes to setFourthFlag.
   */
  private InverseBindingListener checkBoxListener =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          boolean modelFourthFlag = checkBox.isChecked();
          PreferenceBase model = viewModel;
          if (model != null) {
            model.setFourthFlag(modelFourthFlag);
          }
        }
      };
  /**
   * Second checkbox to model: the checked state goes to setFirstFlag.
   */
  private InverseBindingListener secondCheckBoxListener =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          boolean modelFirstFlag = secondCheckBox.isChecked();
          PreferenceBase model = viewModel;
          if (model != null) {
            model.setFirstFlag(modelFirstFlag);
          }
        }
      };
  /**
   * Bit 0x1 means a whole change was seen in slot 0, and 0x2 means the model was set or wholly
   * changed in slot 1. Bits 0x4, 0x8 and 0x10 stand for field ids 73, 31 and 4, and 0x20 means a
   * full refresh.
   */
  private long dirtyFlags = -1;
  public PreferencesScreenBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven views, the same count given to IncludedLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  private PreferencesScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 for the copy of the model passed to the includes, and 1 for viewModel
    // itself.
    super(bindingComponent, root, 2
        , (ScrollView) bindings[10]
        );
    this.layoutContainer = (LinearLayout) bindings[0];
    this.layoutContainer.setTag(null);
    Object admobView = bindings[5];
    this.admobInclude = admobView != null ? AdmobIncludeBinding.bind((View) admobView) : null;
    this.layoutPreferences = (LinearLayout) bindings[1];
    this.layoutPreferences.setTag(null);
    this.alphaInclude = (BasePreferenceBinding) bindings[6];
    // Each include is registered as a binding contained in this one.
    setContainedBinding(this.alphaInclude);
    this.backgroundInclude = (BaseSpinnerBinding) bindings[7];
    setContainedBinding(this.backgroundInclude);
    this.selectColorInclude = (PrefItemBinding) bindings[8];
    setContainedBinding(this.selectColorInclude);
    this.fontSizeInclude = (SliderBaseBinding) bindings[9];
    setContainedBinding(this.fontSizeInclude);
    this.spinner = (Spinner) bindings[2];
    this.spinner.setTag(null);
    this.checkBox = (CheckBox) bindings[3];
    this.checkBox.setTag(null);
    this.secondCheckBox = (CheckBox) bindings[4];
    this.secondCheckBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    // The includes are invalidated as well, so a full refresh of the screen also redraws each of
    // them.
    alphaInclude.invalidateAll();
    backgroundInclude.invalidateAll();
    selectColorInclude.invalidateAll();
    fontSizeInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any include counts as pending for the whole screen.
    if (alphaInclude.hasPendingBindings()) {
        return true;
    }
    if (backgroundInclude.hasPendingBindings()) {
        return true;
    }
    if (selectColorInclude.hasPendingBindings()) {
        return true;
    }
    if (fontSizeInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeModel1((PreferenceBase) object, fieldId);
        case 1 :
            // The same object can arrive in either slot; the slot decides which bits get set.
            return onChangeScrollModel((IntPreference) object, fieldId);
    }
    return false;
  }
  /**
   * In slot 0, only a whole-object change (field id 0) sets a bit.
   */
  private boolean onChangeModel1(PreferenceBase Model1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
    }

    return false;
  }
  private boolean onChangeScrollModel(IntPreference ScrollModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
    }
    else if (fieldId == 73) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
    }
    else if (fieldId == 31) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
          }
          return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
          }
          return true;
    }
    return false;
  }

  @Override
  public void setViewModel(IntPreference ViewModel) {
    // Registers slot 1 here. Slot 0 is registered in executeBindings, with the same object.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int modelValue = 0;
    boolean modelFourthFlag = false;
    boolean modelFirstFlag = false;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // the same model is also handed to the included layouts
    IntPreference model1 = viewModel;
    // Example: right after setViewModel, dirtyFlags is 0x2. Every mask used below contains 0x2, so
    // all three values are read, slot 0 is registered and the includes receive the model. A change
    // to field id 31 alone gives 0x8: only the fourth flag is read, and model1 is set to null but
    // not used, since 0x8 & 0x23 is zero.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x26L) != 0 && model1 != null) {
            modelValue = model1.getValue();
        }
        if ((dirtyFlags & 0x2aL) != 0 && model1 != null) {
            modelFourthFlag = model1.isFourthFlag();
        }
        if ((dirtyFlags & 0x32L) != 0 && model1 != null) {
            modelFirstFlag = model1.isFirstFlag();
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Keeps slot 0 pointing at the current model; a null model clears that registration.
            updateRegistration(0, model1);
        } else {
            model1 = null;
        }
    } else {
        model1 = null;
    }
    if ((dirtyFlags & 0x23L) != 0) {
        this.alphaInclude.setViewModel(model1);
        this.backgroundInclude.setViewModel(model1);
        this.selectColorInclude.setItem(model1);
        this.fontSizeInclude.setSlider(model1);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Title and subtitle are fixed strings and are set only on a full refresh.
        this.selectColorInclude.setTitle(getRoot().getResources().getString(R.string.txtColorGender0));
        this.selectColorInclude.setSubtitle(getRoot().getResources().getString(R.string.txtColorGender1));
        AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerListener);
        CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxListener);
        CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckBoxListener);
    }
    if ((dirtyFlags & 0x26L) != 0) {
        AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, modelValue);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkBox, modelFourthFlag);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, modelFirstFlag);
    }
    // The includes run after this binding's own views, in the order they were declared.
    executeBindingsOn(alphaInclude);
    executeBindingsOn(backgroundInclude);
    executeBindingsOn(selectColorInclude);
    executeBindingsOn(fontSizeInclude);
  }
}
