/*
 * Two-way binds a display-preferences form to a DisplayPrefsPresenter: five spinners, three check
 * boxes, two seek bars and a text view show presenter values and write user edits back. The
 * presenter is registered as observed field 0, so its property notifications come through
 * onFieldChange, which maps each property id to one dirty bit; setModel and setSecondaryModel set
 * their own bits. executeBindings snapshots the bits, calls only the getters whose masks match,
 * pushes those values into views, and passes the presenter to four included layouts before
 * executing them. Inverse listeners, installed only on a full invalidation, read a view and call
 * the matching presenter setter. A click on the preview text opens the theme picker.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.prefs2.DisplayPrefsPresenter;
import app.prefs.AppSettings;
import callback.ViewClickListener;
import ru.ixmevia.birthdays.R;
import ui.ViewBindings;
import ui.VisibilityUtils;

public class BackgroundSettingsBindingImpl extends PrefDecorationBinding  implements ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots. The view in slot 12, previewContainer, includes four layouts whose
        // bindings fill slots 14 to 17, so slot 13 is an ordinary spinner.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(12, new String[] {"include_bg_group_month_preview", "include_bg_group_month_color", "include_bg_group_month_font_size", "include_bg_group_month_alpha"},
            new int[] {14, 15, 16, 17},
            new int[] {R.layout.include_bg_group_month_preview, R.layout.include_bg_group_month_color,
                R.layout.include_bg_group_month_font_size, R.layout.include_bg_group_month_alpha});
        sViewsWithIds = null;
    }
    private final ScrollView scrollView;
    private final Spinner firstSpinner;
    private final Spinner secondSpinner;
    private final CheckBox firstCheckBox;
    private final LinearLayout previewContainer;
    /**
     * Child bindings for the four included layouts. Each receives the presenter in
     * executeBindings, and the preview one also receives the AppSettings.
     */
    private final TextItemBinding includeBgPreview;
    private final BaseSeekBarBinding includeBgColor;
    private final SeekBarBaseBinding includeBgFontSize;
    private final SeekBarBinding includeBgAlpha;
    private final Spinner thirdSpinner;
    private final Spinner fourthSpinner;
    private final Spinner fifthSpinner;
    private final CheckBox thirdCheckBox;
    private final TextView previewText;
    private final SeekBar firstSeekBar;
    private final SeekBar secondSeekBar;
    private final View.OnClickListener previewClickListener;
    /**
     * Bit map as executeBindings uses it: 0x1 model replaced or wholly changed, 0x2
     * secondaryModel, 0x4 themeIndex, 0x8 startPage, 0x10 accentIndex, 0x20 highContrast, 0x40
     * compact, 0x80 localeTag, 0x100 timeFormat, 0x200 groupBy, 0x400 listStyle, 0x800 animation,
     * 0x1000 cardStyle, 0x2000 full invalidation.
     */
    private long mDirtyFlags = -1L;
    public BackgroundSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BackgroundSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed model in slot 0. Slots 4 and 6 become the superclass's
        // checkBox and labelText, which is why those two are tagged below through inherited
        // fields.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[4]
            , (TextView) bindings[6]
            );
        // Clears the binding tags the layout used to locate these views.
        this.checkBox.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstSpinner = (Spinner) bindings[1];
        this.firstSpinner.setTag(null);
        this.secondSpinner = (Spinner) bindings[10];
        this.secondSpinner.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[11];
        this.firstCheckBox.setTag(null);
        this.previewContainer = (LinearLayout) bindings[12];
        this.previewContainer.setTag(null);
        this.includeBgPreview = (TextItemBinding) bindings[14];
        setContainedBinding(this.includeBgPreview);
        this.includeBgColor = (BaseSeekBarBinding) bindings[15];
        setContainedBinding(this.includeBgColor);
        this.includeBgFontSize = (SeekBarBaseBinding) bindings[16];
        setContainedBinding(this.includeBgFontSize);
        this.includeBgAlpha = (SeekBarBinding) bindings[17];
        setContainedBinding(this.includeBgAlpha);
        this.thirdSpinner = (Spinner) bindings[13];
        this.thirdSpinner.setTag(null);
        this.fourthSpinner = (Spinner) bindings[2];
        this.fourthSpinner.setTag(null);
        this.fifthSpinner = (Spinner) bindings[3];
        this.fifthSpinner.setTag(null);
        this.thirdCheckBox = (CheckBox) bindings[5];
        this.thirdCheckBox.setTag(null);
        this.previewText = (TextView) bindings[7];
        this.previewText.setTag(null);
        this.firstSeekBar = (SeekBar) bindings[8];
        this.firstSeekBar.setTag(null);
        this.secondSeekBar = (SeekBar) bindings[9];
        this.secondSeekBar.setTag(null);
        this.labelText.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Only one click callback exists, so onClick ignores its id.
        this.previewClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, which is in every mask, so each view is rebound and all
                // listeners are installed again.
                mDirtyFlags = 8192L;
        }
        // Each include has its own dirty state; invalidating them here keeps them in step with
        // this binding.
        this.includeBgPreview.invalidateAll();
        this.includeBgColor.invalidateAll();
        this.includeBgFontSize.invalidateAll();
        this.includeBgAlpha.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending bindings makes the whole form count as pending.
        if (includeBgPreview.hasPendingBindings()) {
            return true;
        }
        if (includeBgColor.hasPendingBindings()) {
            return true;
        }
        if (includeBgFontSize.hasPendingBindings()) {
            return true;
        }
        if (includeBgAlpha.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the DisplayPrefsPresenter registered in setModel, is observed. Returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((DisplayPrefsPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(DisplayPrefsPresenter Field, int fieldId) {
        switch (fieldId) {
            // Id 0 means the whole object changed, so 0x1 is set. Every model mask contains 0x1,
            // so every presenter getter is called again.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each remaining id sets the single bit that executeBindings pairs with one getter;
            // this one feeds themeIndex and the first spinner.
            case 78: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 76: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 77: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 51: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 61: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 63: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 68: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        // Unknown property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    public void setSecondaryModel(AppSettings SecondaryModel) {
        // secondaryModel is not registered for observation. Only calling this setter makes
        // includeBgPreview receive a new AppSettings.
        this.secondaryModel = SecondaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setModel(DisplayPrefsPresenter Model) {
        // Moves the property listener from the previous presenter to this one, so notifications
        // from the old one stop reaching onFieldChange.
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
        // Snapshot and clear happen in one locked step, so a notification that arrives mid-pass
        // sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayPrefsPresenter model = this.model;
        // These defaults stay in place when model is null, so the views are reset to position 0,
        // unchecked, zero progress or a null text.
        String modelLocaleTag = null;
        int modelTextSize = 0;
        boolean modelAnimation = false;
        int modelListStyle = 0;
        AppSettings SecondaryModel = this.secondaryModel;
        boolean modelHighContrast = false;
        int modelCardStyle = 0;
        int modelStartPage = 0;
        int modelAccentIndex = 0;
        boolean modelCompact = false;
        int modelGroupBy = 0;
        int modelThemeIndex = 0;

        // Each getter is called only when its own bit, 0x1 or 0x2000 is set. For example, a
        // notification for id 76 sets 0x8, which matches 0x2009 and no other mask, so only
        // startPage is read and only the fourth spinner is updated.
        if ((dirtyFlags & 0x2081L) != 0) {
                if (model != null) {
                    // read model.localeTag
                    modelLocaleTag = model.getLocaleTag();
                }
        }
        if ((dirtyFlags & 0x2009L) != 0) {
                if (model != null) {
                    // read model.startPage
                    modelStartPage = model.getStartPage();
                }
        }
        if ((dirtyFlags & 0x2041L) != 0) {
                if (model != null) {
                    // read model.compact
                    modelCompact = model.isCompactLayout();
                }
        }
        if ((dirtyFlags & 0x2101L) != 0) {
                if (model != null) {
                    // read model.timeFormat
                    modelTextSize = model.getTimeFormat();
                }
        }
        if ((dirtyFlags & 0x2011L) != 0) {
                if (model != null) {
                    // read model.accentIndex
                    modelAccentIndex = model.getAccentIndex();
                }
        }
        if ((dirtyFlags & 0x2021L) != 0) {
                if (model != null) {
                    // read model.highContrast
                    modelHighContrast = model.isHighContrast();
                }
        }
        if ((dirtyFlags & 0x2801L) != 0) {
                if (model != null) {
                    // read model.animation
                    modelAnimation = model.isAnimations();
                }
        }
        if ((dirtyFlags & 0x2201L) != 0) {
                if (model != null) {
                    // read model.groupBy
                    modelGroupBy = model.getGroupBy();
                }
        }
        if ((dirtyFlags & 0x2401L) != 0) {
                if (model != null) {
                    // read model.listStyle
                    modelListStyle = model.getListStyle();
                }
        }
        // cardStyle has the highest single bit, 0x1000, so its mask is 0x3001.
        if ((dirtyFlags & 0x3001L) != 0) {
                if (model != null) {
                    // read model.cardStyle
                    modelCardStyle = model.getCardStyle();
                }
        }
        if ((dirtyFlags & 0x2005L) != 0) {
                if (model != null) {
                    // read model.themeIndex
                    modelThemeIndex = model.getThemeIndex();
                }
        }
        // The superclass checkBox shows highContrast; id 33 (bit 0x20), a model change (0x1) or a
        // full invalidation selects this step.
        if ((dirtyFlags & 0x2021L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelHighContrast);
        }
        // Listeners are installed only on a full invalidation and stay attached afterwards. The
        // superclass checkBox gets the highContrast listener, and labelText gets the localeTag
        // text watcher.
        if ((dirtyFlags & 0x2000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, firstCheckBoxandroidCheckedAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.firstSpinner, null, null, firstSpinnerandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.secondSpinner, null, null, secondSpinnerandroidSelectedItemPositionAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, secondCheckBoxandroidCheckedAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.thirdSpinner, null, null, thirdSpinnerandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.fourthSpinner, null, null, fourthSpinnerandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.fifthSpinner, null, null, fifthSpinnerandroidSelectedItemPositionAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, thirdCheckBoxandroidCheckedAttrChanged);
            this.previewText.setOnClickListener(this.previewClickListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.firstSeekBar, null, null, null, firstSeekBarandroidProgressAttrChanged);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.secondSeekBar, null, null, null, secondSeekBarandroidProgressAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.labelText, null, null, null, textAttrChanged);
        }
        // Example: setModel sets 0x1, and 0x1 & 0x2005 is nonzero, so the first spinner moves to
        // the new presenter's themeIndex. The same holds for every step below except the
        // secondaryModel one.
        if ((dirtyFlags & 0x2005L) != 0) {
            AdapterViewBindingAdapter.setSelection(this.firstSpinner, modelThemeIndex);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            AdapterViewBindingAdapter.setSelection(this.secondSpinner, modelListStyle);
        }
        // The animation value drives both the check box and whether previewContainer, which holds
        // the four includes, is visible.
        if ((dirtyFlags & 0x2801L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, modelAnimation);
            this.previewContainer.setVisibility(VisibilityUtils.visibilityOf(modelAnimation));
        }
        // Includes receive the presenter only when it is replaced or wholly changed, not on
        // single-property notifications.
        if ((dirtyFlags & 0x2001L) != 0) {
            this.includeBgPreview.setTextStyle(model);
            this.includeBgColor.setViewModel(model);
            this.includeBgFontSize.setViewModel(model);
            this.includeBgAlpha.setViewModel(model);
        }
        // Only 0x2 or a full invalidation passes AppSettings on, so replacing the presenter leaves
        // it untouched.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.includeBgPreview.setTextAlpha(SecondaryModel);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            AdapterViewBindingAdapter.setSelection(this.thirdSpinner, modelCardStyle);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            AdapterViewBindingAdapter.setSelection(this.fourthSpinner, modelStartPage);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            AdapterViewBindingAdapter.setSelection(this.fifthSpinner, modelAccentIndex);
        }
        // The compact value both checks the box and sets the preview text's visibility.
        if ((dirtyFlags & 0x2041L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, modelCompact);
            this.previewText.setVisibility(VisibilityUtils.visibilityOf(modelCompact));
        }
        // localeTag is used twice: it goes to ViewBindings.setTypefaceFromFile for the preview
        // text and is shown as the label's text.
        if ((dirtyFlags & 0x2081L) != 0) {
            ViewBindings.setTypefaceFromFile(this.previewText, modelLocaleTag);
            TextViewBindingAdapter.setText(this.labelText, modelLocaleTag);
        }
        // Progress values come straight from the getters with no scaling.
        if ((dirtyFlags & 0x2101L) != 0) {
            SeekBarBindingAdapter.setProgress(this.firstSeekBar, modelTextSize);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            SeekBarBindingAdapter.setProgress(this.secondSeekBar, modelGroupBy);
        }
        // Includes are executed after their setters above, so they bind against the values just
        // passed in.
        ViewDataBinding.executeBindingsOn(this.includeBgPreview);
        ViewDataBinding.executeBindingsOn(this.includeBgColor);
        ViewDataBinding.executeBindingsOn(this.includeBgFontSize);
        ViewDataBinding.executeBindingsOn(this.includeBgAlpha);
    }
    /**
     * Inverse listener for the superclass checkBox. It reads the checked state and writes it to
     * highContrast; when no presenter is set, the edit is dropped.
     */
    private InverseBindingListener firstCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.highContrast
            boolean modelHighContrast = checkBox.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setHighContrast(((boolean) (modelHighContrast)));
            }
        }
    };
    /**
     * The spinner listeners use getSelectedItemPosition, so the presenter stores positions and the
     * forward bindings select the same position back. This one writes themeIndex from
     * firstSpinner.
     */
    private InverseBindingListener firstSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.themeIndex
            int modelThemeIndex = firstSpinner.getSelectedItemPosition();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setThemeIndex(modelThemeIndex);
            }
        }
    };
    /**
     * Writes secondSpinner's position into listStyle, which bit 0x400 later reads back.
     */
    private InverseBindingListener secondSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.listStyle
            int modelListStyle = secondSpinner.getSelectedItemPosition();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setListStyle(((int) (modelListStyle)));
            }
        }
    };
    /**
     * Attached to firstCheckBox in executeBindings. Its state becomes animation, which also
     * controls previewContainer's visibility.
     */
    private InverseBindingListener secondCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.animation
            boolean modelAnimation = firstCheckBox.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAnimations(((boolean) (modelAnimation)));
            }
        }
    };
    /**
     * thirdSpinner's position becomes cardStyle (bit 0x1000).
     */
    private InverseBindingListener thirdSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.cardStyle
            int modelCardStyle = thirdSpinner.getSelectedItemPosition();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setCardStyle(((int) (modelCardStyle)));
            }
        }
    };
    /**
     * fourthSpinner's position becomes startPage (bit 0x8).
     */
    private InverseBindingListener fourthSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.startPage
            int modelStartPage = fourthSpinner.getSelectedItemPosition();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setStartPage(((int) (modelStartPage)));
            }
        }
    };
    /**
     * fifthSpinner's position becomes accentIndex (bit 0x10).
     */
    private InverseBindingListener fifthSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.accentIndex
            int modelAccentIndex = fifthSpinner.getSelectedItemPosition();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAccentIndex(modelAccentIndex);
            }
        }
    };
    /**
     * Attached to thirdCheckBox. Its state becomes compact, which also toggles previewText's
     * visibility.
     */
    private InverseBindingListener thirdCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.compact
            boolean modelCompact = thirdCheckBox.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setCompactLayout(((boolean) (modelCompact)));
            }
        }
    };
    /**
     * firstSeekBar's progress is written through setTimeFormat, the same property firstSeekBar
     * shows via getTimeFormat.
     */
    private InverseBindingListener firstSeekBarandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.timeFormat
            int modelTextSize = firstSeekBar.getProgress();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setTimeFormat(((int) (modelTextSize)));
            }
        }
    };
    /**
     * secondSeekBar's progress becomes groupBy.
     */
    private InverseBindingListener secondSeekBarandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.groupBy
            int modelGroupBy = secondSeekBar.getProgress();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setGroupBy(((int) (modelGroupBy)));
            }
        }
    };
    /**
     * Attached as a text watcher on labelText. The text, as a String, becomes localeTag, which
     * also drives the preview typeface.
     */
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.localeTag
            String modelLocaleTag = TextViewBindingAdapter.getTextString(labelText);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DisplayPrefsPresenter model = BackgroundSettingsBindingImpl.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setLocaleTag(((String) (modelLocaleTag)));
            }
        }
    };
    /**
     * Registered only on previewText with id 1, so the id is not checked. With no presenter set,
     * the click is ignored.
     */
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        DisplayPrefsPresenter model = this.model;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.openThemePicker();
        }
    }
}
