/*
 * Screen that creates or edits one row of the self table. onCreate reads a request code and row id
 * from the intent, loads the stored row into a ContactItem when editing, and builds the spinner
 * entries from stored names. It then hands both to an InsertViewModel, which the binding and the
 * two picker launchers share. Saving runs from the menu through the view model to saveSelf, which
 * either stops to ask about linked contacts or writes the row, then returns id, date type and
 * request code to the caller. Photo changes come from the picker, the camera or a delete
 * confirmation and end up in the view model.
 */
package ru.ixmevia.birthdays;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.adapters.TitledArrayAdapter;
import main.BaseActivity;
import app.ui.binding.BirthdayFormBinding;
import contacts.ContactsLookup;
import app.database.ExternalSqliteHelper;
import app.dialogs.AlertDialogFragment;
import dropdown.DropdownItem;
import birthdays.insert.InsertViewModel;
import app.log.AppLogger;
import app.birthdays.model.ContactItem;
import app.birthdays.model.PersonName;
import app.birthdays.model.PersonRecord;
import app.notifications.NotificationLauncher;
import app.prefs.AppSettings;
import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.NamesRepository;
import app.birthdays.sql.SqlQueries;
import ui.DatePickerLauncher;
import ui.DateTimePickerLauncher;
import app.util2.BitmapUtil;
import app.util2.BrowserUtils;
import app.util2.ImagePicker;
import app.util2.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

public class InsertActivity extends BaseActivity {
    /**
     * 100 means insert a new row and 101 means edit the row in rowId. Set in onCreate and read
     * again by saveSelf to choose between insert and update.
     */
    private int requestCode;
    /**
     * Row of the self table, where 0 means none. A successful insert replaces it with the new row
     * id, which is then returned in the result intent.
     */
    private long rowId;
    /**
     * Read once in onCreate and passed to the image picker, the snackbar and the binding.
     */
    private int themeColor;

    private ImagePicker imageHandler;
    private BirthdayFormBinding binding;

    /**
     * Record behind the form. It is replaced by the cursor-loaded item when editing and passed the
     * open database before each write.
     */
    private ContactItem formModel;
    /**
     * Dropdown entries shared by the spinner adapter and the view model.
     */
    private List contactItems;
    private InsertViewModel presenter;
    /**
     * True only for request code 101 with a positive row id. It is fixed in onCreate and gates
     * both loading the row and the linked-contacts check.
     */
    private boolean hasSavedRow;

    /**
     * Runs on the positive answer of the linked-contacts dialog, passing the current row id
     * narrowed to int to the linked-contacts queries.
     */
    private void removeImage() {
        SqlQueries.LinkedContactsQueries.saveLink(this, (int) rowId);
    }

    /**
     * Asks before clearing the photo; when the view model's birthday has no photo, no dialog is
     * shown. The answer is handled in onDeleteImageDialogClick.
     */
    private void showDeleteImageDialog() {
        if (!presenter.birthday.hasPhoto()) {
            return;
        }
        AlertDialogFragment.createNegative(deleteImageListener)
                .setTitle(getResources().getString(R.string.warning))
                .setMessage(getResources().getString(R.string.DelSelfImageMsg))
                .setPositiveText(getResources().getString(R.string.yes))
                .setNegativeText(getResources().getString(R.string.no))
                .show(getSupportFragmentManager(), "DLG_DELIMAGE");
    }

    /**
     * Returns true after showing the dialog, which makes saveSelf stop without writing. Linked
     * contacts are looked up only for a saved row whose date type is a birthday type. An empty or
     * null result returns false and lets the save go on.
     */
    private boolean showDeleteLinkedContactsDialog() {
        String queriesList = hasSavedRow && hasLinkedContacts() ?
                ContactsLookup.getLinkedContacts(this, (int) rowId) : "";
        if (TextUtils.isEmpty(queriesList)) {
            return false;
        }

        AlertDialogFragment.createPositive(deleteContactsListener)
                .setTitle(getResources().getString(R.string.warning))
                .setMessage(getResources().getString(R.string.dialogDelLinkedContacts_Msg))
                .setPositiveText(getResources().getString(R.string.yes))
                .setNegativeText(getResources().getString(R.string.no))
                .show(getSupportFragmentManager(), "DLG_DELLINKEDCONTACTS");
        return true;
    }

