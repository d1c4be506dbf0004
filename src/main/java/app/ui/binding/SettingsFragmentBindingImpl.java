/*
 * Two-way binds a settings screen to a MiscPrefsPresenter (notifyModel) and routes clicks to it,
 * to a NotifyCreator (timeModel) and to a TimePickerLauncher (prefsModel). Model property changes
 * and setters OR bits into dirtyFlags. executeBindings snapshots and clears those bits, calls only
 * the getters whose masks match, and pushes the values into check boxes, text views, a spinner and
 * several layout visibilities. User edits flow back through the InverseBindingListener fields:
 * each reads one view and calls the matching model setter when a model is bound. Bit 0x1 is the
 * model, 0x2 prefsModel, 0x4 timeModel, 0x8 to 0x4000 single model properties, and 0x8000 a full
 * refresh.
 */
package app.ui.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.DetailBinding;
import app.binding.SummaryBinding;
import app.notify.NotifyCreator;
import app.prefs2.MiscPrefsPresenter;
import app.resources2.LocaleHelper;
import callback.ViewClickListener;
import ui.TimePickerLauncher;
import ui.VisibilityUtils;
import ui.ViewBindings;

import ru.ixmevia.birthdays.R;

public class SettingsFragmentBindingImpl extends NotifyPrefsFragmentBinding implements ViewClickListener.ClickCallback {

    private final static ViewDataBinding.IncludedLayouts sRootIncludes = null;
    /**
     * Maps views found by id rather than binding tag: txtActionBirthday lands at index 21 of the
     * mapped array and is passed to the superclass constructor.
     */
    private final static SparseIntArray sRootViewsIds = new SparseIntArray();

    static {
        sRootViewsIds.put(R.id.txtActionBirthday, 21);
    }

