/*
 * Two-way binding between a GeneralPrefsPresenter and a scrolling preferences screen of eight
 * checkboxes and three spinners. Each presenter property notification maps to one dirty bit in
 * onModelChanged. executeBindings then re-reads only the getters whose mask matches and pushes the
 * values into their widgets. Eleven InverseBindingListeners carry user edits back through the
 * matching setters, and they are attached only on a full rebind. Silent mode also drives
 * contactsLayout visibility, and week numbers drives checkBoxSeven visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.prefs2.GeneralPrefsPresenter;
import ru.ixmevia.birthdays.R;
import ui.VisibilityUtils;

public class PrefContactsFullBinding extends PrefContactsBinding  {

    /**
     * No included layouts. The only id-only view is registered in viewIds below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * Bit layout: 0x1 model replaced or field 0; 0x2 reminder; 0x4 popup; 0x8 sound; 0x10
     * vibration; 0x20 week numbers; 0x40 show ages; 0x80 LED; 0x100 text color; 0x200 font size;
     * 0x400 silent mode; 0x800 icon size; 0x1000 full rebind. Starts all set until invalidateAll() in the
     * constructor replaces it.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // txtZodiakVariant goes to slot 13, which the constructor passes to the base class as
        // titleText.
        viewIds.put(R.id.txtZodiakVariant, 13);
    }
    // views
    private final android.widget.CheckBox checkBoxEight;
    private final android.widget.CheckBox checkBoxFive;
    private final android.widget.CheckBox checkBoxFour;
    private final android.widget.CheckBox checkBoxOne;
    private final android.widget.CheckBox checkBoxSeven;
    private final android.widget.CheckBox checkBoxSix;
    private final android.widget.CheckBox checkBoxThree;
    private final android.widget.CheckBox checkBoxTwo;
    /**
     * Slot 0, the root of the layout.
     */
    private final android.widget.ScrollView scrollView;
    private final android.widget.Spinner spinnerOne;
    private final android.widget.Spinner spinnerThree;
    private final android.widget.Spinner spinnerTwo;

    // Listeners
    private InverseBindingListener
            checkBoxOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appReminderEnabled = checkBoxOne.isChecked();
            // Read once into a local so the null check and the setter call use the same reference.
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setReminderEnabled(appReminderEnabled);

            }
        }
    };
    /**
     * Silent-mode write-back. contactsLayout visibility changes only when a later rebind reads
     * silent mode, which needs property 35, 0x1 or a full rebind.
     */
    private InverseBindingListener
            checkBoxTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appSilentMode = checkBoxTwo.isChecked();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setSilentMode(appSilentMode);

            }
        }
    };
    /**
     * Stores the selected index, so icon size is kept as a position in the spinner's list.
     */
    private InverseBindingListener
            spinnerOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int appIconSize = spinnerOne.getSelectedItemPosition();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setIconSize(appIconSize);

            }
        }
    };
    private InverseBindingListener
            checkBoxThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appPopupEnabled = checkBoxThree.isChecked();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setPopupEnabled(appPopupEnabled);

            }
        }
    };
    private InverseBindingListener
            checkBoxFourListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appSoundEnabled = checkBoxFour.isChecked();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setSoundEnabled(appSoundEnabled);

            }
        }
    };
    private InverseBindingListener
            checkBoxFiveListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appVibrationEnabled = checkBoxFive.isChecked();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setVibrationEnabled(appVibrationEnabled);

            }
        }
    };
    /**
     * Week-numbers write-back. checkBoxSeven's visibility follows only once a rebind reads the new
     * value, through property 26, 0x1 or a full rebind.
     */
    private InverseBindingListener
            checkBoxSixListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appWeekNumbers = checkBoxSix.isChecked();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setWeekNumbers(appWeekNumbers);

            }
        }
    };
    private InverseBindingListener
            checkBoxSevenListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appShowAges = checkBoxSeven.isChecked();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setShowAges(appShowAges);

            }
        }
    };
    private InverseBindingListener
            checkBoxEightListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appLedEnabled = checkBoxEight.isChecked();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setLedEnabled(appLedEnabled);

            }
        }
    };
    private InverseBindingListener
            spinnerTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int appTextColor = spinnerTwo.getSelectedItemPosition();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setTextColor(appTextColor);

            }
        }
    };
    private InverseBindingListener
            spinnerThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int appFontSize = spinnerThree.getSelectedItemPosition();
            GeneralPrefsPresenter appModel = model;
            boolean modelAppNull = appModel != null;
            if (modelAppNull) {
                appModel.setFontSize(appFontSize);

            }
        }
    };

    public PrefContactsFullBinding(DataBindingComponent bindingComponent,
                                   View root) {
        // Fourteen slots: 0 to 12 are tagged views, and 13 is the title found through viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private PrefContactsFullBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // Local field count 1: only the presenter at local id 0 is observed.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[13]
        );
        // Only the tagged views have their tags cleared. titleText, taken from slot 13 through
        // viewIds, is left as is.
        this.contactsLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.checkBoxOne = (android.widget.CheckBox) bindings[1];
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo = (android.widget.CheckBox) bindings[10];
        this.checkBoxTwo.setTag(null);
        this.spinnerOne = (android.widget.Spinner) bindings[12];
        this.spinnerOne.setTag(null);
        this.checkBoxThree = (android.widget.CheckBox) bindings[2];
        this.checkBoxThree.setTag(null);
        this.checkBoxFour = (android.widget.CheckBox) bindings[3];
        this.checkBoxFour.setTag(null);
        this.checkBoxFive = (android.widget.CheckBox) bindings[4];
        this.checkBoxFive.setTag(null);
        this.checkBoxSix = (android.widget.CheckBox) bindings[5];
        this.checkBoxSix.setTag(null);
        this.checkBoxSeven = (android.widget.CheckBox) bindings[6];
        this.checkBoxSeven.setTag(null);
        this.checkBoxEight = (android.widget.CheckBox) bindings[7];
        this.checkBoxEight.setTag(null);
        this.spinnerTwo = (android.widget.Spinner) bindings[8];
        this.spinnerTwo.setTag(null);
        this.spinnerThree = (android.widget.Spinner) bindings[9];
        this.spinnerThree.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, since it schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    // each observed property of the model marks its own dirty bit
    private boolean onModelChanged(GeneralPrefsPresenter GeneralPrefsPresenter, int fieldId) {
        // For example, field 35 sets 0x400. In executeBindings() only the masks containing 0x400 (0x1401) match,
        // so only silent mode is read, and only contactsLayout and checkBoxTwo are updated.
        switch (fieldId) {
            // Property 0 sets the same bit as setModel, so every value is re-read without
            // reattaching listeners.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 5: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }

            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // For example, property 26 sets 0x20, and 0x1021 is the only mask containing it. So
            // week numbers is re-read, checkBoxSix is checked or cleared and checkBoxSeven's
            // visibility follows, while checkBoxSeven's checked state waits for 0x40.
            case 26: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 28: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 72: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 70: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 35: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 80: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        // Unlisted property ids return false, so they schedule no rebind.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x1000 alone. Every mask in executeBindings() includes 0x1000, so all
            // widgets refresh and all listeners are attached.
            dirtyFlags = 0x1000L;
        }
        // The pass runs through requestRebind, not inline here.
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

    /**
     * Only local id 0 is registered, so every other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object observable,
                                 int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((GeneralPrefsPresenter) observable, fieldId);
        }
        return false;
    }

    /**
     * Sets only 0x1, which every value mask includes, so a new presenter refreshes every widget
     * while the listeners from the last full rebind stay attached. Registering first drops
     * notifications from the previous presenter.
     */
    public void setModel(GeneralPrefsPresenter Model) {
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
        // The bits are swapped out under the lock, so a notification arriving mid-pass sets fresh
        // bits for a later pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once and used for the whole pass.
        GeneralPrefsPresenter Model = this.model;
        // These false and 0 defaults are what the widgets receive when the model is null. Clearing
        // the model therefore unchecks every box and moves every spinner to position 0.
        int appFontSize = 0;
        int appTextColor = 0;
        boolean appWeekNumbers = false;
        boolean appReminderEnabled = false;
        int appIconSize = 0;
        boolean appPopupEnabled = false;
        boolean appSoundEnabled = false;
        boolean appVibrationEnabled = false;
        boolean appShowAges = false;
        boolean appLedEnabled = false;
        boolean appSilentMode = false;

        // 0x1FFF is the union of all thirteen bits, so this gate skips the reads only when no bit
        // is set.
        if ((dirtyFlags & 0x1FFFL) != 0) {


            // Each mask is the value's own bit plus 0x1 and 0x1000. For font size, 0x200 | 0x1 |
            // 0x1000 = 0x1201.
            if ((dirtyFlags & 0x1201L) != 0) {
                if (Model != null) {
                    appFontSize = Model.getFontSize();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (Model != null) {
                    appWeekNumbers = Model.isWeekNumbers();
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (Model != null) {
                    appTextColor = Model.getTextColor();
                }
            }
            // Reminder uses bit 0x2, so its mask is 0x2 | 0x1 | 0x1000 = 0x1003.
            if ((dirtyFlags & 0x1003L) != 0) {
                if (Model != null) {
                    appReminderEnabled = Model.isReminderEnabled();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (Model != null) {
                    appIconSize = Model.getIconSize();
                }
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                if (Model != null) {
                    appPopupEnabled = Model.isPopupEnabled();
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (Model != null) {
                    appSoundEnabled = Model.isSoundEnabled();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if (Model != null) {
                    appVibrationEnabled = Model.isVibrationEnabled();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                if (Model != null) {
                    appShowAges = Model.isShowAges();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (Model != null) {
                    appLedEnabled = Model.isLedEnabled();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (Model != null) {
                    appSilentMode = Model.isSilentMode();
                }
            }
        }
        // Silent mode feeds two widgets: it sets contactsLayout's visibility through
        // VisibilityUtils and checks checkBoxTwo.
        if ((dirtyFlags & 0x1401L) != 0) {

            this.contactsLayout.setVisibility(VisibilityUtils.visibilityOf(appSilentMode));

            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, appSilentMode);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, appReminderEnabled);
        }
        // Runs only on a full rebind. It comes after the checkBoxTwo and checkBoxOne updates and
        // before the rest, so moving it changes which initial values are set before a write-back
        // listener is present.
        if ((dirtyFlags & 0x1000L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkBoxOne, null, checkBoxOneListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, null, checkBoxTwoListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerOne, null, null, spinnerOneListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxThree, null, checkBoxThreeListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxFour, null, checkBoxFourListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxFive, null, checkBoxFiveListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxSix, null, checkBoxSixListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxSeven, null, checkBoxSevenListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxEight, null, checkBoxEightListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerTwo, null, null, spinnerTwoListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerThree, null, null, spinnerThreeListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Receives the position from getIconSize, or 0 when the model is null.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerOne, appIconSize);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxThree, appPopupEnabled);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxFour, appSoundEnabled);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxFive, appVibrationEnabled);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxSix, appWeekNumbers);
            // checkBoxSeven is shown or hidden by week numbers, but its checked state comes from
            // show ages in the next block.
            this.checkBoxSeven.setVisibility(VisibilityUtils.visibilityOf(appWeekNumbers));
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxSeven, appShowAges);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxEight, appLedEnabled);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerTwo, appTextColor);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            // Last update. Font size reaches spinnerThree only when bit 0x200, 0x1 or 0x1000 is
            // set.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerThree, appFontSize);
        }
    }
}