    /**
     * Returns the date_type extra, or null when the intent or the extra is missing.
     */
    public static String getDateType(Intent intent) {
        String result = null;
        if (intent != null) {
            result = intent.getStringExtra("date_type");
        }
        return result;
    }

    /**
     * Returns the long id extra only when it is positive. A null intent, a missing extra or a
     * value of zero or below all give 0.
     */
    public static long getIdExtra(Intent intent) {
        long result = 0;
        if (intent != null) {
            result = intent.getLongExtra("id", 0);
            if (result > 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Reads formModel's date type, so it must not run before loadSelfRecord has set formModel.
     */
    private boolean hasLinkedContacts() {
        return PersonRecord.isBirthdayType(this, formModel.getDateType());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationLauncher.launchClosable(this, R.string.title_activity_insert);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insert);

        themeColor = AppSettings.getInstance().getThemeColor(this);

        imageHandler = new ImagePicker(this, binding.coordinator.getId(), themeColor);
        imageHandler.setCallback(this::onImageSelected);

        // Defaults are insert mode with no row. A missing requestCode extra keeps 100 and a
        // missing id extra keeps 0.
        requestCode = 100;
        rowId = 0;
        Intent intent = getIntent();

        if (intent != null) {
            requestCode = getIntent().getIntExtra("requestCode", 100);
            rowId = getIntent().getIntExtra("id", 0);
        }

        // 101 opens an existing record for editing
        hasSavedRow = requestCode == 101 && rowId > 0;
        // The record and the dropdown list must both exist before the view model is built from
        // them. loadContacts also needs the binding set above, because it fills the spinner.
        loadSelfRecord();
        loadContacts();

        presenter = new InsertViewModel(this, formModel, contactItems);
        binding.setThemeModel(presenter);
        // The date and date-time picker launchers report back to the same view model that backs
        // the form.
        binding.setCategoryModel(new DatePickerLauncher(getSupportFragmentManager(), presenter));
        binding.setPriorityModel(new DateTimePickerLauncher(getSupportFragmentManager(), presenter));
        binding.setPosition(themeColor);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_insert, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSave) {
            onSaveClicked();
        }
        else if (item.getItemId() == R.id.menuHelp) {
            // Opens the help site at the add-self anchor.
            BrowserUtils.openSite(this, "#add-self");
        }

        // Save and help fall through to the base handler as well, which also gets every other
        // item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The view model saves the form input first, so the check and the writes below see the current
     * values.
     */
    private void onSaveClicked() {
        presenter.save();

        // When the view model reports no photo, a short message appears and nothing is written.
        if (presenter.hasNoPhoto()) {
            new SnackbarHelper(this, R.id.coordinatorlayout, themeColor)
                    .showShort(getResources().getString(R.string.checkNam_Insert));
            return;
        }

        // A false result keeps the activity open. That happens while the linked-contacts dialog is
        // shown, when the database does not open or when the row is not written.
        if (saveSelf()) {
            Intent returnIntent = new Intent();

            // After an insert, rowId holds the new row id, so a new record is returned as well.
            // With no row, the result carries no extras.
            if (rowId > 0) {
                returnIntent.putExtra("id", rowId);
                returnIntent.putExtra("date_type", formModel.getDateType());
                returnIntent.putExtra("requestCode", requestCode);
            }
            setResult(RESULT_OK, returnIntent);
            closeActivity();
        }
    }

    /**
     * Helper and database are closed by try-with-resources on every path. Besides the write cases,
     * true is also returned when the request code is not 100 and there is no row to update, since
     * neither branch runs.
     */
    private boolean saveSelf() {
        if (showDeleteLinkedContactsDialog()) {
            return false;
        }

        try (ExternalSqliteHelper helper = BirthdaysDatabase.openWritable(this)) {
            try (SQLiteDatabase writableDatabase = helper.openDatabase()) {
                if (writableDatabase == null) {
                    return false;
                }

                AppLogger log = AppLogger.getInstance();

                // Called with the open database before the content values are built for either
                // write.
                formModel.refresh(writableDatabase);

                if (requestCode == 100) {
                    try {
                        // insertOrThrow raises SQLException instead of returning -1, so rowId only
                        // receives an id from a completed insert.
                        rowId = writableDatabase.insertOrThrow("self",
                                SqlQueries.SelfQueries.columns, formModel.toContentValues());
                    } catch (SQLException eTxt) {
                        log.logError(eTxt, "InsertActivity.saveData::insert");
                        return false;
                    }
                } else if (rowId > 0) {
                    try {
                        // Updates by primary key. The returned row count is not read, so only an
                        // exception makes this branch return false.
                        writableDatabase.update("self", formModel.toContentValues(), "_id=?",
                                new String[]{String.valueOf(rowId)});
                    } catch (Exception err) {
                        log.logError(err, "InsertActivity.saveData::update");
                        return false;
                    }
                }

                // Insert and update errors are logged and return false above, so the screen stays
                // open with what was entered.
                return true;
            }
        }
    }

    /**
     * Positive clears the photo in the view model and negative only dismisses; any other button
     * value does nothing.
     */
    private void onDeleteImageDialogClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE -> {
                presenter.setPhoto(null);
            }
            case DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss();
            }
        }
    }

    private void onDeleteContactsDialogClick(DialogInterface dialog, int which) {
        switch (which) {
            // Positive runs removeImage and negative dismisses; neither branch calls saveSelf
            // again.
            case DialogInterface.BUTTON_POSITIVE -> removeImage();

            case DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss();
            }
        }
    }

    /**
     * Field initializers run at construction, so both listeners exist before any dialog can be
     * shown.
     */
    private final DialogInterface.OnClickListener deleteImageListener = (dialog, which) ->
            onDeleteImageDialogClick(dialog, which);

    private final DialogInterface.OnClickListener deleteContactsListener = (dialog, which) ->
            onDeleteContactsDialogClick(dialog, which);

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Forces both items into the action bar instead of the overflow menu.
        menu.findItem(R.id.menuSave).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.menuHelp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Always leaves formModel non-null. It starts as an empty ContactItem and is replaced only
     * when editing and the cursor has a first row.
     */
    private void loadSelfRecord() {
        formModel = new ContactItem(this);

        // Если это редактирование -> заполнение себя
        if (hasSavedRow) {
            try (ExternalSqliteHelper helper = BirthdaysDatabase.openReadOnly(this);
                 Cursor cursor = helper.query("self",
                         new String[]{SqlQueries.SelfQueries.columns},
                         String.format("%s = %s", "_id", rowId),
                         null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    formModel = new ContactItem(this, cursor);
                }
            }
        }
    }

    /**
     * Builds one dropdown entry per stored name, keyed by its group index, plus a trailing
     * empty-value entry keyed 0. The capacity allows for that extra entry, so three names give
     * four entries.
     */
    private void loadContacts() {
        List<PersonName> names = NamesRepository.loadAllNames(this);
        contactItems = new ArrayList(names.size() + 1);

        for (PersonName contact : names) {
            contactItems.add(new DropdownItem(contact.getGroupIndex(), contact.getNameHtml()));
        }
        contactItems.add(new DropdownItem(0, getResources().getString(R.string.emptyValueDialogSimple)));

        TitledArrayAdapter adapter = new TitledArrayAdapter(this, contactItems);
        binding.sortSpinner.setAdapter(adapter);
    }

    /**
     * Ignores a null Uri and any image that fails to decode. Otherwise the bitmap is converted to
     * bytes and stored as the photo.
     */
    private void onImageSelected(Uri selectedImage) {
        if (selectedImage == null) {
            return;
        }

        Bitmap selectedBitmap = BitmapUtil.loadBitmap(this, selectedImage);
        if (selectedBitmap == null) {
            return;
        }

        presenter.setPhoto(BitmapUtil.toByteArray(selectedBitmap));
    }

    /**
     * Shared click handler for the photo controls. The crop button opens the picker and the delete
     * button asks first, while both the camera button and the photo itself start the camera.
     */
    public void onClickChangeImagePhoto(View v) {
        final int id = v.getId();
        if (id == R.id.iv_btnCropImage) {
            imageHandler.pickImage();
        } else if (id == R.id.iv_btnDelImage) {
            showDeleteImageDialog();
        } else if (id == R.id.iv_btnCameraImage || id == R.id.imagePhoto) {
            imageHandler.launchCamera();
        }
    }
}
