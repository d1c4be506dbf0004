/*
 * Declares an abstract view binding for a birthday entry form. It holds final references to three
 * check boxes with three icons, six EditText inputs, a spinner, an avatar image, the coordinator
 * and two nested bindings (SwitchItemBinding and ReminderBaseBinding). It also declares four
 * bindable variables with abstract setters for a concrete subclass to implement. The constructor
 * only stores the views it is given; the protected variables start as null or 0, and nothing here
 * assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import birthdays.insert.InsertViewModel;
import ui.DatePickerLauncher;
import ui.DateTimePickerLauncher;

public abstract class BirthdayFormBinding extends ViewDataBinding {



    @NonNull
    public final app.ui.binding.SwitchItemBinding appBarBinding;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CheckBox checkFirst;
    @NonNull
    public final CheckBox checkSecond;
    @NonNull
    public final CheckBox checkThird;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final EditText dateInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final ReminderBaseBinding contentBinding;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final Spinner sortSpinner;
    @NonNull
    public final EditText surnameInput;
    /**
     * Nullable, like the two fields after it, so any code that reads these variables has to handle
     * the unset case.
     */
    @Nullable
    protected DatePickerLauncher categoryModel;
    @Nullable
    protected DateTimePickerLauncher priorityModel;
    @Nullable
    protected InsertViewModel themeModel;
    /**
     * A primitive, so it reads 0 until assigned rather than null.
     */
    protected int selectedPosition;
    

    /**
     * The parameter order differs from the field order above, so a subclass must pass the views in
     * exactly this order. The six EditText arguments share one type, so a swapped pair would still
     * compile.
     */
    protected BirthdayFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkFirst
        , CheckBox checkSecond
        , CheckBox checkThird
        , CoordinatorLayout coordinator
        , EditText nameInput
        , EditText surnameInput
        , EditText noteInput
        , EditText dateInput
        , EditText phoneInput
        , EditText emailInput
        , ImageView avatarImage
        , app.ui.binding.SwitchItemBinding appBarBinding
        , app.ui.binding.ReminderBaseBinding contentBinding
        , ImageView iconFirst
        , ImageView iconSecond
        , ImageView iconThird
        , Spinner sortSpinner
    ) {
            // Must run first: ViewDataBinding keeps the root and sizes its observer slots from
            // _localFieldCount before any field is used.
            super(_bindingComponent, _root, _localFieldCount);
        this.checkFirst = checkFirst;
        this.checkSecond = checkSecond;
        this.checkThird = checkThird;
        this.coordinator = coordinator;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.noteInput = noteInput;
        this.dateInput = dateInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.avatarImage = avatarImage;
        this.appBarBinding = appBarBinding;
        this.contentBinding = contentBinding;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.sortSpinner = sortSpinner;
    }

    
    /**
     * Each setter is abstract, so the concrete subclass decides how the value is stored and which
     * views rebind.
     */
    public abstract void setCategoryModel(@Nullable DatePickerLauncher categoryModel);
    
    public abstract void setPriorityModel(@Nullable DateTimePickerLauncher priorityModel);
    
    public abstract void setThemeModel(@Nullable InsertViewModel themeModel);
    
    public abstract void setPosition(int position);
    
}
