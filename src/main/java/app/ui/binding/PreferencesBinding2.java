/*
 * Binds a coordinator-rooted preferences screen to one FlagPreferences view model. Four check
 * boxes show and edit four boolean flags, and seven included row bindings receive the same model.
 * setViewModel() registers the model in observed slot 1, and executeBindings() registers it again
 * in slot 0 as PreferenceBase. Property changes from either slot set dirty bits that choose which
 * check boxes are refreshed. Each box's inverse listener writes the new checked state back to the
 * model, and every pass ends by running the included bindings so they apply the model they were
 * just given.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.settings2.FlagPreferences;
import app.settings2.PreferenceBase;

public class PreferencesBinding2 extends CoordinatorBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mainLayout;
    private final AdmobIncludeBinding prefsAdmobHeader;
    private final LinearLayout sectionPref1;
    private final ContactNameBinding settingsPrefItemQuant;
    private final SliderItemBaseBinding settingsPrefItemTtdTa;
    private final BasePreferenceBinding settingsPrefWidgetAlpha;
    private final BaseSpinnerBinding settingsPrefWidgetBg;
    private final PrefItemBinding styleSelectColor;
    private final SliderBaseBinding styleSelectFontSize;
    private final AbstractSpinnerBinding styleSelectSortOrderToday;
    private final CheckBox quantCheckBox;
    private final CheckBox modeCheckBox;
    private final CheckBox widgetAlphaCheckBox;
    private final CheckBox widgetBgCheckBox;
    /**
     * There is one inverse listener per check box, created in the constructor and attached only on
     * a full rebind. Each copies its box's checked state into the current model and does nothing
     * while the model is null.
     */
    private androidx.databinding.InverseBindingListener quantListener;
    private androidx.databinding.InverseBindingListener modeListener;
    private androidx.databinding.InverseBindingListener widgetAlphaListener;
    private androidx.databinding.InverseBindingListener widgetBgListener;
    /**
     * Bits 0x1 to 0x20 mark single changes and 0x40 marks a full rebind. onQuantChanged(),
     * onSettingsChanged() and setViewModel() set the single-change bits.
     */
    private long dirtyFlags;



    static {
        // Fifteen binding slots. The seven layouts included under slot 2 are bound into slots 8 to
        // 14 in the order listed, which must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, new String[] {"include_preferences_quant_row", "include_preferences_mode_date", "include_preferences_widget_alpha", "include_preferences_widget_bg", "include_preferences_selectcolor", "include_preferences_font_size", "include_preferences_selectcolornotifytoday"},
                new int[] {8, 9, 10, 11, 12, 13, 14},
                new int[] {ru.ixmevia.birthdays.R.layout.include_preferences_quant_row, ru.ixmevia.birthdays.R.layout.include_preferences_mode_date, ru.ixmevia.birthdays.R.layout.include_preferences_widget_alpha, ru.ixmevia.birthdays.R.layout.include_preferences_widget_bg, ru.ixmevia.birthdays.R.layout.include_preferences_selectcolor, ru.ixmevia.birthdays.R.layout.include_preferences_font_size, ru.ixmevia.birthdays.R.layout.include_preferences_selectcolornotifytoday});
        // With no id table, mapBindings fills the remaining slots only from views the layout marks
        // for binding and from the includes above.
        sViewsWithIds = null;
    }

    public PreferencesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PreferencesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, the ones onFieldChange() handles.
        super(bindingComponent, root, 2
                , (CoordinatorLayout) bindings[0]
        );
        // The view model is read when the change fires rather than captured here, so a model
        // swapped in later by setViewModel() still receives the write.
        this.quantListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checkBoxState = PreferencesBinding2.this.quantCheckBox.isChecked();
                PreferenceBase base = PreferencesBinding2.this.viewModel;
                if ((base!= null)) {
                    base.setThirdFlag(checkBoxState);
                }
            }
        };
        // Same pattern for the second box, writing the select-color-notify flag.
        this.modeListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checkBoxState = PreferencesBinding2.this.modeCheckBox.isChecked();
                FlagPreferences preferences = PreferencesBinding2.this.viewModel;
                if ((preferences!= null)) {
                    preferences.setSelectColorNotifySelf(checkBoxState);
                }
            }
        };
        this.widgetAlphaListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checkBoxState = PreferencesBinding2.this.widgetAlphaCheckBox.isChecked();
                FlagPreferences preferences = PreferencesBinding2.this.viewModel;
                if ((preferences!= null)) {
                    preferences.setHideImageBirthday(checkBoxState);
                }
            }
        };
        this.widgetBgListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checkBoxState = PreferencesBinding2.this.widgetBgCheckBox.isChecked();
                FlagPreferences preferences = PreferencesBinding2.this.viewModel;
                if ((preferences!= null)) {
                    preferences.setShowAgeBelowImage(checkBoxState);
                }
            }
        };
        // Every bit is set until invalidateAll() below replaces them with the full-rebind bit.
        this.dirtyFlags = -1L;
        this.coordinatorLayout.setTag((Object)null);
        LinearLayout obj = (LinearLayout) bindings[1];
        this.mainLayout = obj;
        this.mainLayout.setTag((Object)null);
        // Slot 7 may be empty; the header binding is then left null, so any use of
        // prefsAdmobHeader must allow for null.
        Object deferredTag = bindings[7];
        this.prefsAdmobHeader = (deferredTag != null ? AdmobIncludeBinding.bind((View) deferredTag) : null);
        this.sectionPref1 = (LinearLayout) bindings[2];
        this.sectionPref1.setTag((Object)null);
        ContactNameBinding themedTitleId = (ContactNameBinding) bindings[8];
        this.settingsPrefItemQuant = themedTitleId;
        // Making each included binding a contained binding routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.settingsPrefItemQuant);
        SliderItemBaseBinding idText1 = (SliderItemBaseBinding) bindings[9];
        this.settingsPrefItemTtdTa = idText1;
        this.setContainedBinding(this.settingsPrefItemTtdTa);
        BasePreferenceBinding view = (BasePreferenceBinding) bindings[10];
        this.settingsPrefWidgetAlpha = view;
        this.setContainedBinding(this.settingsPrefWidgetAlpha);
        BaseSpinnerBinding model = (BaseSpinnerBinding) bindings[11];
        this.settingsPrefWidgetBg = model;
        this.setContainedBinding(this.settingsPrefWidgetBg);
        PrefItemBinding text1 = (PrefItemBinding) bindings[12];
        this.styleSelectColor = text1;
        this.setContainedBinding(this.styleSelectColor);
        SliderBaseBinding text2 = (SliderBaseBinding) bindings[13];
        this.styleSelectFontSize = text2;
        this.setContainedBinding(this.styleSelectFontSize);
        AbstractSpinnerBinding text3 = (AbstractSpinnerBinding) bindings[14];
        this.styleSelectSortOrderToday = text3;
        this.setContainedBinding(this.styleSelectSortOrderToday);
        CheckBox minLines = (CheckBox) bindings[3];
        this.quantCheckBox = minLines;
        this.quantCheckBox.setTag((Object)null);
        CheckBox subtitle = (CheckBox) bindings[4];
        this.modeCheckBox = subtitle;
        this.modeCheckBox.setTag((Object)null);
        CheckBox subtitleColor = (CheckBox) bindings[5];
        this.widgetAlphaCheckBox = subtitleColor;
        this.widgetAlphaCheckBox.setTag((Object)null);
        CheckBox title = (CheckBox) bindings[6];
        this.widgetBgCheckBox = title;
        this.widgetBgCheckBox.setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll() has to come last because it calls into the included bindings, which are
        // only assigned just above.
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // Slot 1 carries the view model as FlagPreferences, and slot 0 carries the same object as
        // PreferenceBase (see executeBindings()). Any other slot is ignored.
        switch (n) {
            default:
                return false;
            case 1:
                return this.onSettingsChanged((FlagPreferences) o, n2);
            case 0:
                return this.onQuantChanged((PreferenceBase) o, n2);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing. 0x40 is part of every mask in executeBindings(), so
            // pending single-property bits would add no work.
            this.dirtyFlags = 64L;
        }
        // The included bindings are invalidated too, so a full rebind of this screen also redraws
        // every row.
        this.settingsPrefItemQuant.invalidateAll();
        this.settingsPrefItemTtdTa.invalidateAll();
        this.settingsPrefWidgetAlpha.invalidateAll();
        this.settingsPrefWidgetBg.invalidateAll();
        this.styleSelectColor.invalidateAll();
        this.styleSelectFontSize.invalidateAll();
        this.styleSelectSortOrderToday.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // Pending work in any included binding counts as pending here, because executeBindings()
        // runs those bindings as well.
        if (this.settingsPrefItemQuant.hasPendingBindings())
            return true;
        if (this.settingsPrefItemTtdTa.hasPendingBindings())
            return true;
        if (this.settingsPrefWidgetAlpha.hasPendingBindings())
            return true;
        if (this.settingsPrefWidgetBg.hasPendingBindings())
            return true;
        if (this.styleSelectColor.hasPendingBindings())
            return true;
        if (this.styleSelectFontSize.hasPendingBindings())
            return true;
        if (this.styleSelectSortOrderToday.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    protected void executeBindings() {
        // The locals default to false, so with a null model every box that gets refreshed is
        // unchecked.
        long dirtyFlags = 0;
        boolean settingsQuant7 = false;
        boolean settingsPrefItemTtdTaEnabled7 = false;
        boolean settingsPrefWidgetBgEnabled7 = false;
        boolean settingsPrefWidgetAlphaEnabled7 = false;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change reported while executeBindings() runs
            // then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlagPreferences sampleData = this.viewModel;
        // bit 0x40 is set by a full rebind; the lower bits mark single changed properties
        if((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x62 is 0x40, 0x20 and 0x2 combined: a full rebind, a new model, or property 26
            // reported by slot 1.
            if((dirtyFlags & 0x62L) != 0) {
                if(sampleData != null) {
                    settingsPrefWidgetBgEnabled7 = sampleData.isShowAgeBelowImage();
                }
            }
            // Mask 0x43 adds 0x1, the whole-object change from slot 0. When the model is replaced,
            // the slot 0 registration moves to the new object, and a null model drops it.
            if((dirtyFlags & 0x43L) != 0) {
                this.updateRegistration(0, sampleData);
            }
            // Worked case: property 23 sets only 0x8, which fails every other mask, so in that
            // pass only modeCheckBox is re-checked before the child passes run.
            if((dirtyFlags & 0x4aL) != 0) {
                if(sampleData != null) {
                    settingsPrefItemTtdTaEnabled7 = sampleData.isSelectColorNotifySelf();
                }
            }
            if((dirtyFlags & 0x52L) != 0) {
                if(sampleData != null) {
                    settingsPrefWidgetAlphaEnabled7 = sampleData.isHideImageBirthday();
                }
            }
            if((dirtyFlags & 0x46L) != 0) {
                if(sampleData != null) {
                    settingsQuant7 = sampleData.isThirdFlag();
                }
            }
        }
        // The included rows are given the model only on a full rebind, a new model or a slot 0
        // whole-object change. The single-flag bits 0x4 to 0x20 do not pass it again.
        if((dirtyFlags & 0x43L) != 0) {
            this.settingsPrefItemQuant.setModel(sampleData);
            this.settingsPrefItemTtdTa.setSlider(sampleData);
            this.settingsPrefWidgetAlpha.setViewModel(sampleData);
            this.settingsPrefWidgetBg.setViewModel(sampleData);
            this.styleSelectColor.setItem(sampleData);
            this.styleSelectFontSize.setSlider(sampleData);
            this.styleSelectSortOrderToday.setModel(sampleData);
        }
        // Fixed texts and check box listeners depend on no model state, so they are set only on a
        // full rebind.
        if((dirtyFlags & 0x40L) != 0) {
            this.styleSelectColor.setTitle(this.getRoot().getResources().getString(ru.ixmevia.birthdays.R.string.txtColor12));
            this.styleSelectColor.setSubtitle(this.getRoot().getResources().getString(ru.ixmevia.birthdays.R.string.txtColor22));
            // With a null OnCheckedChangeListener and the inverse listener, the adapter calls the
            // inverse listener on each check change.
            CompoundButtonBindingAdapter.setListeners(this.quantCheckBox, null, this.quantListener);
            CompoundButtonBindingAdapter.setListeners(this.modeCheckBox, null, this.modeListener);
            CompoundButtonBindingAdapter.setListeners(this.widgetAlphaCheckBox, null, this.widgetAlphaListener);
            CompoundButtonBindingAdapter.setListeners(this.widgetBgCheckBox, null, this.widgetBgListener);
        }
        if((dirtyFlags & 0x46L) != 0) {
            // The adapter's setChecked skips a box that is already in the wanted state, so the
            // model write from the inverse listener does not loop back into another change.
            CompoundButtonBindingAdapter.setChecked(this.quantCheckBox, settingsQuant7);
        }
        if((dirtyFlags & 0x4aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.modeCheckBox, settingsPrefItemTtdTaEnabled7);
        }
        if((dirtyFlags & 0x52L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.widgetAlphaCheckBox, settingsPrefWidgetAlphaEnabled7);
        }
        if((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.widgetBgCheckBox, settingsPrefWidgetBgEnabled7);
        }
        // The children run after receiving the model above, so they bind the new value in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.settingsPrefItemQuant);
        ViewDataBinding.executeBindingsOn(this.settingsPrefItemTtdTa);
        ViewDataBinding.executeBindingsOn(this.settingsPrefWidgetAlpha);
        ViewDataBinding.executeBindingsOn(this.settingsPrefWidgetBg);
        ViewDataBinding.executeBindingsOn(this.styleSelectColor);
        ViewDataBinding.executeBindingsOn(this.styleSelectFontSize);
        ViewDataBinding.executeBindingsOn(this.styleSelectSortOrderToday);
    }
    /**
     * From slot 0 only id 0, the whole-object change, is handled. It sets 0x1, which only the 0x43
     * mask includes, so it passes the model to the rows again without reading any flag.
     */
    private boolean onQuantChanged(PreferenceBase preferenceBase, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps slot 1 property ids to bits: 0 to 0x2, which every read mask includes, 30 to 0x4, 23 to
     * 0x8, 14 to 0x10 and 26 to 0x20. For example, id 14 sets 0x10, so only the widget-alpha box
     * is refreshed. Any other id returns false.
     */
    private boolean onSettingsChanged(FlagPreferences sampleData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        if (n == 30) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (n == 23) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (n == 14) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (n == 26) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FlagPreferences sampleData) {
        // Registering first makes slot 1 observe the new model and stop observing the old one
        // before the field is replaced.
        this.updateRegistration(1, sampleData);
        this.viewModel = sampleData;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }
}
