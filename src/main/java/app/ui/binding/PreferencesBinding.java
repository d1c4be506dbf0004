/*
 * Binds a settings screen in which eight check boxes and an animated summary read a
 * BooleanPreferences view model, and seven included row layouts receive the same object. Field
 * changes observed on slot 0 become dirty bits in onChangeSettingsModel. executeBindings takes and
 * clears those bits, pushes only the values whose bits are set, and then runs each included
 * binding. Toggles flow back through one InverseBindingListener per check box into the matching
 * setter. Only the full-rebind bit set by invalidateAll installs those listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.settings2.BooleanPreferences;
import app.settings2.PreferenceBase;
import ru.ixmevia.birthdays.R;
import ui.ViewBindings;

public class PreferencesBinding extends CoordinatorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CheckBox eighthCheckBox;
    /**
     * Runs on every checked change of the eighth box and writes it to setShowDay; a null view
     * model drops the change. executeBindings uses the same value to enable or disable the first
     * box.
     */
    private InverseBindingListener eighthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = PreferencesBinding.this.eighthCheckBox.isChecked();
            final BooleanPreferences viewModel = PreferencesBinding.this.viewModel;
            final boolean b = viewModel != null;
            if (b) {
                viewModel.setShowDay(checked);
            }
        }
    };
    private final CheckBox fifthCheckBox;
    /**
     * Writes the fifth box to setShowAllEventTypes; executeBindings reads the value back when bit
     * 0x10 is set.
     */
    private InverseBindingListener fifthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = PreferencesBinding.this.fifthCheckBox.isChecked();
            final BooleanPreferences viewModel = PreferencesBinding.this.viewModel;
            final boolean b = viewModel != null;
            if (b) {
                viewModel.setShowAllEventTypes(checked);
            }
        }
    };
    private final CheckBox firstCheckBox;
    /**
     * Writes the first box to setShowMonthAsNumber; executeBindings reads the value back when bit
     * 0x200 is set.
     */
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = PreferencesBinding.this.firstCheckBox.isChecked();
            final BooleanPreferences viewModel = PreferencesBinding.this.viewModel;
            final boolean b = viewModel != null;
            if (b) {
                viewModel.setShowMonthAsNumber(checked);
            }
        }
    };
    /**
     * The included row bindings come from array slots 13 to 19 in the constructor. Each one
     * receives the view model in executeBindings and runs after the parent's own views are set.
     */
    private final SliderBaseBinding fontSizeBinding;
    private final BaseSpinnerBinding spinnerBinding;
    private final CheckBox fourthCheckBox;
    /**
     * Writes the fourth box to setUseBoldComment; executeBindings reads the value back when bit
     * 0x8 is set.
     */
    private InverseBindingListener fourthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = PreferencesBinding.this.fourthCheckBox.isChecked();
            final BooleanPreferences viewModel = PreferencesBinding.this.viewModel;
            final boolean b = viewModel != null;
            if (b) {
                viewModel.setUseBoldComment(checked);
            }
        }
    };
    private final LinearLayout container;
    /**
     * Bound from array slot 12 only when that view exists; otherwise it stays null.
     */
    private final AdmobIncludeBinding toolbarBinding;
    private final PrefItemBinding selectColorBinding;
    private final LinearLayout footer;
    private final AbstractSpinnerBinding selectColorTodayBinding;
    private final EditTextBinding quantSymbolsBinding;
    private final ContactNameBinding quantRowBinding;
    private final BasePreferenceBinding widgetAlphaBinding;
    private final CheckBox secondCheckBox;
    /**
     * Writes the second box to setShowDayOfWeek; executeBindings reads the value back when bit
     * 0x400 is set.
     */
    private InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = PreferencesBinding.this.secondCheckBox.isChecked();
            final BooleanPreferences viewModel = PreferencesBinding.this.viewModel;
            final boolean b = viewModel != null;
            if (b) {
                viewModel.setShowDayOfWeek(checked);
            }
        }
    };
    private final CheckBox seventhCheckBox;
    /**
     * Writes the seventh box to setShowDaysBefore; executeBindings reads the value back when bit
     * 0x80 is set.
     */
    private InverseBindingListener seventhCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = PreferencesBinding.this.seventhCheckBox.isChecked();
            final BooleanPreferences viewModel = PreferencesBinding.this.viewModel;
            final boolean b = viewModel != null;
            if (b) {
                viewModel.setShowDaysBefore(checked);
            }
        }
    };
    private final CheckBox sixthCheckBox;
    /**
     * Writes the sixth box to setShowSymbol; executeBindings reads the value back when bit 0x20 is
     * set.
     */
    private InverseBindingListener sixthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = PreferencesBinding.this.sixthCheckBox.isChecked();
            final BooleanPreferences viewModel = PreferencesBinding.this.viewModel;
            final boolean b = viewModel != null;
            if (b) {
                viewModel.setShowSymbol(checked);
            }
        }
    };
    /**
     * Shows the text from viewModel.describe() through ViewBindings.setAnimatedText, refreshed
     * under bit 0x40.
     */
    private final TextSwitcher summarySwitcher;
    private final CheckBox thirdCheckBox;
    /**
     * Writes the third box to setHidePhoto; executeBindings reads the value back when bit 0x4 is
     * set.
     */
    private InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = PreferencesBinding.this.thirdCheckBox.isChecked();
            final BooleanPreferences viewModel = PreferencesBinding.this.viewModel;
            final boolean b = viewModel != null;
            if (b) {
                viewModel.setHidePhoto(checked);
            }
        }
    };
    // Pending change bits, consumed by executeBindings()
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 20-element array and uses sIncludes to create the
     * included bindings. The private constructor then unpacks that array.
     */
    public PreferencesBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, PreferencesBinding.sIncludes, PreferencesBinding.sViewsWithIds));
    }

    /**
     * Maps a field id reported on slot 0 to one dirty bit and returns true so a rebind follows; an
     * unknown id returns false and changes nothing. For example, id 27 sets 0x10, and of the masks
     * in executeBindings only 0x811 matches it, so only the fifth box is refreshed. Id 0 sets 0x1,
     * which every mask except the listener mask 0x800 contains, so all values are refreshed.
     */
    private boolean onChangeSettingsModel(final BooleanPreferences booleanPreferences, final int n) {
        if (n == 0) {
            // Locked because executeBindings reads and clears the same field under this monitor.
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        if (n == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                return true;
            }
        }
        if (n == 32) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                return true;
            }
        }
        if (n == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
                return true;
            }
        }
        if (n == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
                return true;
            }
        }
        if (n == 41) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
                return true;
            }
        }
        if (n == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80;
                return true;
            }
        }
        if (n == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100;
                return true;
            }
        }
        if (n == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200;
                return true;
            }
        }
        if (n == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the same object, registered again in executeBindings(). Its field 0 sets 0x2, which pushes
     * the object into the included rows again.
     */
    private boolean onChangeSpinnerModel(final PreferenceBase preferenceBase, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x800 (2048) alone marks a full rebind, and every mask in executeBindings() includes it. The
            // included bindings get their own full rebind before requestRebind().
            this.mDirtyFlags = 2048L;
        }
        this.quantRowBinding.invalidateAll();
        this.quantSymbolsBinding.invalidateAll();
        this.widgetAlphaBinding.invalidateAll();
        this.spinnerBinding.invalidateAll();
        this.selectColorBinding.invalidateAll();
        this.fontSizeBinding.invalidateAll();
        this.selectColorTodayBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes by registration slot. Slot 0 is the object given to setViewModel, and slot 1 is the
     * same object registered again for the included rows. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n == 0) {
            return this.onChangeSettingsModel((BooleanPreferences)o, n2);
        }
        if (n != 1) {
            return false;
        }
        return this.onChangeSpinnerModel((PreferenceBase)o, n2);
    }

    /**
     * Registers the object on slot 0, replacing any earlier registration, so that its field
     * changes reach onFieldChange. Setting 0x1 makes the next pass refresh every value and hand
     * the object to the included rows. The listeners are not installed again, because 0x1 is
     * outside the 0x800 mask.
     */
    @Override
    public void setViewModel(final BooleanPreferences viewModel) {
        this.updateRegistration(0, viewModel);
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives during this pass sets a
     * bit for the next one. Each value is computed only when its mask matches and is applied under
     * that same mask, so the false default of an unmatched value is never written to a view. With
     * a null view model, every box whose mask matches is unchecked and the summary gets null.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BooleanPreferences viewModel = super.viewModel;
        final boolean b = (mDirtyFlags & 0x811L) != 0x0L && viewModel != null && viewModel.isShowAllEventTypes();
        // This one value drives two views: the checked state of the eighth box and whether the
        // first box is enabled, so turning it off greys out the first box.
        final boolean b2 = (mDirtyFlags & 0x901L) != 0x0L && viewModel != null && viewModel.isShowDay();
        final boolean b3 = (mDirtyFlags & 0x821L) != 0x0L && viewModel != null && viewModel.isShowSymbol();
        final boolean b4 = (mDirtyFlags & 0x805L) != 0x0L && viewModel != null && viewModel.isHidePhoto();
        final boolean b5 = (mDirtyFlags & 0xC01L) != 0x0L && viewModel != null && viewModel.isShowDayOfWeek();
        String describe = null;
        // describe stays null unless bit 0x40, 0x1 or the full-rebind bit is set.
        if ((mDirtyFlags & 0x841L) != 0x0L && viewModel != null) {
            describe = viewModel.describe();
        }
        final boolean b6 = (mDirtyFlags & 0x809L) != 0x0L && viewModel != null && viewModel.isUseBoldComment();
        final boolean b7 = (mDirtyFlags & 0xA01L) != 0x0L && viewModel != null && viewModel.isShowMonthAsNumber();
        BooleanPreferences preferenceBase = null;
        // When this mask misses, preferenceBase stays null, but the block that hands it to the
        // included rows uses the same mask, so that null is never passed on.
        if ((mDirtyFlags & 0x803L) != 0x0L) {
            preferenceBase = viewModel;
            this.updateRegistration(1, preferenceBase);
        }
        final boolean b8 = (mDirtyFlags & 0x881L) != 0x0L && viewModel != null && viewModel.isShowDaysBefore();
        if ((mDirtyFlags & 0xA01L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, b7);
        }
        if ((mDirtyFlags & 0x901L) != 0x0L) {
            this.firstCheckBox.setEnabled(b2);
            CompoundButtonBindingAdapter.setChecked(this.eighthCheckBox, b2);
        }
        // Only the full-rebind bit installs the inverse listeners, so they are attached after
        // invalidateAll and not on each data change. The null argument leaves each box without a
        // plain checked-change callback.
        if ((mDirtyFlags & 0x800L) != 0x0L) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, this.thirdCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, this.fourthCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.fifthCheckBox, null, this.fifthCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.sixthCheckBox, null, this.sixthCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.seventhCheckBox, null, this.seventhCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.eighthCheckBox, null, this.eighthCheckListener);
        }
        if ((mDirtyFlags & 0xC01L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, b5);
        }
        if ((mDirtyFlags & 0x803L) != 0x0L) {
            // All seven included rows share this one object. selectColorBinding takes it through
            // setItem instead of setModel, setSlider or setViewModel.
            this.quantRowBinding.setModel(preferenceBase);
            this.quantSymbolsBinding.setModel(preferenceBase);
            this.widgetAlphaBinding.setViewModel(preferenceBase);
            this.spinnerBinding.setViewModel(preferenceBase);
            this.selectColorBinding.setItem(preferenceBase);
            this.fontSizeBinding.setSlider(preferenceBase);
            this.selectColorTodayBinding.setModel(preferenceBase);
        }
        if ((mDirtyFlags & 0x805L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, b4);
        }
        if ((mDirtyFlags & 0x809L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, b6);
        }
        if ((mDirtyFlags & 0x811L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.fifthCheckBox, b);
        }
        if ((mDirtyFlags & 0x821L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.sixthCheckBox, b3);
        }
        if ((mDirtyFlags & 0x841L) != 0x0L) {
            ViewBindings.setAnimatedText(this.summarySwitcher, describe);
        }
        if ((mDirtyFlags & 0x881L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.seventhCheckBox, b8);
        }
        // The included bindings run after the parent's views are set, and each applies only its
        // own pending bits, including those set by the setters above.
        ViewDataBinding.executeBindingsOn(this.quantRowBinding);
        ViewDataBinding.executeBindingsOn(this.quantSymbolsBinding);
        ViewDataBinding.executeBindingsOn(this.widgetAlphaBinding);
        ViewDataBinding.executeBindingsOn(this.spinnerBinding);
        ViewDataBinding.executeBindingsOn(this.selectColorBinding);
        ViewDataBinding.executeBindingsOn(this.fontSizeBinding);
        ViewDataBinding.executeBindingsOn(this.selectColorTodayBinding);
    }

    /**
     * Returns true while this binding holds any dirty bit or while any of the seven included
     * bindings reports pending work. The included bindings are checked only when this binding's
     * own flags are zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.quantRowBinding.hasPendingBindings() || this.quantSymbolsBinding.hasPendingBindings() || this.widgetAlphaBinding.hasPendingBindings() || this.spinnerBinding.hasPendingBindings() || this.selectColorBinding.hasPendingBindings() || this.fontSizeBinding.hasPendingBindings() || this.selectColorTodayBinding.hasPendingBindings();
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(20)).setIncludes(2, new String[] { "include_preferences_quant_row", "include_preferences_quant_symbols", "include_preferences_widget_alpha", "include_preferences_widget_bg", "include_preferences_selectcolor", "include_preferences_font_size", "include_preferences_selectcolornotifytoday" }, new int[] { 13, 14, 15, 16, 17, 18, 19 }, new int[] { R.layout.include_preferences_quant_row, R.layout.include_preferences_quant_symbols, R.layout.include_preferences_widget_alpha, R.layout.include_preferences_widget_bg, R.layout.include_preferences_selectcolor, R.layout.include_preferences_font_size, R.layout.include_preferences_selectcolornotifytoday });
        // With no extra ids mapped, mapBindings collects only tagged views plus the seven layouts
        // that sIncludes places under view index 2, the footer, at array slots 13 to 19.
        sViewsWithIds = null;
    }

    /**
     * Passes 2 as the number of observable slots, 0 and 1, and array slot 0 as the root. Each
     * setTag(null) removes the binding tag that mapBindings used to find that view.
     */
    private PreferencesBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 2, (CoordinatorLayout)array[0]);
        this.coordinatorLayout.setTag(null);
        this.container = (LinearLayout)array[1];
        this.container.setTag(null);
        this.firstCheckBox = (CheckBox)array[10];
        this.firstCheckBox.setTag(null);
        this.secondCheckBox = (CheckBox)array[11];
        this.secondCheckBox.setTag(null);
        final Object toolbarView = array[12];
        AdmobIncludeBinding toolbarBinding;
        // Slot 12 may be null, in which case the toolbar binding is left null instead of being
        // bound.
        if (toolbarView != null) {
            toolbarBinding = AdmobIncludeBinding.bind((View)toolbarView);
        }
        else {
            toolbarBinding = null;
        }
        this.toolbarBinding = toolbarBinding;
        this.footer = (LinearLayout)array[2];
        this.footer.setTag(null);
        this.quantRowBinding = (ContactNameBinding)array[13];
        // Registering each included binding as contained means its rebind requests are forwarded
        // to this binding, which then runs it from executeBindings.
        this.setContainedBinding(this.quantRowBinding);
        this.quantSymbolsBinding = (EditTextBinding)array[14];
        this.setContainedBinding(this.quantSymbolsBinding);
        this.widgetAlphaBinding = (BasePreferenceBinding)array[15];
        this.setContainedBinding(this.widgetAlphaBinding);
        this.spinnerBinding = (BaseSpinnerBinding)array[16];
        this.setContainedBinding(this.spinnerBinding);
        this.selectColorBinding = (PrefItemBinding)array[17];
        this.setContainedBinding(this.selectColorBinding);
        this.fontSizeBinding = (SliderBaseBinding)array[18];
        this.setContainedBinding(this.fontSizeBinding);
        this.selectColorTodayBinding = (AbstractSpinnerBinding)array[19];
        this.setContainedBinding(this.selectColorTodayBinding);
        this.thirdCheckBox = (CheckBox)array[3];
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox = (CheckBox)array[4];
        this.fourthCheckBox.setTag(null);
        this.fifthCheckBox = (CheckBox)array[5];
        this.fifthCheckBox.setTag(null);
        this.sixthCheckBox = (CheckBox)array[6];
        this.sixthCheckBox.setTag(null);
        this.summarySwitcher = (TextSwitcher)array[7];
        this.summarySwitcher.setTag(null);
        this.seventhCheckBox = (CheckBox)array[8];
        this.seventhCheckBox.setTag(null);
        this.eighthCheckBox = (CheckBox)array[9];
        this.eighthCheckBox.setTag(null);
        this.setRootTag(view);
        // Called last, because invalidateAll() calls invalidateAll() on every included binding and each must already be
        // assigned.
        this.invalidateAll();
    }

}