    // Inverse of notifyModel.getSortField()
    private InverseBindingListener getNotifyCheck = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstLabel);
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setSortField(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.getFilterField()
    private InverseBindingListener getRepeatCheck = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setFilterField(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.getExportFormat()
    private InverseBindingListener detailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setExportFormat(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.getMaxItems()
    private InverseBindingListener categoryWatcher = new InverseBindingListener() {
        // The field is read back as an int through ViewBindings.getEditTextValue, not as a string.
        @Override
        public void onChange() {
            int callbackArg_0 = ViewBindings.getEditTextValue(thirdInput);
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setMaxItems(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.isShowHolidays()
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = notifyCheck.isChecked();
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setShowHolidays(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.isShowBirthdays()
    private InverseBindingListener getMonthlyCheck = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = repeatCheck.isChecked();
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setShowBirthdays(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.isShowWeather()
    private InverseBindingListener getSortSpinner = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = soundCheck.isChecked();
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setShowWeather(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.isDailyReminder()
    private InverseBindingListener fourthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = reminderCheck.isChecked();
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setDailyReminder(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.isShowNames()
    private InverseBindingListener fifthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = weeklyCheck.isChecked();
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setShowNames(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.isShowHolidays()
    private InverseBindingListener sixthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = monthlyCheck.isChecked();
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setShowHolidays(callbackArg_0);
            }
        }
    };
    // Inverse of notifyModel.getBackupInterval()
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int callbackArg_0 = sortSpinner.getSelectedItemPosition();
            MiscPrefsPresenter moTitleMediator = notifyModel;
            if (moTitleMediator != null) {
                moTitleMediator.setBackupInterval(callbackArg_0);
            }
        }
    };

    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x8000.
     */
    private long dirtyFlags = -1L;
    private final ScrollView scrollView;
    /**
     * The two included-layout bindings are null when their mapped slot holds no view.
     */
    private final SummaryBinding toolbarBinding;
    private final CheckBox notifyCheck;
    private final CheckBox repeatCheck;
    private final LinearLayout notifyLayout;
    private final CheckBox soundCheck;
    private final LinearLayout soundLayout;
    private final CheckBox reminderCheck;
    private final DetailBinding footerBinding;
    private final CheckBox weeklyCheck;
    private final CheckBox monthlyCheck;
    private final LinearLayout monthlyLayout;
    private final TextView actionText;
    private final Spinner sortSpinner;
    private final LinearLayout sortLayout;
    /**
     * Ids handed to ViewClickListener: 3 for actionText, 2 for secondContainer, 1 for
     * firstContainer and 4 for firstLabel; onClick dispatches on these ids.
     */
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener rootClickListener;

    public SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots: indexes 0 to 20 come from binding tags or includes, and index 21 comes from
        // the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sRootIncludes, sRootViewsIds));
    }

    private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field (slot 0, notifyModel); the seven views passed up include the
        // id-mapped TextView at index 21.
        super(bindingComponent, root, 1
                , (TextView) bindings[10]
                , (EditText) bindings[13]
                , (EditText) bindings[18]
                , (EditText) bindings[9]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[21]
        );
        this.firstLabel.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        Object ll = bindings[19];
        // Wraps the included view in its own binding, or leaves it null if the slot is empty.
        toolbarBinding = ll != null ? SummaryBinding.bind((View) ll) : null;
        this.notifyCheck = (CheckBox) bindings[11];
        this.notifyCheck.setTag(null);
        this.repeatCheck = (CheckBox) bindings[12];
        this.repeatCheck.setTag(null);
        this.notifyLayout = (LinearLayout) bindings[14];
        this.notifyLayout.setTag(null);
        this.soundCheck = (CheckBox) bindings[15];
        this.soundCheck.setTag(null);
        this.soundLayout = (LinearLayout) bindings[16];
        this.soundLayout.setTag(null);
        this.reminderCheck = (CheckBox) bindings[17];
        this.reminderCheck.setTag(null);
        ll = bindings[20];
        footerBinding = ll != null ? DetailBinding.bind((View) ll) : null;
        this.weeklyCheck = (CheckBox) bindings[3];
        this.weeklyCheck.setTag(null);
        this.monthlyCheck = (CheckBox) bindings[4];
        this.monthlyCheck.setTag(null);
        this.monthlyLayout = (LinearLayout) bindings[5];
        this.monthlyLayout.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        this.sortSpinner = (Spinner) bindings[7];
        this.sortSpinner.setTag(null);
        this.sortLayout = (LinearLayout) bindings[8];
        this.sortLayout.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new ViewClickListener(this, 3);
        cancelClickListener = new ViewClickListener(this, 2);
        saveClickListener = new ViewClickListener(this, 1);
        rootClickListener = new ViewClickListener(this, 4);
        // The first full bind sets 0x8000, which attaches every listener and reads every getter.
        invalidateAll();
    }

    /**
     * Maps each notifyModel property id to its dirty bit: 64 to 0x8 (isOfflineMode), 52 to 0x10
     * (canShowPermissionHint), 22 to 0x20 (isShowNames), 20 to 0x40 (isShowHolidays), 74 to 0x80
     * (getBackupInterval), 47 to 0x100 (getMaxItems), 42 to 0x200 (getSortField), 25 to 0x400
     * (isShowBirthdays), 45 to 0x800 (getFilterField), 21 to 0x1000 (isShowWeather), 2 to 0x2000
     * (isDailyReminder) and 46 to 0x4000 (getExportFormat). Id 0 means every property changed and
     * is treated like replacing the model. Returning false tells the framework the change needs no
     * rebind.
     */
    private boolean onChangeModel(MiscPrefsPresenter model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 64) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 52) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 74) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 47) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 45) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Any other id returns false, so onFieldChange reports no change and no rebind follows.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: every mask in executeBindings includes 0x8000, so earlier
            // bits add nothing.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * @return true if variables were invalidated
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the model registered by setNotifyModel.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MiscPrefsPresenter) obj, fieldId);
            default :
                return false;
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch (callbackId) {
            // Callback 1 (firstContainer) calls openSystemSettings. Each branch skips its call
            // when the variable it needs is null.
            case 1 :

                // localize variables for thread safety
                // moTitleMediator
                MiscPrefsPresenter moTitleMediator = notifyModel;
                // null != moTitleMediator
                boolean moTitleMediatorJavaLangObjectNull = false;

                moTitleMediatorJavaLangObjectNull = (moTitleMediator) != (null);
                if (moTitleMediatorJavaLangObjectNull) {
                    moTitleMediator.openSystemSettings();
                }
                break;
            // Callback 2 (secondContainer) calls requestIgnoreBatteryOptimization on the model.
            case 2 :

                // localize variables for thread safety
                // moTitleMediator != null
                boolean moTitleMediatorJavaLangObjectNull1 = false;
                // moTitleMediator
                MiscPrefsPresenter moTitleMediator1 = notifyModel;

                moTitleMediatorJavaLangObjectNull1 = (moTitleMediator1) != (null);
                if (moTitleMediatorJavaLangObjectNull1) {
                    moTitleMediator1.requestIgnoreBatteryOptimization();
                }
                break;
            // Callback 3 (actionText) uses timeModel rather than the model to open channel
            // settings.
            case 3 :

                // localize variables for thread safety
                // timeModel != null
                boolean timeModelJavaLangObjectNull = false;
                // timeModel
                NotifyCreator timeModel1 = timeModel;

                timeModelJavaLangObjectNull = (timeModel1) != (null);
                if (timeModelJavaLangObjectNull) {
                    timeModel1.openChannelSettings();
                }
                break;
            // Callback 4 (firstLabel) calls show on prefsModel.
            case 4 :

                // localize variables for thread safety
                // prefsModel
                TimePickerLauncher prefsModel_1 = prefsModel;
                // prefsModel != null
                boolean prefsModelJavaLangObjectNull_1 = false;

                prefsModelJavaLangObjectNull_1 = (prefsModel_1) != (null);
                if (prefsModelJavaLangObjectNull_1) {
                    prefsModel_1.show();
                }
                break;
        }
    }

    @Override
    public void setTimeModel(NotifyCreator timeModel) {
        // timeModel and prefsModel are read only at click time. Their bits 0x4 and 0x2 fall
        // outside every mask in executeBindings, so setting either one triggers a pass that
        // changes no view.
        this.timeModel = timeModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setPrefsModel(TimePickerLauncher prefsModel) {
        // Like timeModel, this is stored only for callback 4.
        this.prefsModel = prefsModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setNotifyModel(MiscPrefsPresenter notifyModel) {
        // Moves the property listener from the previous model to this one, so only the current
        // model's changes reach onChangeModel.
        updateRegistration(0, notifyModel);
        this.notifyModel = notifyModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes made during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety

        // moTitleMediator.getSortField()
        String moTitleMediatorFirstText = null;
        // moTitleMediator.getExportFormat()
        String moTitleMediatorFirstValue = null;
        // moTitleMediator.getFilterField()
        String moTitleMediatorSecondValue = null;
        // moTitleMediator.isOfflineMode()
        boolean moTitleMediatorIsOfflineMode = false;
        // moTitleMediator.isShowBirthdays()
        boolean moTitleMediatorIsSortVisible = false;
        // moTitleMediator
        MiscPrefsPresenter moTitleMediator = notifyModel;
        // moTitleMediator.getBackupInterval()
        int moTitleMediatorBackupInterval = 0;
        // moTitleMediator.canShowPermissionHint()
        boolean moTitleMediatorIsBusy = false;
        // moTitleMediator.isShowNames()
        boolean moTitleMediatorIsWeeklyMode = false;
        // moTitleMediator.getBackupInterval() == 2
        boolean moTitleMediatorBackupInterval1 = false;
        // moTitleMediator.isShowHolidays()
        boolean moTitleMediatorIsMonthlyMode = false;
        // moTitleMediator.getMaxItems()
        int moTitleMediatorMaxCountValue = 0;
        // moTitleMediator.isShowWeather()
        boolean moTitleMediatorIsSoundEnabled = false;
        // moTitleMediator.isDailyReminder()
        boolean moTitleMediatorIsReminderEnabled = false;

        // 0xFFF9 is every bit except prefsModel (0x2) and timeModel (0x4). Each getter below runs
        // only when its property bit, the model bit 0x1 or the full bit 0x8000 is set. With a null
        // model, the strings stay null, the booleans false and the ints 0.
        if ((dirtyFlags & 0xFFF9L) != 0) {


            // Example: a change on property 46 sets 0x4000. That hits 0xFFF9 and this 0xC001 mask
            // but no other read mask, so only getExportFormat is called and only secondInput is
            // rewritten.
            if ((dirtyFlags & 0xC001L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.getExportFormat()
                    moTitleMediatorFirstValue = moTitleMediator.getExportFormat();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.getFilterField()
                    moTitleMediatorSecondValue = moTitleMediator.getFilterField();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.isShowWeather()
                    moTitleMediatorIsSoundEnabled = moTitleMediator.isShowWeather();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.isShowHolidays()
                    moTitleMediatorIsMonthlyMode = moTitleMediator.isShowHolidays();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.isOfflineMode()
                    moTitleMediatorIsOfflineMode = moTitleMediator.isOfflineMode();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.getSortField()
                    moTitleMediatorFirstText = moTitleMediator.getSortField();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.getBackupInterval()
                    moTitleMediatorBackupInterval = moTitleMediator.getBackupInterval();
                }


                // read moTitleMediator.getBackupInterval() == 2
                moTitleMediatorBackupInterval1 = (moTitleMediatorBackupInterval) == (2);
            }
            if ((dirtyFlags & 0x8021L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.isShowNames()
                    moTitleMediatorIsWeeklyMode = moTitleMediator.isShowNames();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.isShowBirthdays()
                    moTitleMediatorIsSortVisible = moTitleMediator.isShowBirthdays();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.canShowPermissionHint()
                    moTitleMediatorIsBusy = moTitleMediator.canShowPermissionHint();
                }
            }
            if ((dirtyFlags & 0xA001L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.isDailyReminder()
                    moTitleMediatorIsReminderEnabled = moTitleMediator.isDailyReminder();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {

                if (moTitleMediator != null) {
                    // read moTitleMediator.getMaxItems()
                    moTitleMediatorMaxCountValue = moTitleMediator.getMaxItems();
                }
            }
        }
        // Each write block uses the same mask as its read, so a view changes only when its source
        // value was read this pass.
        if ((dirtyFlags & 0x8201L) != 0) {

            TextViewBindingAdapter.setText(this.firstLabel, moTitleMediatorFirstText);
        }
        // Runs only on a full refresh: it attaches the click and two-way listeners and sets the
        // visibilities that depend on nothing in the model.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.firstLabel.setOnClickListener(this.rootClickListener);
            // The inverse listener goes in the last slot, so it fires as the text changes.
            // TextViewBindingAdapter.setText skips text equal to what is shown, so writing the
            // model's value back does not keep re-triggering it.
            TextViewBindingAdapter.setTextWatcher(this.firstLabel
                    , null
                    , null
                    , null
                    , this.getNotifyCheck);
            TextViewBindingAdapter.setTextWatcher(this.firstInput
                    , null
                    , null
                    , null
                    , this.getRepeatCheck);
            TextViewBindingAdapter.setTextWatcher(this.secondInput
                    , null
                    , null
                    , null
                    , this.detailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput
                    , null
                    , null
                    , null
                    , this.categoryWatcher);
            // The two containers take callbacks 1 and 2; their visibility comes separately from
            // isOfflineMode and canShowPermissionHint.
            this.firstContainer.setOnClickListener(this.saveClickListener);
            this.secondContainer.setOnClickListener(this.cancelClickListener);
            // CompoundButtonBindingAdapter.setChecked changes a box only when its state differs,
            // so these listeners are not fired again by an unchanged model value.
            CompoundButtonBindingAdapter.setListeners(this.notifyCheck
                    , null
                    , this.firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.repeatCheck
                    , null
                    , this.getMonthlyCheck);
            // LocaleHelper.isRussian() is read only here, so later partial passes never recompute
            // notifyLayout's visibility.
            this.notifyLayout.setVisibility(VisibilityUtils.visibilityOf(LocaleHelper.isRussian()));
            CompoundButtonBindingAdapter.setListeners(this.soundCheck
                    , null
                    , this.getSortSpinner);
            CompoundButtonBindingAdapter.setListeners(this.reminderCheck
                    , null
                    , this.fourthCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.weeklyCheck
                    , null
                    , this.fifthCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.monthlyCheck
                    , null
                    , this.sixthCheckListener);
            this.actionText.setOnClickListener(this.actionClickListener);
            // Visibility comes from SDK_INT >= 26 and is applied to actionText, the view whose
            // click opens channel settings through timeModel.
            this.actionText.setVisibility(VisibilityUtils.visibilityOf(Build.VERSION.SDK_INT >= 26));
            // A selection change calls spinnerListener, which writes the new position back as the
            // backup interval.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.sortSpinner
                    , null
                    , null
                    , this.spinnerListener);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, moTitleMediatorSecondValue);
        }
        if ((dirtyFlags & 0xC001L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, moTitleMediatorFirstValue);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            // The int from getMaxItems goes in through ViewBindings.setIntText; categoryWatcher
            // reads it back with getEditTextValue.
            ViewBindings.setIntText(this.thirdInput, moTitleMediatorMaxCountValue);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // Visibility computed by VisibilityUtils.visibilityOf from isOfflineMode, and for
            // secondContainer below from canShowPermissionHint.
            this.firstContainer.setVisibility(VisibilityUtils.visibilityOf(moTitleMediatorIsOfflineMode));
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            this.secondContainer.setVisibility(VisibilityUtils.visibilityOf(moTitleMediatorIsBusy));
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            // isShowHolidays drives two check boxes and monthlyLayout's visibility, so both boxes
            // always show the same state after a pass.
            CompoundButtonBindingAdapter.setChecked(this.notifyCheck, moTitleMediatorIsMonthlyMode);
            CompoundButtonBindingAdapter.setChecked(this.monthlyCheck, moTitleMediatorIsMonthlyMode);
            this.monthlyLayout.setVisibility(VisibilityUtils.visibilityOf(moTitleMediatorIsMonthlyMode));
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.repeatCheck, moTitleMediatorIsSortVisible);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            // isShowWeather both checks soundCheck and decides soundLayout's visibility.
            CompoundButtonBindingAdapter.setChecked(this.soundCheck, moTitleMediatorIsSoundEnabled);
            this.soundLayout.setVisibility(VisibilityUtils.visibilityOf(moTitleMediatorIsSoundEnabled));
        }
        if ((dirtyFlags & 0xA001L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.reminderCheck, moTitleMediatorIsReminderEnabled);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.weeklyCheck, moTitleMediatorIsWeeklyMode);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            // The interval is used directly as the spinner position. Example: interval 2 selects
            // position 2, and sortLayout's visibility is computed from true.
            AdapterViewBindingAdapter.setSelection(this.sortSpinner, moTitleMediatorBackupInterval);
            this.sortLayout.setVisibility(VisibilityUtils.visibilityOf(moTitleMediatorBackupInterval1));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including prefsModel's or timeModel's, is still waiting for
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
