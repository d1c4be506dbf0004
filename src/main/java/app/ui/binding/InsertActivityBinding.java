/*
 * Binds an entry form to an InsertViewModel in both directions; the form holds name fields, phone,
 * email, notes, a photo, year and reminder check boxes and a spinner. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, then pushes just the affected view-model values into the check boxes, text
 * inputs, spinner, avatar, title color and three included child bindings. Inverse listeners are
 * attached on the first full pass and copy widget edits back into the view model's observable
 * fields, whose callbacks mark the matching bits again. Clicks on the three icons reach onClick,
 * which calls the view model.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import birthdays.insert.InsertViewModel;
import callback.ViewClickListener;
import ru.ixmevia.birthdays.R;
import ui.DatePickerLauncher;
import ui.DateTimePickerLauncher;
import ui.ViewBindings;

/**
 * Each observable slot from 0 to 11 has one on...Change handler and one dirty bit. The inherited
 * widget and child-binding fields are filled by the private constructor from the mapped view
 * array.
 */
public class InsertActivityBinding extends BirthdayFormBinding implements ViewClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Inverse listeners copy a widget's current state into the view model. They are assigned in
     * the constructor and attached only during a pass that has bit 0x20000 set.
     */
    private InverseBindingListener checkFirstListener;
    private InverseBindingListener checkSecondListener;
    private InverseBindingListener checkThirdListener;
    /**
     * Each one wraps this binding with a callback id of 1, 2 or 3, so a click arrives at onClick
     * with that id.
     */
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerTwo;
    /**
     * Included binding from slot 19. It receives the view model and is invalidated, executed and
     * checked for pending work together with contentBinding and appBarBinding.
     */
    private final EditTextBaseBinding dateBinding;
    /**
     * Bit map of pending work. Bits 0x1 to 0x800 follow local slots 0 to 11. 0x1000 marks the
     * category model, 0x2000 the priority model and 0x4000 the selected position. 0x8000 and
     * 0x10000 mark view-model property ids 48 and 17, and 0x20000 marks a full rebind. Every read
     * and write holds the lock on this, so bits set while executeBindings runs are not lost.
     */
    private long mDirtyFlags;
    private InverseBindingListener sortSpinnerListener;
    private InverseBindingListener nameInputListener;
    private InverseBindingListener surnameInputListener;
    private InverseBindingListener noteInputListener;
    private InverseBindingListener dateInputListener;
    private InverseBindingListener phoneInputListener;
    private InverseBindingListener emailInputListener;
    private final LinearLayout topLayout;
    private final LinearLayout bottomLayout;
    private final TextView titleText;

    static {
        // The layout yields 21 mapped views. Index 1 holds three included layouts, whose bindings
        // fill slots 18, 19 and 20 of the array passed to the constructor.
        IncludedLayouts includes = new IncludedLayouts(21);
        sIncludes = includes;
        includes.setIncludes(1, new String[] {"include_insert_activity_date_fixed", "include_insert_activity_date_move", "include_insert_activity_date_death"}, new int[] {18, 19, 20}, new int[] {R.layout.include_insert_activity_date_fixed, R.layout.include_insert_activity_date_move, R.layout.include_insert_activity_date_death});
        sViewsWithIds = (SparseIntArray) null;
    }

    public InsertActivityBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 4 (the included SwitchItemBinding) reacts only to field id 0, the whole-object change,
     * which sets bit 0x10. Returning true tells the base class to schedule a rebind.
     */
    private boolean onDeathDateChange(SwitchItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 (the included ReminderBaseBinding) works the same way and sets bit 0x100.
     */
    private boolean onFixedDateChange(ReminderBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100;
                return true;
            }
        }
        return false;
    }

    /**
     * The view model itself is slot 2. A whole-object change sets 0x4, which refreshes every value
     * read from the model. Property id 48 sets 0x8000, which re-reads getPhoto for the avatar.
     * Property id 17 sets 0x10000, which re-reads hasNoYear for checkThird. Any other id returns
     * false, so no rebind follows.
     */
    private boolean onViewModelChange(InsertViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                return true;
            }
        }
        if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000;
                return true;
            }
        }
        if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3: bit 0x8 makes the next pass re-read reminderEnabled and recheck checkFirst.
     */
    private boolean onReminderEnabledChange(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1: bit 0x2 makes the next pass re-read yearKnown and recheck checkSecond.
     */
    private boolean onYearKnownChange(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11: bit 0x800 re-reads phone, which fills nameInput and is also passed to
     * setVisibleIfEnabled for bottomLayout.
     */
    private boolean onPhoneChange(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7: bit 0x80 re-reads email into surnameInput.
     */
    private boolean onEmailChange(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0: bit 0x1 re-reads photoUri. That value fills noteInput and decides the title color.
     */
    private boolean onPhotoUriChange(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10: bit 0x400 re-reads patronymic into dateInput.
     */
    private boolean onPatronymicChange(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6: bit 0x40 re-reads firstName into phoneInput.
     */
    private boolean onFirstNameChange(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9: bit 0x200 re-reads notes into emailInput.
     */
    private boolean onNotesChange(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5: bit 0x20 re-reads selectedIndex and moves sortSpinner to that position.
     */
    private boolean onSelectedIndexChange(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20000;
        }

        this.contentBinding.invalidateAll();
        this.dateBinding.invalidateAll();
        this.appBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onPhotoUriChange((ObservableField) object, fieldId);
            case 1:
                return this.onYearKnownChange((ObservableBoolean) object, fieldId);
            case 2:
                return this.onViewModelChange((InsertViewModel) object, fieldId);
            case 3:
                return this.onReminderEnabledChange((ObservableBoolean) object, fieldId);
            case 4:
                return this.onDeathDateChange((SwitchItemBinding) object, fieldId);
            case 5:
                return this.onSelectedIndexChange((ObservableInt) object, fieldId);
            case 6:
                return this.onFirstNameChange((ObservableField) object, fieldId);
            case 7:
                return this.onEmailChange((ObservableField) object, fieldId);
            case 8:
                return this.onFixedDateChange((ReminderBaseBinding) object, fieldId);
            case 9:
                return this.onNotesChange((ObservableField) object, fieldId);
            case 10:
                return this.onPatronymicChange((ObservableField) object, fieldId);
            case 11:
                return this.onPhoneChange((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000;
        }

        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setCategoryModel(DatePickerLauncher categoryModel) {
        this.categoryModel = categoryModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId == 3) {
                    InsertViewModel viewModel = this.themeModel;
                    if (viewModel != null) {
                        viewModel.onPhotoClick(view);
                    }
                }
            } else {
                InsertViewModel viewModel = this.themeModel;
                if (viewModel != null) {
                    viewModel.onPhotoClick(view);
                }
            }
        } else {
            InsertViewModel viewModel = this.themeModel;
            if (viewModel != null) {
                viewModel.onPhotoClick(view);
            }
        }
    }

    @Override
    public void setPriorityModel(DateTimePickerLauncher priorityModel) {
        this.priorityModel = priorityModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setThemeModel(InsertViewModel themeModel) {
        this.updateRegistration(2, themeModel);
        this.themeModel = themeModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DatePickerLauncher categoryModel = this.categoryModel;
        InsertViewModel viewModel = this.themeModel;
        DateTimePickerLauncher priorityModel = this.priorityModel;
        int titleColor = this.selectedPosition;
        boolean yearKnown;
        int selectedIndex;
        String notes;
        boolean photoUriEmpty;
        String firstName;
        boolean reminderEnabled;
        boolean noYear;
        String email;
        byte[] photo;
        String photoUri;
        String patronymic;
        String phone;
        // 0x3ceef covers every bit that needs reads from the view model. If only 0x10, 0x100,
        // 0x1000 or 0x2000 is set, all reads are skipped.
        if ((dirtyFlags & 0x3ceefL) != 0L) {
            // The title color depends on photoUri. A full rebind, a new position, a new view model
            // or a photoUri change therefore all re-read it.
            long photoUriFlags = dirtyFlags & 0x24005L;
            if (photoUriFlags != 0L) {
                ObservableField photoUriField;
                if (viewModel != null) {
                    photoUriField = viewModel.photoUri;
                } else {
                    photoUriField = null;
                }

                this.updateRegistration(0, photoUriField);
                if (photoUriField != null) {
                    photoUri = (String) photoUriField.get();
                } else {
                    photoUri = null;
                }

                // TextUtils.isEmpty treats null as empty, so a missing view model or missing field
                // also gives the warning color.
                photoUriEmpty = TextUtils.isEmpty(photoUri);
                if (photoUriFlags != 0L) {
                    // remember which branch of the title color expression was taken
                    dirtyFlags |= photoUriEmpty ? 0x80000L : 0x40000L;
                }
            } else {
                photoUri = null;
                photoUriEmpty = false;
            }

            if ((dirtyFlags & 0x20006L) != 0L) {
                ObservableBoolean yearKnownField;
                if (viewModel != null) {
                    yearKnownField = viewModel.yearKnown;
                } else {
                    yearKnownField = null;
                }

                this.updateRegistration(1, yearKnownField);
                if (yearKnownField != null) {
                    yearKnown = yearKnownField.get();
                } else {
                    yearKnown = false;
                }
            } else {
                yearKnown = false;
            }

            if ((dirtyFlags & 0x2000cL) != 0L) {
                ObservableBoolean reminderEnabledField;
                if (viewModel != null) {
                    reminderEnabledField = viewModel.reminderEnabled;
                } else {
                    reminderEnabledField = null;
                }

                this.updateRegistration(3, reminderEnabledField);
                if (reminderEnabledField != null) {
                    reminderEnabled = reminderEnabledField.get();
                } else {
                    reminderEnabled = false;
                }
            } else {
                reminderEnabled = false;
            }

            // getPhoto is a plain getter. It is refreshed only on a full rebind, a new view model
            // or property id 48 (bit 0x8000).
            if ((dirtyFlags & 0x28004L) != 0L && viewModel != null) {
                photo = viewModel.getPhoto();
            } else {
                photo = null;
            }

            if ((dirtyFlags & 0x20024L) != 0L) {
                ObservableInt selectedIndexField;
                if (viewModel != null) {
                    selectedIndexField = viewModel.selectedIndex;
                } else {
                    selectedIndexField = null;
                }

                this.updateRegistration(5, selectedIndexField);
                if (selectedIndexField != null) {
                    selectedIndex = selectedIndexField.get();
                } else {
                    selectedIndex = 0;
                }
            } else {
                selectedIndex = 0;
            }

            if ((dirtyFlags & 0x20044L) != 0L) {
                ObservableField firstNameField;
                if (viewModel != null) {
                    firstNameField = viewModel.firstName;
                } else {
                    firstNameField = null;
                }

                this.updateRegistration(6, firstNameField);
                if (firstNameField != null) {
                    firstName = (String) firstNameField.get();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }

            // hasNoYear is refreshed on property id 17 (bit 0x10000), besides a full rebind or a
            // new model. checkThirdListener writes through setNoYear rather than an observable
            // field.
            if ((dirtyFlags & 0x30004L) != 0L && viewModel != null) {
                noYear = viewModel.hasNoYear();
            } else {
                noYear = false;
            }

            if ((dirtyFlags & 0x20084L) != 0L) {
                ObservableField emailField;
                if (viewModel != null) {
                    emailField = viewModel.email;
                } else {
                    emailField = null;
                }

                this.updateRegistration(7, emailField);
                if (emailField != null) {
                    email = (String) emailField.get();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }

            if ((dirtyFlags & 0x20204L) != 0L) {
                ObservableField notesField;
                if (viewModel != null) {
                    notesField = viewModel.notes;
                } else {
                    notesField = null;
                }

                this.updateRegistration(9, notesField);
                if (notesField != null) {
                    notes = (String) notesField.get();
                } else {
                    notes = null;
                }
            } else {
                notes = null;
            }

            if ((dirtyFlags & 0x20404L) != 0L) {
                ObservableField patronymicField;
                if (viewModel != null) {
                    patronymicField = viewModel.patronymic;
                } else {
                    patronymicField = null;
                }

                this.updateRegistration(10, patronymicField);
                if (patronymicField != null) {
                    patronymic = (String) patronymicField.get();
                } else {
                    patronymic = null;
                }
            } else {
                patronymic = null;
            }

            if ((dirtyFlags & 0x20804L) != 0L) {
                ObservableField phoneField;
                if (viewModel != null) {
                    phoneField = viewModel.phone;
                } else {
                    phoneField = null;
                }

                this.updateRegistration(11, phoneField);
                if (phoneField != null) {
                    phone = (String) phoneField.get();
                } else {
                    phone = null;
                }
            } else {
                phone = null;
            }
        } else {
            photo = null;
            phone = null;
            email = null;
            reminderEnabled = false;
            patronymic = null;
            firstName = null;
            notes = null;
            noYear = false;
            photoUri = null;
            photoUriEmpty = false;
            yearKnown = false;
            selectedIndex = 0;
        }

        long priorityFlags = dirtyFlags & 0x22000L;
        long titleColorFlags = dirtyFlags & 0x24005L;
        if (titleColorFlags != 0L) {
            if (photoUriEmpty) {
                titleColor = getColorFromResource(this.titleText, R.color.colorWarning);
            }
        } else {
            titleColor = 0;
        }

        // checkFirst mirrors reminderEnabled.
        if ((dirtyFlags & 0x2000cL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkFirst, reminderEnabled);
        }

        // Runs on the first pass and after any later invalidateAll. It attaches the inverse and
        // click listeners, and the null before/on/after arguments leave only the change listener
        // in place.
        if ((dirtyFlags & 0x20000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkFirst, null, this.checkFirstListener);
            CompoundButtonBindingAdapter.setListeners(this.checkSecond, null, this.checkSecondListener);
            CompoundButtonBindingAdapter.setListeners(this.checkThird, null, this.checkThirdListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameInputListener);
            TextViewBindingAdapter.setTextWatcher(this.surnameInput, null, null, null, this.surnameInputListener);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.noteInputListener);
            TextViewBindingAdapter.setTextWatcher(this.dateInput, null, null, null, this.dateInputListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneInputListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailInputListener);
            this.iconFirst.setOnClickListener(this.clickListenerOne);
            this.iconSecond.setOnClickListener(this.clickListenerTwo);
            this.iconThird.setOnClickListener(this.clickListenerThree);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.sortSpinner, null, null, this.sortSpinnerListener);
        }

        // checkSecond mirrors yearKnown.
        if ((dirtyFlags & 0x20006L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkSecond, yearKnown);
        }

        if ((dirtyFlags & 0x30004L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkThird, noYear);
        }

        // nameInput is bound both ways to phone, and the same value decides bottomLayout through
        // ViewBindings.setVisibleIfEnabled.
        if ((dirtyFlags & 0x20804L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, phone);
            ViewBindings.setVisibleIfEnabled(this.bottomLayout, phone);
        }

        // The remaining pairs are surnameInput with email, noteInput with photoUri, dateInput with
        // patronymic, phoneInput with firstName and emailInput with notes. Each inverse listener
        // writes back to the same field it is filled from.
        if ((dirtyFlags & 0x20084L) != 0L) {
            TextViewBindingAdapter.setText(this.surnameInput, email);
        }

        // This mask is 0x20005, narrower than the 0x24005 under which photoUri is read. A position
        // change therefore recolors the title without rewriting this text.
        if ((dirtyFlags & 0x20005L) != 0L) {
            TextViewBindingAdapter.setText(this.noteInput, photoUri);
        }

        if ((dirtyFlags & 0x20404L) != 0L) {
            TextViewBindingAdapter.setText(this.dateInput, patronymic);
        }

        if ((dirtyFlags & 0x20044L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, firstName);
        }

        if ((dirtyFlags & 0x20204L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, notes);
        }

        if ((dirtyFlags & 0x28004L) != 0L) {
            ViewBindings.setPhoto(this.avatarImage, photo);
        }

        if (priorityFlags != 0L) {
            this.appBarBinding.setSwitchActions(priorityModel);
        }

        // A new view model or a full rebind hands the model to all three children; appBarBinding
        // receives it through setSwitchState.
        if ((dirtyFlags & 0x20004L) != 0L) {
            this.appBarBinding.setSwitchState(viewModel);
            this.contentBinding.setViewModel(viewModel);
            this.dateBinding.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0x21000L) != 0L) {
            this.contentBinding.setClickHandler(categoryModel);
        }

        if (titleColorFlags != 0L) {
            this.titleText.setTextColor(titleColor);
        }

        // Moving the spinner can fire its selection listener, which writes the position back to
        // selectedIndex. ObservableInt.set notifies only when the value differs, so writing back
        // the same position starts no further pass.
        if ((dirtyFlags & 0x20024L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.sortSpinner, selectedIndex);
        }

        // The children run after receiving this pass's inputs above, so they bind with current
        // values.
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.dateBinding);
        executeBindingsOn(this.appBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.contentBinding.hasPendingBindings() ? true : (this.dateBinding.hasPendingBindings() ? true : (this.appBarBinding.hasPendingBindings() ? true : false));
    }

    /**
     * Takes the views from the mapped array by fixed index and declares 12 observable slots. The
     * listeners are created before the final invalidateAll, because the full pass it schedules
     * attaches them. The setTag(null) calls reset the tags that were used to locate each view.
     */
    private InsertActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 12, (CheckBox) bindings[16], (CheckBox) bindings[17], (CheckBox) bindings[13], (CoordinatorLayout) bindings[0], (EditText) bindings[12], (EditText) bindings[10], (EditText) bindings[8], (EditText) bindings[9], (EditText) bindings[6], (EditText) bindings[11], (ImageView) bindings[5], (SwitchItemBinding) bindings[20], (ReminderBaseBinding) bindings[18], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (Spinner) bindings[15]);
        // Writes checkFirst's state into reminderEnabled. A null view model or null field drops
        // the edit.
        this.checkFirstListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = InsertActivityBinding.this.checkFirst.isChecked();
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    ObservableBoolean field = viewModel.reminderEnabled;
                    if (field != null) {
                        field.set(checked);
                    }
                }
            }
        };
        // Writes checkSecond's state into yearKnown.
        this.checkSecondListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = InsertActivityBinding.this.checkSecond.isChecked();
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    ObservableBoolean field = viewModel.yearKnown;
                    if (field != null) {
                        field.set(checked);
                    }
                }
            }
        };
        // checkThird has no observable field: it calls setNoYear, and the box is refreshed from
        // hasNoYear on property id 17.
        this.checkThirdListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = InsertActivityBinding.this.checkThird.isChecked();
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    viewModel.setNoYear(checked);
                }
            }
        };
        this.nameInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(InsertActivityBinding.this.nameInput);
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.phone;
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        };
        // Writes surnameInput's text into email.
        this.surnameInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(InsertActivityBinding.this.surnameInput);
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.email;
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        };
        // Writes noteInput's text into photoUri. Typing the first character makes photoUri
        // non-empty, and the next pass then recolors the title with selectedPosition.
        this.noteInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(InsertActivityBinding.this.noteInput);
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.photoUri;
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        };
        // Writes dateInput's text into patronymic.
        this.dateInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(InsertActivityBinding.this.dateInput);
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.patronymic;
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        };
        // Writes phoneInput's text into firstName.
        this.phoneInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(InsertActivityBinding.this.phoneInput);
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.firstName;
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        };
        // Writes emailInput's text into notes.
        this.emailInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(InsertActivityBinding.this.emailInput);
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.notes;
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        };
        // Writes the spinner's selected position into selectedIndex.
        this.sortSpinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                int position = InsertActivityBinding.this.sortSpinner.getSelectedItemPosition();
                InsertViewModel viewModel = InsertActivityBinding.this.themeModel;
                if (viewModel != null) {
                    ObservableInt field = viewModel.selectedIndex;
                    if (field != null) {
                        field.set(position);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.checkFirst.setTag((Object) null);
        this.checkSecond.setTag((Object) null);
        this.checkThird.setTag((Object) null);
        this.coordinator.setTag((Object) null);
        this.nameInput.setTag((Object) null);
        this.surnameInput.setTag((Object) null);
        this.noteInput.setTag((Object) null);
        this.dateInput.setTag((Object) null);
        this.phoneInput.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        // Registers the included bindings as children of this binding.
        this.setContainedBinding(this.appBarBinding);
        this.setContainedBinding(this.contentBinding);
        this.iconFirst.setTag((Object) null);
        this.iconSecond.setTag((Object) null);
        this.iconThird.setTag((Object) null);
        // topLayout is slot 1, which holds the three included layouts declared in sIncludes.
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag((Object) null);
        this.dateBinding = (EditTextBaseBinding) bindings[19];
        this.setContainedBinding(this.dateBinding);
        this.bottomLayout = (LinearLayout) bindings[14];
        this.bottomLayout.setTag((Object) null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag((Object) null);
        this.sortSpinner.setTag((Object) null);
        this.setRootTag(view);
        // These ids match the onClick branches: 1 for iconFirst, 2 for iconSecond and 3 for
        // iconThird.
        this.clickListenerTwo = new ViewClickListener(this, 2);
        this.clickListenerThree = new ViewClickListener(this, 3);
        this.clickListenerOne = new ViewClickListener(this, 1);
        // Schedules the first full pass. It also invalidates the three children, so dateBinding
        // must be assigned before this call.
        this.invalidateAll();
    }
}
