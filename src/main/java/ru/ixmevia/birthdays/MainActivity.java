/*
 * Runs the app's main screen: a swipeable set of list pages with tabs, a side drawer, a floating
 * action button with two child buttons, search, database backup and restore, and purchase
 * restoring. onCreate builds the settings, snackbar helper and activity launchers first, then the
 * pager, drawer and header, and then runs startup checks. Each launcher sends its result back to a
 * handle… method, and list changes reach the attached fragments through notifyFragments. The page
 * type the adapter reports for the current position decides which FAB mode, menu items and
 * contact-update checks apply. The static isUpdatingData flag blocks a second contacts-fill task
 * while one is running.
 */
package ru.ixmevia.birthdays;

import android.Manifest;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import main.BaseActivity;
import main.MainActivityCallback;
import main.MainActivityListener;

import accounts.AccountChooser;
import app.ads.admob.BannerAd;
import app.alarm.AlarmScheduler;
import app.avatar.FabAnimator;
import app.async.AsyncExecutor;
import backup.BackupController;
import billing.BillingManager;
import billing.ProductCatalog;
import billing.PurchaseManager;
import app.ui.binding.FontEditBaseBinding;
import app.ui.binding.FontEditBinding;
import cleanup.ResourceCleaner;
import app.database2.TableCreator;
import developer.DeveloperPrefs;
import app.dialogs.AlertDialogFragment;
import app.dialogs.MessageDialogs;
import app.dialogs.NotificationPermissionDialog;
import app.contacts.list.DrawerAdapter;
import recycler.ListHost;
import app.activity.ActivityLauncher;
import launchers.FilePicker;
import permissions.PermissionHelper;
import app.birthday.list.BaseListFragment;
import app.birthday.list.BirthdayListFragment;
import app.birthday.list.BirthdaysFragment;
import app.birthday.list.ContactsFragment;
import app.birthday.list.HolidaysFragment;
import app.birthday.list.PageAdapter;
import app.log.AppLogger;
import app.birthdays.model.SortItem;
import app.notifications.NotificationLauncher;
import app.notify.BirthdayNotifier;
import app.prefs.AppSettings;
import app.prefs.ContactsVersionTracker;
import purchase.PurchaseRestoreTask;
import app.resources2.LocaleHelper;
import app.resources2.MainMenu;
import app.resources2.ThemeHelper;
import app.birthdays.sql.BirthdaysDatabase;
import tasks.DeveloperMessageTask;
import tasks.StringTask;
import tasks.UriCheckTask;
import tasks.UriTask;
import tasks.WidgetRefreshTask;
import app.util2.AppUtils;
import app.util2.ArrayUtils;
import app.util2.BrowserUtils;
import app.util2.ConnectivityChecker;
import app.util2.DateUtils;
import app.util2.FileUtils;
import app.util2.IntentFactory;
import app.util2.PermissionRequester;
import app.util2.ResourceUtils;
import app.util2.SnackbarHelper;
import app.util2.TabLayoutUtils;
import app.db.DbVersionCreator;

import java.util.List;

import ru.ixmevia.birthdays.data.DataBirthdays;
import ru.ixmevia.birthdays.data.DataContacts4Widget;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W2x1_Names;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W4x1_Birthday;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W4x1_ListView;
import ru.ixmevia.birthdays.prefactivity.PreferencesPermissionsActivity;
import ru.ixmevia.birthdays.widgets.Widget_2x1_Names;
import ru.ixmevia.birthdays.widgets.Widget_4x1;
import ru.ixmevia.birthdays.widgets.Widget_4x1_ListView;

/**
 * Handles clicks on the drawer buttons, the FAB and its two children, and receives item actions
 * from list fragments through onAction, which it passes on to every attached list fragment.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, BaseListFragment.ItemActionListener, ListHost
{
    /**
     * Kept so configureTab can read tab titles for each position. It is cleared in onDestroy.
     */
    private PageAdapter mPagerAdapter;
    /**
     * Created last in onCreate and released and cleared in onDestroy.
     */
    private BannerAd mTrackerTask;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout mLeftDrawer;
    private Button mExitButton;
    private Button mAboutButton;
    private TextView mEnableAdsTextView;
    private TextView mRestorePurchaseTextView;
    private TextView mNotifyInfoTextView;
    private TextView mNotifyTimeTextView;
    private LinearLayout mEnableAdsLineatLayout;
    private DrawerAdapter mDrawerAdapter;
    private ActionBarDrawerToggle mDrawerToggle;
    private AppSettings mSettings;
    /**
     * Read through getPagerAdapter, which returns null while this is null or has no PageAdapter.
     * In that case currentPageType and pageIndexFor both return 0.
     */
    private ViewPager2 viewPager;
    /**
     * Static, so it is shared by every instance of this activity. It is set true when the
     * contacts-fill task starts and false when the task returns any result. onCreate also resets
     * it to false. fillContacts and checkContactsUpdate both return early while it is true.
     */
    public static boolean isUpdatingData;
    /**
     * resetFlags sets this to false during onCreate. It gates the billing debug logs, the
     * restart-dialog path in onDisableAdsClicked and whether the disable-ads menu item stays
     * visible after a purchase.
     */
    boolean DEBUG;
    boolean debugLog;
    private TabLayout tabLayout;
    private FloatingActionButton mFab;
    private FloatingActionButton mFabSetting;
    /**
     * Created in initBilling and released in onDestroy. onDisableAdsClicked does nothing while it
     * is null.
     */
    private BillingManager mBillingUtils;
    /**
     * Created lazily by getPurchaseManager. It is set to null in onDestroy, so a later call builds
     * a new one.
     */
    private PurchaseManager billingHelper;
    /**
     * Supplies the version text for the drawer header and the one-shot flags that open the
     * privacy, permissions and version screens.
     */
    private DbVersionCreator dbVersionTools;
    private AppLogger traceDebug;
    /**
     * Built with mSnackbarTimerHide, so the FAB is hidden while any snackbar is showing.
     */
    public SnackbarHelper mSnackbar;
    public ActivityLauncher mStartBirthdayActivity;
    public ActivityLauncher mStartPreferenceActivity;
    /**
     * Launches the privacy policy screen. When that screen returns, runStartupChecks runs.
     */
    private ActivityLauncher startPermision;
    /**
     * Launches the permissions screen. When it returns, refreshListAfterUpdate runs.
     */
    private ActivityLauncher startVersion;
    /**
     * Shared by backup export (request 7301) and backup file picking (7302). handleFileResult
     * tells the two apart by the request code.
     */
    private ActivityLauncher startCopy;
    private PermissionHelper startAccessPermision;
    private FilePicker mFilePicker;
    /**
     * Drawer rows are handled by handleMenuEvent, which closes the drawer afterwards.
     */
    private final DrawerAdapter.OnDrawerItemClickListener mOnDrawerMenuItemClick = this::handleMenuEvent;

    /**
     * Receives the outcome of PurchaseRestoreTask. true marks the promo product as purchased and
     * shows the purchase message. false and onError both show the same warning snackbar.
     */
    private final PurchaseRestoreTask.Callback purchaseCheckCallback = new PurchaseRestoreTask.Callback()
    {
        @Override
        public void onResult(Boolean success)
        {
            if (success)
            {
                onPromoPurchaseConfirmed(MainActivity.this);
            }
            else
            {
                onError();
            }
        }

        @Override
        public void onError()
        {
            mSnackbar.showLongWithColor(getResources().getString(R.string.restore_purchase_error), R.color.colorWarning);
        }
    };
    /**
     * On each page switch, the options menu is rebuilt because onPrepareOptionsMenu hides items
     * per page type. The FAB is reset to the new page's mode, and the contacts-change check runs
     * again.
     */
    private final ViewPager2.OnPageChangeCallback mOnPageChangeListener = new ViewPager2.OnPageChangeCallback()
    {
        @Override
        public void onPageSelected(int position)
        {
            invalidateOptionsMenu();
            updateFab();

            onPageSelectedCheck(MainActivity.this);
        }
    };
    /**
     * Receives events from the contacts-fill StringTask. onStart raises isUpdatingData and shows a
     * snackbar that stays until replaced. onResult clears the flag and picks a message from the
     * result string.
     */
    private final StringTask.Callback mFillContactsCallback = new StringTask.Callback()
    {
        @Override
        public void onStart()
        {
            isUpdatingData = true;
            mSnackbar.showIndefinite(getResources().getString(R.string.contacts_fill_table_task_start));
        }

        @Override
        public void onFinish()
        {
            // Both a failed task and an "ERROR" result end here. The message is chosen by whether
            // the contacts read permission is currently denied.
            if (PermissionRequester.isReadContactsDenied(MainActivity.this))
            {
                mSnackbar.showWithColor(getResources().getString(R.string.ReadContactsPermissionDenied), R.color.colorWarning);
            }
            else
            {
                mSnackbar.showWithColor(getResources().getString(R.string.contacts_fill_table_task_error), R.color.colorWarning);
            }
        }

        @Override
        public void onResult(String result)
        {
            // The flag is cleared before any branch runs. A result string matching none of the
            // three cases still ends the update state, but no message is shown.
            isUpdatingData = false;
            if (result.equalsIgnoreCase("SUCCESS"))
            {
                // Runs after the flag is cleared so the check is not skipped. The success snackbar
                // replaces the indefinite one, and then pages of type 1, 2 and 5 reload.
                onPageSelectedCheck(MainActivity.this);

                mSnackbar.showWithColor(getResources().getString(R.string.contacts_fill_table_task_finish), R.color.colorAllright);

                refreshContactPagesFrom(MainActivity.this);
            }
            else if (result.equalsIgnoreCase("ERROR"))
            {
                onFinish();
            }
            else if (result.equalsIgnoreCase("EMPTY"))
            {
                // An empty result is not treated as an error, so the snackbar uses the settings'
                // accent color rather than the warning color.
                mSnackbar.showWithColor(getResources().getString(R.string.contacts_fill_table_task_empty), getDataStore(MainActivity.this).getAccentColor(MainActivity.this));
            }
        }
    };
    /**
     * The row index chosen in the theme list dialog is passed straight to changeThemeMode as the
     * theme mode.
     */
    private final DialogInterface.OnClickListener themeDialogListener = (dialog, which) ->
    {
        onBackupModeSelected(dialog, which);
    };
    private ActivityLauncher startRestorePurchase;
    /**
     * Stays -1 until pickAccountForRestore stores the chosen mode. -1 matches neither branch of
     * applyRestoreMode.
     */
    private int restoreMode = -1;
    private final DialogInterface.OnClickListener prefDialogListener = (dialog, which) ->
    {
        onPrefDialogClicked(dialog, which);
    };
    private final DialogInterface.OnClickListener widgetDialogListener = (dialog, which) ->
    {
        onWidgetDialogClicked(dialog, which);
    };
    private final DialogInterface.OnClickListener backupDialogListener = (dialog, which) ->
    {
        onBackupDialogClicked(dialog, which);
    };
    /**
     * Receives the outcome of the UriTask that restoreDatabaseFromUri starts after a 7301 result.
     * Its messages report saving the backup. true shows a short success message, while false and
     * onFinish show the same error.
     */
    private final UriTask.Callback mBackupSaveCallback = new UriTask.Callback()
    {
        @Override
        public void onStart()
        {

        }

        @Override
        public void onFinish()
        {
            mSnackbar.showLongWithColor(getResources().getString(R.string.BackupSaveError), R.color.colorWarning);
        }

        @Override
        public void onResult(Boolean param)
        {
            if (param)
            {
                mSnackbar.showShort(getResources().getString(R.string.BackupSaveSuccess));
            } else
            {
                onFinish();
            }
        }
    };
    /**
     * Receives the outcome of the UriCheckTask started by restoreBackupFromUri. On success it
     * shows a short message, then either shows the help dialog or reloads pages of type 1, 2 and
     * 5.
     */
    private final UriCheckTask.Callback mBackupRestoreCallback = new UriCheckTask.Callback()
    {
        @Override
        public void onStart()
        {
            mSnackbar.showIndefinite(getResources().getString(R.string.BackupRestorePricessing));
        }

        @Override
        public void onFinish()
        {
            mSnackbar.showLongWithColor(getResources().getString(R.string.BackupRestoreError), R.color.colorWarning);
        }

        @Override
        public void onResult(Boolean success, String account)
        {
            if (success)
            {
                mSnackbar.showShort(getResources().getString(R.string.BackupRestoreSuccess));

                // A plain substring test. "a,1,b" matches, but "1,a" and "a,1" do not, because the
                // 1 needs a comma on both sides.
                if (account.contains(",1,"))
                {
                    showHelpDialogFrom(MainActivity.this);
                }
                else
                {
                    refreshDataFragmentsFrom(MainActivity.this);
                }
            }
            else
            {
                onFinish();
            }
        }
    };
    private final DialogInterface.OnClickListener restoreModeDialogListener = (dialog, which) ->
    {
        onRestoreModeDialogClicked(dialog, which);
    };
    /**
     * Hides the FAB and its children while a snackbar is on screen. On dismissal, updateFab
     * restores the mode for the current page.
     */
    Snackbar.Callback mSnackbarTimerHide = new Snackbar.Callback()
    {
        @Override
        public void onDismissed(Snackbar snackbar, int event)
        {
            updateFab();
        }

        @Override
        public void onShown(Snackbar snackbar)
        {
            hideFab();
        }
    };
    /**
     * Log tag used by the DEBUG-gated billing logs.
     */
    String logTag = "DEBUG_BILLING";

    /**
     * Static forwarders like this one let the anonymous callbacks above call private methods
     * through an explicit activity reference.
     */
    static void refreshContactPagesFrom(MainActivity activity)
    {
        activity.refreshContactPages();
    }

    private void onBackupModeSelected(DialogInterface dialog, int which) {
        changeThemeMode(which);
    }

    static void applyTitleResource(MainActivity activity, int resId)
    {
        activity.setActionBarTitle(resId);
    }

    /**
     * Rows follow the order of the preferences menu array. 0 opens general preferences and 1 opens
     * the permissions screen, both through launchers. 2 to 4 open the three widget preference
     * screens directly. Other indices open nothing.
     */
    private void onPrefDialogClicked(DialogInterface dialog, int which) {
        switch (which) {
            case 0: openPreferences(); break;
            case 1: openPermissionsScreen(); break;
            case 2: startActivity(new Intent(this, PreferencesActivity_W4x1_Birthday.class)); break;
            case 3: startActivity(new Intent(this, PreferencesActivity_W4x1_ListView.class)); break;
            case 4: startActivity(new Intent(this, PreferencesActivity_W2x1_Names.class)); break;
        }
        // Runs for every row, even rows that launch nothing.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Rows 0 to 2 of the add-widget list each ask the launcher to pin one widget provider. Other
     * indices only run the transition.
     */
    private void onWidgetDialogClicked(DialogInterface dialog, int which) {
        switch (which) {
            case 0: AppUtils.requestPinWidget(this, Widget_4x1.class); break;
            case 1: AppUtils.requestPinWidget(this, Widget_4x1_ListView.class); break;
            case 2: AppUtils.requestPinWidget(this, Widget_2x1_Names.class); break;
        }
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * dstUri comes from the document chosen in mFilePicker, and the source is the app's database
     * file. Nothing happens if either URI is null. A copy that returns false shows no message.
     */
    private void copyDatabaseFromUri(Uri dstUri) {
        if (dstUri == null) return;
        Uri srcUri = FileUtils.toUri(BirthdaysDatabase.getDatabasePath(this));
        if (srcUri == null) return;
        if (FileUtils.copyFile(this, srcUri, dstUri)) {
            mSnackbar.showShort(getResources().getString(R.string.copydsuccessfully));
        }
    }

    // обработчик диалога бэкапа
    private void onBackupDialogClicked(DialogInterface dialog, int which) {
        // Row 0 saves a backup through a create-document request. Row 1 asks for confirmation
        // before picking a file to restore.
        if (which == 0) {
            exportBackup();
        } else if (which == 1) {
            showRestoreBackupDialog();
        }
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Clearing the filter with an empty query shows the full list again, and the FAB comes back.
     * Returning false lets SearchView carry out its own default close handling.
     */
    private boolean onSearchClosed()
    {
        searchFragments("");
        setDrawerOpen(true);
        return false;
    }

    /**
     * Rows map to indices 0 to 2 in onWidgetDialogClicked, so both language arrays must keep the
     * same order.
     */
    private void showAddWidgetDialog() {
        String[] widgets;
        if (LocaleHelper.isRussian()) {
            widgets = getResources().getStringArray(R.array.menu_add_widget_ru);
        } else {
            widgets = getResources().getStringArray(R.array.menu_add_widget);
        }
        AlertDialogFragment.createWithListener(widgetDialogListener).setTitle(getResources().getString(R.string.menuAddWidget)).setItems(widgets).show(getSupportFragmentManager(), "DLG_ADDWIDGET");
    }

    /**
     * Yes opens the file chooser with request 7302. No only dismisses the dialog.
     */
    private void onRestoreModeDialogClicked(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            startFileChooser();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
        }
    }

    /**
     * Maps the three widget action strings to page types 1, 3 and 5, then to adapter positions
     * through pageIndexFor. Unknown or null actions leave the pager where it is. Only onCreate
     * calls this; onNewIntent handles search only.
     */
    private void handleIntentAction(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            traceDebug.logDebug("MainActivity", "applyAction action=" + action);
            switch (action) {
                case "ActionWidgetBirthday":
                    viewPager.setCurrentItem(pageIndexFor(1));
                    break;
                case "ActionWidgetNames":
                    viewPager.setCurrentItem(pageIndexFor(3));
                    break;
                case "ActionAllNames":
                    viewPager.setCurrentItem(pageIndexFor(5));
                    break;
            }
        }
    }

    /**
     * The drawer row's id is looked up in MainMenu. If the lookup returns null, id 0 is used,
     * which opens the theme dialog. The drawer closes after every row.
     */
    private void handleMenuEvent(SortItem item) {
        MainMenu.MenuItem2 menuItem = MainMenu.menuItemAt(item.getId());
        int id = menuItem != null ? menuItem.getId() : 0;
        switch (id) {
            case 0: showThemeDialog(); break;
            case 1: showPreferencesMenu(); break;
            case 2: showBackupMenu(); break;
            case 3: showAddWidgetDialog(); break;
            case 4: fillContacts(); break;
            case 5: showToastMessage(null); break;
        }
        mDrawerLayout.closeDrawer(mLeftDrawer);
    }


    /**
     * The query must not be null because it is trimmed first. Only the attached list fragment
     * whose page type matches the current page gets the filter. Other pages keep their previous
     * filter.
     */
    private void searchFragments(String query) {
        query = query.trim();
        BaseListFragment so = findFragmentByPage(currentPageType());
        if (so != null) {
            so.applyFilter(query);
        }
    }

    /**
     * Runs when the privacy policy screen returns. The permissions flag is checked before the
     * version flag, the same order showPrivacyPolicyIfNeeded uses when no consent is needed.
     */
    private void runStartupChecks() {
        checkPermissionFlag();
        checkVersionFlag();
    }


    /**
     * Marks the promo product as purchased in the purchase manager, then shows the purchase
     * message.
     */
    private void applyPromoPurchase() {
        String sku = ProductCatalog.getProductId(ProductCatalog.ProductType.PROMO);
        if (DEBUG) Log.d(logTag, "applyPurchase - " + sku);
        getPurchaseManager().setProductPurchased(sku, true);
        showPromoDialog();
    }

    /**
     * Runs when the permissions screen returns. The contacts-change prompt is checked first, then
     * every attached list fragment reloads.
     */
    private void refreshListAfterUpdate() {
        checkContactsUpdate();
        notifyFragmentsUpdate(BaseListFragment.ListAction.UPDATE_LIST_VIEW);
    }


    /**
     * Starts the restore check on a background executor. A null URI, such as a picker result with
     * no data, starts nothing.
     */
    private void restoreBackupFromUri(Uri uri, String account) {
        if (uri == null) return;
        new AsyncExecutor().execute(new UriCheckTask(MainActivity.this, mBackupRestoreCallback, uri, account));
    }

    private void handleRestorePurchaseResult(int resultCode, Intent result) {
        // The account chooser returns only the account, so the mode falls back to the one picked
        // before it; applyRestoreMode ignores anything but 0 and 1. result must not be null.
        applyRestoreMode(result.getIntExtra("MODE_RESTORE_PURCHASE", restoreMode), result.getStringExtra("authAccount"));
    }

    /**
     * Only the positive answer starts a restore, through onRestoreModeDialogClicked and
     * startFileChooser.
     */
    private void showRestoreBackupDialog() {
        AlertDialogFragment.createNegative(restoreModeDialogListener)
                .setTitle(getResources().getString(R.string.warning))
                .setMessage(getResources().getString(R.string.BackupRestoreDialog))
                .setPositiveText(getResources().getString(R.string.yes))
                .setNegativeText(getResources().getString(R.string.no))
                .show(getSupportFragmentManager(), "DLG_BACKUP_RESTORE");
    }


    /**
     * data must not be null. A "requestCode" extra of 100 means a new item; anything else,
     * including a missing extra (-1), is treated as an edit. The id and date type are passed on
     * with field 7 and event type 0. notifyFragments uses them to look the record up once.
     */
    private void handleInsertResult(int resultCode, Intent data) {
        int subId = data.getIntExtra("requestCode", -1);
        BaseListFragment.ListAction action = (subId == 100) ? BaseListFragment.ListAction.INSERT_ITEM_LIST_VIEW : BaseListFragment.ListAction.UPDATE_ITEM_LIST_VIEW;
        notifyFragmentsWithItem(action, InsertActivity.getIdExtra(data), 7, 0, InsertActivity.getDateType(data));
    }

    /**
     * Runs the UriTask on the document created for a 7301 export, reporting through
     * mBackupSaveCallback. A null URI starts nothing.
     */
    private void restoreDatabaseFromUri(Uri fileUri) {
        if (fileUri == null) return;
        new AsyncExecutor().execute(new UriTask(MainActivity.this, mBackupSaveCallback, fileUri));
    }

    /**
     * A result code of 0 only reloads the settings. Any other code refreshes everything: widgets,
     * header fonts, drawer rows, each list fragment's layout and divider, and then the list data.
     */
    private void handlePreferencesResult(int resultCode, Intent data) {
        if (resultCode == 0) {
            mSettings.reload(this);
        } else {
            syncContactsTask();

            updateHeaderInfo();

            mDrawerAdapter.notifyDataSetChanged();
            mDrawerAdapter.refresh();

            // Only attached fragments are touched. Each list fragment re-applies its layout, then
            // adds its own item decoration through the cast for its concrete class.
            for (Fragment f : getSupportFragmentManager().getFragments())
            {
                if (f != null && f.isAdded())
                {
                    if (f instanceof BaseListFragment)
                    {
                        ((BaseListFragment) f).refreshLayout();

                        if (f instanceof ContactsFragment)
                        {
                            ((ContactsFragment) f).addItemDecoration();
                        }
                        else if (f instanceof BirthdaysFragment)
                        {
                            ((BirthdaysFragment) f).addItemDecoration();
                        }
                        else if (f instanceof BirthdayListFragment)
                        {
                            ((BirthdayListFragment) f).addItemDecoration();
                        }
                        else if (f instanceof HolidaysFragment)
                        {
                            ((HolidaysFragment) f).addItemDecoration();
                        }
                    }
                }
            }

            // Data reload runs after the layouts are rebuilt, so reloaded rows use the new
            // settings.
            notifyFragmentsUpdate(BaseListFragment.ListAction.UPDATE_LIST_VIEW);

            // The extras are optional. A missing intent or missing keys both count as false.
            if (data != null) {
                boolean changeModeNoPhoto = data.getBooleanExtra("change_mode_no_photo", false);
                // A change to the photo mode resets the contacts version tracker, then either
                // starts an automatic fill (still subject to the AUTO check) or shows the manual
                // refresh prompt.
                if (changeModeNoPhoto) {
                    new ContactsVersionTracker(this).reset();
                    if (mSettings != null && mSettings.isAutoSyncEnabled()) {
                        autoSyncContacts();
                    } else {
                        checkContactsUpdate();
                    }
                }
                boolean restartRequired = data.getBooleanExtra("restart_required", false);
                if (restartRequired) {
                    showRestartDialog();
                }
            }
        }
    }

    /**
     * The file name is the backup prefix string, then the file timestamp, then ".sqlite3", for
     * example prefix + stamp + ".sqlite3". Request code 7301 sends the created document back to
     * handleFileResult.
     */
    private void exportBackup() {
        String ext = ".sqlite3";
        String fileName = String.format("%s%s%s", getResources().getString(R.string.prefixFileNameBackup), DateUtils.getFileTimestamp(), ext);
        FileUtils.launchCreateDocument(startCopy, 7301, fileName, null, "application/*");
    }

    private void refreshListView() {
        notifyFragmentsUpdate(BaseListFragment.ListAction.UPDATE_LIST_VIEW);
    }


    /**
     * true, used when search closes, restores the FAB for the current page. false, used when
     * search opens, hides it.
     */
    private void setDrawerOpen(boolean isSearchClose) {
        if (isSearchClose) {
            updateFab();
        } else {
            hideFab();
        }
    }

    private void handleAuthRestore(Intent data, String account) {
        restoreBackupFromUri(data.getData(), account);
    }

    /**
     * The mode is saved before it is applied, so it is already stored when the restart prompt
     * appears.
     */
    private void changeThemeMode(int which) {
        mSettings.setThemeMode(which);
        mSettings.save();
        ThemeHelper.applyThemeMode(which);
        showRestartDialog();
    }

    // 7301: backup saved to a created document, 7302: backup file picked for restore
    private void handleFileResult(int requestCode, Intent data) {
        // data must not be null. For 7301, the created document is the save target.
        if (requestCode == 7301) {
            restoreDatabaseFromUri(data.getData());
        } else if (requestCode == 7302) {
            // For 7302, a restore controller first asks for an account. The listener keeps data,
            // so the picked file URI is read only once the account arrives.
            BackupController backup = new BackupController(this, TableCreator.BackupMode.RESTORE);
            backup.setResultListener(account -> handleAuthRestore(data, account));
            backup.start(this);
        }
    }

    /**
     * Runs only when the developer preferences are enabled and a network is available. The
     * resulting list is passed to handleContactsList, which posts a notification only when the
     * list is not empty.
     */
    private void autoFillContacts() {
        if (DeveloperPrefs.getInstance().isEnabled()) {
            if (ConnectivityChecker.isNetworkAvailable(this)) {
                new AsyncExecutor().execute(new DeveloperMessageTask(MainActivity.this, result -> handleContactsList(result)));
            }
        }
    }

    private void onSearchOpened(View view)
    {
        setDrawerOpen(false);
    }

    /**
     * Page types 1 and 2 turn the main FAB into the opener for its two child buttons. Type 5 makes
     * it a refresh button and collapses the children. -1 leaves everything as it is, and any other
     * type, including the 0 returned without an adapter, hides it.
     */
    @Override
    public void updateFab()
    {
        int page = currentPageType();
        if (page == -1) return;
        switch (page)
        {
            case 1:
            case 2:
            {
                setFabToAllPages();
                break;
            }
            case 5:
            {
                mFab.setContentDescription(getResources().getString(R.string.refresh));
                mFab.setImageResource(R.drawable.icon_refresh_color_on_bg);
                mFab.show();

                hideFabMenu();
                break;
            }

            default:
            {
                hideFab();
                break;
            }
        }
    }

    /**
     * Clears the stored developer URL, then runs the same guarded fetch as at startup.
     */
    private void resetContactsSync() {
        DeveloperPrefs.getInstance().setUrl(null);
        autoFillContacts();
    }

    /**
     * Clears any pending animation along with hiding the FAB, then collapses the two children if
     * they are showing.
     */
    @Override
    public void hideFab()
    {
        mFab.hide();
        mFab.setAnimation(null);

        hideFabMenu();
    }

    /**
     * Reschedules all alarms from the application context. It runs in onCreate and again in
     * onStop.
     */
    private void updateNotificationService() {
        AlarmScheduler.setAll(getApplicationContext());
    }

    /**
     * The dialog appears only when notifications are blocked and the settings still ask for the
     * startup dialog. Both conditions must hold.
     */
    private void showStartupDialog() {
        if (BirthdayNotifier.isNotifyBlocked(this) && mSettings.isStartupDialogNeeded()) {
            new NotificationPermissionDialog(this);
        }
    }

    /**
     * The theme is reset before fonts and colors are read. The version line is built as name
     * [code.minor], so name "2.0" with code 15 and minor 3 gives "2.0 [15.3]". It needs initViews
     * and initPager to have run, because it reads the drawer buttons and tabLayout.
     */
    private void updateHeaderInfo() {
        ThemeHelper.resetTheme();
        TextView txtVersion = (TextView) findViewById(R.id.txtVersion);
        TextView txtAppName = (TextView) findViewById(R.id.txtAppName);
        String versionName = this.dbVersionTools.getVersionName();
        long versionCode = this.dbVersionTools.getVersionCode();
        int versionMinor = this.dbVersionTools.getVersionMinor();
        txtVersion.setText(String.format("%s [%s.%s]", versionName, Long.valueOf(versionCode), Integer.valueOf(versionMinor)));
        txtAppName.setText(String.format("%s", getResources().getString(R.string.app_name)));
        Typeface typeFace = this.mSettings.getTypeface();
        txtVersion.setTypeface(typeFace);
        this.mExitButton.setTypeface(typeFace);
        txtAppName.setTypeface(typeFace);
        this.mAboutButton.setTypeface(typeFace);
        this.mEnableAdsTextView.setTypeface(typeFace);
        this.mRestorePurchaseTextView.setTypeface(typeFace);
        this.mNotifyInfoTextView.setTypeface(typeFace);
        this.mNotifyTimeTextView.setTypeface(typeFace);
        TabLayoutUtils.applyTabStyle(this, this.tabLayout, this.mSettings.getTextColor(this), this.mSettings.getTextColor(this), this.mSettings.getTypeface());

        updateAdsButton();
        updateNotifyTimeText();
    }

    /**
     * When consent is needed, the privacy screen is launched and the permission and version checks
     * wait for its return through runStartupChecks. If no activity resolves, neither check runs.
     * Without the consent requirement, both run right away.
     */
    private void showPrivacyPolicyIfNeeded() {
        if (this.dbVersionTools.needsPrivacyConsent()) {
            Intent intentPrivacyPolicy = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            if (intentPrivacyPolicy.resolveActivity(getPackageManager()) != null) {
                this.startPermision.launch(intentPrivacyPolicy);
                return;
            }
            return;
        }
        checkPermissionFlag();
        checkVersionFlag();
    }

    /**
     * Row order must match onBackupDialogClicked: 0 saves and 1 restores.
     */
    private void showBackupMenu() {
        String[] menu = new String[2];
        menu[0] = getResources().getString(R.string.menuBackupSave);
        menu[1] = getResources().getString(R.string.menuBackupRestore);
        AlertDialogFragment.createWithListener(backupDialogListener).setTitle(getResources().getString(R.string.menuBackup)).setItems(menu).show(getSupportFragmentManager(), "DLG_BACKUP");
    }

    /**
     * Asks the picker for a destination named after the database file. The chosen URI arrives in
     * copyDatabaseFromUri.
     */
    private void copyDatabase() {
        this.mFilePicker.launch(BirthdaysDatabase.databaseFileName());
    }

    /**
     * Does nothing until initBilling has run. With DEBUG on and billing available, the restart
     * message is shown instead of starting a purchase.
     */
    private void onDisableAdsClicked() {
        if (this.mBillingUtils == null) {
            return;
        }
        if (this.DEBUG && this.mBillingUtils.isAvailable(this)) {
            showUpdateDialog();
        } else {
            this.mBillingUtils.launchPurchase();
        }
    }

    private void showPromoDialog() {
        new MessageDialogs(this).showPurchaseMessage();
    }

    /**
     * In mode 1, applyRestoreMode passes the account as buyCode. The title therefore shows that
     * value, and the restore task later gets it as its first argument with the typed text as its
     * second.
     */
    private void showBuyCodeDialog(String buyCode) {
        final FontEditBaseBinding binding = (FontEditBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_buycode, null, false);
        binding.setFont(this.mSettings);
        binding.editText.requestFocus();
        binding.titleText.setText(buyCode);
        AlertDialogFragment.createWithListener((dialog, which) -> MainActivity.this.onBuyCodeConfirmed(buyCode, binding, dialog, which)).setTitle(getResources().getString(R.string.dlg_restore_purchase_title)).setMessage(getResources().getString(R.string.dlg_buycode_edit_msg)).setPositiveText(getResources().getString(R.string.btn_next)).setCustomView(binding.getRoot()).show(getSupportFragmentManager(), "DLG_RESTORE_PURCHASE_BUYCODE");
    }

    /**
     * The insert screen's result arrives in handleInsertResult. Nothing is launched if no activity
     * resolves the intent.
     */
    private void openInsertScreen() {
        Intent intent = new Intent(getApplicationContext(), InsertActivity.class);
        if (intent.resolveActivity(getPackageManager()) != null) {
            this.mStartBirthdayActivity.launch(intent);
        }
    }

    /**
     * Used when no account chooser activity resolves. The typed text is the account, and the mode
     * chosen earlier is kept through the lambda.
     */
    private void showInputAccountDialog(int which) {
        final FontEditBinding binding = (FontEditBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_edit, null, false);
        binding.setFont(this.mSettings);
        binding.editText.requestFocus();
        AlertDialogFragment.createWithListener((dialog, subWhich) -> {
            MainActivity.this.onAccountConfirmed(which, binding, dialog, subWhich);
        }).setTitle(getResources().getString(R.string.dlg_restore_purchase_title)).setMessage(getResources().getString(R.string.dlg_input_account_msg)).setPositiveText(getResources().getString(R.string.btn_next)).setCustomView(binding.getRoot()).show(getSupportFragmentManager(), "DLG_INPUT_ACCOUNT");
    }

    /**
     * The flag is cleared before the screen opens, so it opens once per flag. Its return triggers
     * refreshListAfterUpdate through startVersion.
     */
    private void checkPermissionFlag() {
        if (this.dbVersionTools.isPermissionFlagSet()) {
            this.dbVersionTools.clearFlag("flag_show_permission");
            openPermissionsScreen();
        }
    }

    /**
     * The row index picked here becomes the restore mode: 0 restores directly and 1 asks for a
     * code.
     */
    private void showRestorePurchaseModeDialog() {
        AlertDialogFragment.createWithListener((dialog, struct) -> onRestoreModeSelected(dialog, struct)).setTitle(getResources().getString(R.string.dialogModeRestorePurchase)).setItems(getResources().getStringArray(R.array.dialogModeRestorePurchase_List)).show(getSupportFragmentManager(), "DLG_MODE_RESTORE_PURCHASE");
    }

    /**
     * Row order must match onPrefDialogClicked in both language arrays.
     */
    private void showPreferencesMenu() {
        String[] settingsArray;
        if (LocaleHelper.isRussian()) {
            settingsArray = getResources().getStringArray(R.array.menu_pref_ru);
        } else {
            settingsArray = getResources().getStringArray(R.array.menu_pref);
        }

        AlertDialogFragment.createWithListener(prefDialogListener).setTitle(getResources().getString(R.string.menuPref)).setItems(settingsArray).show(getSupportFragmentManager(), "DLG_PREF");
    }

    private void showUpdateDialog() {
        MessageDialogs alert = new MessageDialogs(this);
        alert.showRestartMessage();
    }

    private void openPreferences() {
        openPreferencesAction("");
    }

    private void showHelpDialog() {
        MessageDialogs alert = new MessageDialogs(this);
        alert.showRestoreMessage();
    }

    /**
     * An empty action opens the preferences plainly. A non-empty action is set on the intent, for
     * example the one used to reach the notification settings. The result goes to
     * handlePreferencesResult.
     */
    private void openPreferencesAction(String action) {
        Intent intent = new Intent(getApplicationContext(), PreferencesActivity.class);
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (intent.resolveActivity(getPackageManager()) != null) {
            this.mStartPreferenceActivity.launch(intent);
        }
    }

    private void showRestartDialog() {
        MessageDialogs alert = new MessageDialogs(this);
        alert.showPreferencesMessage();
    }

    /**
     * Launched through startVersion, so its return calls refreshListAfterUpdate.
     */
    private void openPermissionsScreen() {
        Intent intent = new Intent(getApplicationContext(), PreferencesPermissionsActivity.class);
        if (intent.resolveActivity(getPackageManager()) != null) {
            this.startVersion.launch(intent);
        }
    }

    /**
     * The chooser always shows its picker. handleRestorePurchaseResult takes the mode kept here
     * when the result intent has none. Without a chooser, the account is typed in instead.
     */
    private void pickAccountForRestore(int which) {
        Intent intent = AccountChooser.newChooseAccountIntent(new AccountChooser.Options.Builder()
                .setAlwaysShowPicker(true)
                .setTitle(getResources().getString(R.string.SelectAccount))
                .build());
        intent.putExtra("MODE_RESTORE_PURCHASE", which);
        restoreMode = which;
        // With no chooser available, the account is typed in by hand. The mode travels through the
        // dialog lambda instead of restoreMode.
        if (intent.resolveActivity(getPackageManager()) != null) {
            this.startRestorePurchase.launch(intent);
        } else {
            showInputAccountDialog(which);
        }
    }

    /**
     * The animation is picked from fab_1's visibility when this runs: press-up while the children
     * show, press-down otherwise.
     */
    private void animateFab() {
        Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_press_down);
        Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_press_up);
        if (isFabVisible()) {
            this.mFab.setAnimation(hideAnimation);
        } else {
            this.mFab.setAnimation(showAnimation);
        }
    }

    private void showThemeDialog() {
        String[] themes = getResources().getStringArray(R.array.listTheme);
        AlertDialogFragment.createWithListener(themeDialogListener).setTitle(getResources().getString(R.string.menuTheme)).setItems(themes).show(getSupportFragmentManager(), "DLG_THEME");
    }

    /**
     * On pages 1 and 2 a tap opens or closes the child buttons. On page 5 it reloads that page.
     * Other pages do nothing.
     */
    private void onFabClicked() {
        int page = currentPageType();
        if (page == -1) {
            return;
        }
        switch (page) {
            case 1:
            case 2:
                toggleFabMenu();
                break;
            case 5:
                refreshCurrentFragment();
                break;
        }
    }

    private void openVersionScreen() {
        startActivity(new Intent(getApplicationContext(), VersionActivity.class));
    }

    /**
     * The flag is logged before it is tested, so each call leaves a trace even when nothing opens.
     * The flag is cleared before the version screen opens.
     */
    private void checkVersionFlag() {
        this.traceDebug.logInfo("open_version_by_flag_update_db FlagUpdateVersion = " + this.dbVersionTools.isUpdateFlagSet());
        if (!this.dbVersionTools.isUpdateFlagSet()) {
            return;
        }
        this.dbVersionTools.clearFlag("flag_upd_version");
        openVersionScreen();
    }

    /**
     * Collapses the children only when fab_1 is visible, so hideFab does not animate buttons that
     * are already hidden.
     */
    private void hideFabMenu() {
        if (isFabVisible()) {
            setFabChildrenVisible(false);
        }
    }

    /**
     * Inverts the children's state, judged from fab_1's visibility.
     */
    private void toggleFabMenu() {
        setFabChildrenVisible(!isFabVisible());
    }

    /**
     * Without a network, no task starts and no message is shown.
     */
    private void startBuyCodeRestore(String buyCode, String account) {
        if (ConnectivityChecker.isNetworkAvailable(this)) {
            new AsyncExecutor().execute(new PurchaseRestoreTask(MainActivity.this, purchaseCheckCallback, buyCode, account));
        }
    }

    /**
     * Animates both child buttons the same way, then sets the main FAB's press animation.
     */
    public void setFabChildrenVisible(boolean visible) {
        FabAnimator.create(this, R.id.fab_1).animate(visible);
        FabAnimator.create(this, R.id.fab_2).animate(visible);
        animateFab();
    }

    /**
     * Mode 0 starts the restore at once with the account as the first argument and null as the
     * second. Mode 1 first asks for a code. Any other value, including -1, does nothing.
     */
    private void applyRestoreMode(int which, String account) {
        if (which == 0) {
            startBuyCodeRestore(account, null);
        } else if (which == 1) {
            showBuyCodeDialog(account);
        }
    }


    /**
     * Reloads every attached list fragment whose page type is among pageIds. Type 3 is cast to
     * BirthdaysFragment and type 4 to ContactsFragment. Any other listed type is cast to
     * BirthdayListFragment, so those pages must be held by that class. For example,
     * refreshFragments(1, 2, 5) reloads type 2 through the BirthdayListFragment cast.
     */
    private void refreshFragments(int... pageIds)
    {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null && f.isAdded()) {
                if (f instanceof BaseListFragment) {
                    int page = ((BaseListFragment)f).getPageType();
                    if (ArrayUtils.contains(pageIds, page))
                    {
                        switch (page) {
                            case 3: ((BirthdaysFragment)f).reloadData(); break;
                            case 4: ((ContactsFragment)f).reloadData(); break;
                            default: ((BirthdayListFragment)f).reloadData(); break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Request code 7302 tells handleFileResult to run the restore flow on the chosen file.
     */
    private void startFileChooser() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("application/*");
        this.startCopy.launch(7302, intent);
    }

    /**
     * Reloads the same three page types as refreshContactPages.
     */
    private void refreshDataFragments() {
        refreshFragments(1, 2, 5);
    }

    /**
     * Reads a widget record from the activity's current intent and selects it in the list, but
     * only when the current page type is 1. A missing intent, record or fragment ends the call.
     */
    private void applyWidgetIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        final DataContacts4Widget data = (DataContacts4Widget) IntentFactory.getParcelable(intent, DataContacts4Widget.class);
        if (data == null) return;

        int page = currentPageType();
        final BaseListFragment fragmentOnPage = findFragmentByPage(page);
        if (fragmentOnPage == null) return;

        final BirthdayListFragment birthdayFragmentOnPage = page == 1 ? (BirthdayListFragment)fragmentOnPage : null;

        if (birthdayFragmentOnPage != null)
        {
            // The record is looked up again from its ids, event type and label, so selection
            // matches the stored row rather than the parcel.
            birthdayFragmentOnPage.selectItem(DataBirthdays.findRecord(this, data.getRecordId(), data.getDataId(), data.getEventType(), data.getEventTypeLabel()));
        }
    }

    private void refreshContactPages() {
        refreshFragments(1, 2, 5);
    }


    /**
     * 0 means no resource, so the activity's own title is used. Nothing happens without an action
     * bar.
     */
    private void setActionBarTitle(int resIdText) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            if (resIdText != 0)
            {
                actionBar.setTitle(getResources().getString(resIdText));
            }
            else
            {
                actionBar.setTitle(getTitle());
            }
        }
    }

    /**
     * Reloads only the visible page's type. With page 3 or 4 it reloads that page's own fragment
     * class.
     */
    private void refreshCurrentFragment() {
        refreshFragments(currentPageType());
    }

    /**
     * Builds the drawer list from the main menu items and routes drawer rows to handleMenuEvent.
     * The exit, about, ads, restore-purchase and notification views all go to onClick, and the
     * button labels are upper-cased.
     */
    private void initViews() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.mDrawerLayout = drawerLayout;
        this.mLeftDrawer = (RelativeLayout) findViewById(R.id.rlLeftDrawer);
        RecyclerView mNavigationDrawerItemsList = (RecyclerView) findViewById(R.id.rvDrawerList);
        this.mDrawerAdapter = new DrawerAdapter(this);
        this.mDrawerAdapter.setItems(new MainMenu(this).buildItems());
        this.mDrawerAdapter.setItemClickListener(this.mOnDrawerMenuItemClick);
        mNavigationDrawerItemsList.setAdapter(this.mDrawerAdapter);
        Button button = (Button) findViewById(R.id.btnExit);
        this.mExitButton = button;
        button.setOnClickListener(this);
        this.mExitButton.setText(getResources().getString(R.string.menuExit).toUpperCase());
        Button button2 = (Button) findViewById(R.id.btnAbout);
        this.mAboutButton = button2;
        button2.setOnClickListener(this);
        this.mAboutButton.setText(getResources().getString(R.string.menuAbout).toUpperCase());
        this.mEnableAdsLineatLayout = (LinearLayout) findViewById(R.id.llDisableAds);
        TextView textView = (TextView) findViewById(R.id.txtDisableAds);
        this.mEnableAdsTextView = textView;
        textView.setOnClickListener(this);
        this.mEnableAdsTextView.setText(getResources().getString(R.string.txtDisableAds).toUpperCase());
        TextView textView2 = (TextView) findViewById(R.id.txtDisableAdsRestorePurchase);
        this.mRestorePurchaseTextView = textView2;
        textView2.setOnClickListener(this);
        this.mRestorePurchaseTextView.setText(getResources().getString(R.string.txtDisableAdsRestorePurchase).toUpperCase());
        this.mNotifyInfoTextView = (TextView) findViewById(R.id.tv_notify_info_birthday);
        this.mNotifyInfoTextView.setOnClickListener(this);
        this.mNotifyTimeTextView = (TextView) findViewById(R.id.tv_notify_info_birthday_time);
        this.mNotifyTimeTextView.setOnClickListener(this);
        // Opening and closing the drawer swaps the title and rebuilds the menu, which lets
        // onPrepareOptionsMenu hide search while the drawer is open.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, this.mDrawerLayout, R.string.menu_open, R.string.menu_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                MainActivity.applyTitleResource(MainActivity.this, R.string.menu);
                MainActivity.this.invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                MainActivity.applyTitleResource(MainActivity.this, R.string.app_name);
                MainActivity.this.invalidateOptionsMenu();
            }
        };
        this.mDrawerToggle = mDrawerToggle;
        drawerLayout.addDrawerListener(mDrawerToggle);
        this.mDrawerToggle.setDrawerIndicatorEnabled(true);
    }

    /**
     * Returns the adapter's page type for the current position, or 0 when there is no adapter.
     * Callers treat -1 as no page.
     */
    private int currentPageType() {
        PageAdapter adapter = getPagerAdapter();
        if (adapter == null) {
            return 0;
        }
        int page = adapter.getPageType(this.viewPager.getCurrentItem());
        return page;
    }

    /**
     * The main FAB starts invisible until updateFab picks a mode for the first page. Both children
     * share onClick.
     */
    private void initFab() {
        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);
        this.mFab = floatingActionButton;
        floatingActionButton.setVisibility(View.INVISIBLE);
        this.mFab.setOnClickListener(this);
        this.mFabSetting = (FloatingActionButton) findViewById(R.id.fab_1);
        this.mFabSetting.setOnClickListener(this);
        findViewById(R.id.fab_2).setOnClickListener(this);
    }

    /**
     * Returns the first attached list fragment with the given page type, or null. Pages that are
     * not attached are not found.
     */
    private BaseListFragment findFragmentByPage(int page) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments)
        {
            if (f != null && f.isAdded())
            {
                if (f instanceof BaseListFragment)
                {
                    if (((BaseListFragment) f).getPageType() == page)
                    {
                        return((BaseListFragment) f);
                    }
                }
            }
        }
        return null;
    }

    private void updateNotifyTimeText() {
        mNotifyTimeTextView.setText(mSettings.getNotifyTimeText(this));
    }

    /**
     * Converts a page type to its adapter position. Without an adapter it returns 0, the first
     * tab.
     */
    private int pageIndexFor(int page)
    {
        PageAdapter adapter = getPagerAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter.findPositionOfType(page);
    }

    /**
     * Creates every launcher and wires its result handler. It must run before anything launches,
     * which is why onCreate calls it before handleSearchIntent and before the privacy check.
     */
    private void initControllers() {
        this.mFilePicker = new FilePicker(this, "application/*");
        this.mFilePicker.setResultListener(this::copyDatabaseFromUri);
        this.startPermision = new ActivityLauncher(this);
        this.startPermision.setAction(() -> this.runStartupChecks());
        this.startVersion = new ActivityLauncher(this);
        this.startVersion.setAction(() -> this.refreshListAfterUpdate());
        this.startRestorePurchase = new ActivityLauncher(this);
        this.startRestorePurchase.setResultListener((request, result) -> this.handleRestorePurchaseResult(request, result));
        this.mStartBirthdayActivity = new ActivityLauncher(this);
        this.mStartBirthdayActivity.setResultListener((request, result) -> this.handleInsertResult(request, result));
        this.mStartPreferenceActivity = new ActivityLauncher(this);
        this.mStartPreferenceActivity.setDataResultListener((request, data) -> this.handlePreferencesResult(request, data));
        this.startAccessPermision = new PermissionHelper(this);
        this.startAccessPermision.setGrantedAction(() -> this.refreshListView());
        this.startCopy = new ActivityLauncher(this);
        this.startCopy.setResultListener((request, result) -> this.handleFileResult(request, result));
    }

    /**
     * Returns null when there is no pager, no adapter, or an adapter of another class.
     */
    private PageAdapter getPagerAdapter() {
        PageAdapter adapter = null;
        if (this.viewPager == null) {
            return null;
        }
        if (this.viewPager.getAdapter() == null) {
            return null;
        }
        if (this.viewPager.getAdapter() instanceof PageAdapter) {
            adapter = (PageAdapter) this.viewPager.getAdapter();
        }
        return adapter;
    }

    /**
     * Runs only when the search system service exists. It wires the searchable info, the hint and
     * text colors and the icons. Every inner view is null-checked, because their ids come from the
     * SearchView layout.
     */
    private void setupSearchView(SearchView searchView) {
        SearchManager searchManager = (SearchManager) getSystemService("search");
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setSubmitButtonEnabled(true);
            searchView.setIconifiedByDefault(true);
            TextView editText = (EditText) searchView.findViewById(R.id.search_src_text);
            if (editText != null) {
                editText.setHint(getResources().getString(R.string.search_hint));
                editText.setHintTextColor(ResourceUtils.getColor3(this, R.color.colorHint));
                editText.setTextColor(ResourceUtils.getColor3(this, R.color.colorText));
            }
            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            if (closeButton != null) {
                closeButton.setImageResource(R.drawable.icon_search_close_color_on_bg);
            }
            ImageView goButton = (ImageView) searchView.findViewById(R.id.search_go_btn);
            if (goButton != null) {
                goButton.setImageResource(R.drawable.icon_search_go_color_on_bg);
            }
            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            if (searchButton != null) {
                searchButton.setImageResource(R.drawable.icon_find_color_on_bg);
            }
            // Opening search hides the FAB. Closing it clears the filter and brings the FAB back.
            searchView.setOnSearchClickListener(v -> MainActivity.this.onSearchOpened(v));
            searchView.setOnCloseListener(() -> MainActivity.this.onSearchClosed());
        }
    }

    /**
     * Lazy creation means any caller, such as onPrepareOptionsMenu or updateAdsButton, works even
     * before or after onDestroy's reset.
     */
    private PurchaseManager getPurchaseManager() {
        if (this.billingHelper == null) {
            this.billingHelper = new PurchaseManager(this);
        }
        return this.billingHelper;
    }

    private void resetFlags() {
        this.DEBUG = false;
        this.debugLog = false;
    }

    /**
     * Only ACTION_SEARCH intents filter the list. The query extra is passed as is, and
     * searchFragments needs it to be non-null.
     */
    private void handleSearchIntent(Intent intent) {
        if ("android.intent.action.SEARCH".equals(intent.getAction())) {
            searchFragments(intent.getStringExtra("query"));
        }
    }

    /**
     * An offscreen limit of 1 keeps one page on each side alive. Pages further away may not be
     * attached, so the fragment loops in this class skip them. Tab color, offset and indicator
     * depend on whether the theme is dark. The mediator takes each tab's title from configureTab.
     */
    private void initPager() {
        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.pager);
        this.viewPager = viewPager;
        viewPager.setOffscreenPageLimit(1);
        PageAdapter pageAdapter = new PageAdapter(this);
        this.mPagerAdapter = pageAdapter;
        this.viewPager.setAdapter(pageAdapter);
        this.viewPager.registerOnPageChangeCallback(this.mOnPageChangeListener);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        TabLayoutUtils.setupTabs(
                this.viewPager,
                this.tabLayout,
                this.mSettings.getAccentColor(this),
                this.mSettings.getTextColor(this),
                this.mSettings.getTextColor(this),
                this.mSettings.isDarkTheme() ? 0 : -20,
                this.mSettings.isDarkTheme() ? R.drawable.tab_indicator_black : R.drawable.tab_indicator);
        new TabLayoutMediator(this.tabLayout, this.viewPager, (tab, position) -> MainActivity.this.configureTab(tab, position)).attach();
    }

    /**
     * Hides the whole disable-ads block once a purchase is recorded. Otherwise it stays visible.
     */
    private void updateAdsButton() {
        int visibility = View.VISIBLE;
        if (getPurchaseManager().isPurchased()) {
            if (this.DEBUG) {
                Log.d(logTag, "Скрываем кнопку Отключение рекламы");
            }
            visibility = View.GONE;
        }
        this.mEnableAdsLineatLayout.setVisibility(visibility);
    }

    /**
     * Fills contacts only when the tracker reports a change in AUTO mode. fillContacts also does
     * nothing while a fill is running.
     */
    private void autoSyncContacts() {
        if (ContactsVersionTracker.shouldCheck(this, ContactsVersionTracker.SyncMode.AUTO)) {
            fillContacts();
        }
    }


    /**
     * Billing events from the manager are sent to listener and callback objects that hold this
     * activity.
     */
    private void initBilling() {
        mBillingUtils = new BillingManager(this);
        mBillingUtils.setListener(new MainActivityListener(this));
        mBillingUtils.setCallback(new MainActivityCallback(this));
    }


    /**
     * Posts a notification with the list only when it is not empty.
     */
    private void handleContactsList(List result) {
        if (result.size() > 0) {
            BirthdayNotifier.notifyDeveloperMessage(this, result);
        }
    }

    static AppSettings getDataStore(MainActivity activity)
    {
        return activity.mSettings;
    }

    static void onPromoPurchaseConfirmed(MainActivity activity)
    {
        activity.applyPromoPurchase();
    }

    private void onRefreshClicked(View view) {
        fillContacts();
    }

    private void onBuyCodeConfirmed(String buyCode, FontEditBaseBinding binding, DialogInterface dialog, int subWhich) {
        startBuyCodeRestore(buyCode, binding.editText.getText().toString());
    }

    /**
     * Passes an item the caller already has, so notifyFragments skips its own record lookup.
     */
    public void notifyFragmentsWithData(BaseListFragment.ListAction action, DataBirthdays item) {
        notifyFragments(action, item, 0L, 0, 0, null);
    }

    static void onPageSelectedCheck(MainActivity activity)
    {
        activity.checkContactsUpdate();
    }

    private void onAccountConfirmed(int which, FontEditBinding binding, DialogInterface _dialog, int subWhich) {
        applyRestoreMode(which, binding.editText.getText().toString());
    }

    static void showHelpDialogFrom(MainActivity activity)
    {
        activity.showHelpDialog();
    }

    private void onRestoreModeSelected(DialogInterface dialog, int which) {
        pickAccountForRestore(which);
    }

    static void refreshDataFragmentsFrom(MainActivity activity)
    {
        activity.refreshDataFragments();
    }

    /**
     * Sends one action to every attached list fragment. BirthdayListFragment instances handle all
     * action kinds using their "PAGE_DATA" argument, which is -1 when they have no arguments.
     * Other list fragments react only to UPDATE_LIST_VIEW, by reloading.
     */
    public void notifyFragments(BaseListFragment.ListAction action, DataBirthdays item, long id, int field, int eventType, String eventTypeLabel) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment f : fragments) {
            if (f != null && f.isAdded()) {
                if (f instanceof BaseListFragment) {
                    if (f instanceof BirthdayListFragment) {
                        int pageData = -1;
                        if (f.getArguments() != null) {
                            pageData = f.getArguments().getInt("PAGE_DATA");
                        }

                        BirthdayListFragment l = (BirthdayListFragment) f;

                        // ищем item если не пришел в запросе
                        if (action != BaseListFragment.ListAction.UPDATE_LIST_VIEW)
                        {
                            // The record is looked up only when no item was passed and the id is
                            // positive. The result is stored back into item, so later fragments in
                            // the loop reuse it without a second lookup.
                            if (item == null && id > 0)
                            {
                                item = DataBirthdays.findRecord(this,
                                        id, field, eventType, eventTypeLabel);
                            }
                        }

                        switch (action) {
                            case COMPLITE_LOAD_LIST_VIEW: {
                                // When a list finishes loading, any pending widget selection is
                                // applied.
                                applyWidgetIntent();
                                break;
                            }

                            case UPDATE_LIST_VIEW: {
                                l.reloadData();
                                break;
                            }

                            case INSERT_ITEM_LIST_VIEW: {
                                // New items are added in place only on pages with data 1 or 2.
                                // Page data 5 reloads instead, through refreshItemAfterChange.
                                if (pageData == 2 || pageData == 1)
                                {
                                    l.addItemSilently(item);
                                }
                                refreshItemAfterChange(l, pageData);
                                applyWidgetIntent();

                                break;
                            }

                            case UPDATE_ITEM_LIST_VIEW: {
                                // Edits and removals go to every BirthdayListFragment, whatever
                                // its page data.
                                l.updateItem(item);
                                refreshItemAfterChange(l, pageData);

                                break;
                            }

                            case REMOVE_ITEM_LIST_VIEW: {

                                l.removeItem(item);

                                refreshItemAfterChange(l, pageData);

                                break;
                            }
                        }
                    } else {
                        if (action == BaseListFragment.ListAction.UPDATE_LIST_VIEW) {
                            if (f instanceof ContactsFragment) {
                                ((ContactsFragment) f).reloadData();
                            } else if (f instanceof BirthdaysFragment) {
                                ((BirthdaysFragment) f).reloadData();
                            } else if (f instanceof HolidaysFragment) {
                                ((HolidaysFragment) f).reloadData();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pages with data 5 reload fully after any item change. Other values are left to the in-place
     * change.
     */
    private void refreshItemAfterChange(BirthdayListFragment l, int pageData) {
        if (l != null && pageData == 5) {
            l.reloadData();
        }
    }

    /**
     * The record is located by id, field, event type and label inside notifyFragments.
     */
    public void notifyFragmentsWithItem(BaseListFragment.ListAction action, long id, int foreignField, int eventType, String eventTypeLabel) {
        notifyFragments(action, null, id, foreignField, eventType, eventTypeLabel);
    }


    /**
     * Used for whole-list actions. With a zero id, notifyFragments does no record lookup.
     */
    public void notifyFragmentsUpdate(BaseListFragment.ListAction action) {
        notifyFragments(action, null, 0L, 0, 0, null);
    }


    /**
     * Tab titles come from the adapter kept in mPagerAdapter, by position.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(this.mPagerAdapter.getTitle(position));
    }

    /**
     * Skipped on page types 3 and 4, when the page type is -1, and while a fill is running.
     * Otherwise, if the tracker reports a change in MANUAL mode, a snackbar offers a refresh
     * action that calls fillContacts.
     */
    private void checkContactsUpdate() {
        int page = currentPageType();
        if (page == -1) {
            return;
        }
        if (page != 3 && page != 4) {
            this.traceDebug.logInfo("checkUpdateContacts page = " + page);

            if (isUpdatingData) {
                this.traceDebug.logInfo("checkUpdateContacts isContactsUpdated = true");
                return;
            }

            if (ContactsVersionTracker.shouldCheck(this, ContactsVersionTracker.SyncMode.MANUAL))
            {
                this.traceDebug.logInfo("data contacts is changed");

                mSnackbar.showWithAction(getResources().getString(R.string.needFillTableContacts), view -> onRefreshClicked(view),  getResources().getString(R.string.refresh));
            }
        }
    }

    private void openAboutScreen() {
        startActivity(new Intent(getApplicationContext(), AboutActivity.class));
    }

    /**
     * Returns at once while a fill is running, so taps and resumes cannot start a second task.
     */
    public void fillContacts() {
        if (isUpdatingData) return;
        new AsyncExecutor().execute(new StringTask(MainActivity.this, mFillContactsCallback));
    }


    /**
     * Sets the main FAB's description and icon for pages 1 and 2, where it opens the child
     * buttons, and shows it.
     */
    public void setFabToAllPages() {
        String description = getResources().getString(R.string.menu);
        this.mFab.setContentDescription(description);
        this.mFab.setImageResource(R.drawable.fab_page_all);
        this.mFab.show();
    }

    /**
     * Starts the widget refresh task in the background. It runs on every onStop and after
     * preferences change.
     */
    private void syncContactsTask() {
        new AsyncExecutor().execute(new WidgetRefreshTask(MainActivity.this));
    }


    public void showToastMessage(String msgText) {
        BrowserUtils.openSite(this, new StringBuilder().toString());
    }

    /**
     * Requests the permission through the helper. Once it is granted, every attached list reloads
     * through refreshListView.
     */
    public void runPendingAction() {
        this.startAccessPermision.request();
    }

    /**
     * Item actions from a fragment are passed on to all attached list fragments with the item
     * already supplied.
     */
    @Override
    public void onAction(BaseListFragment.ListAction action, DataBirthdays item)
    {
        notifyFragmentsWithData(action, item);
    }

    /**
     * Reports whether the child buttons are open, judged from fab_1 rather than the main FAB.
     */
    public boolean isFabVisible() {
        return this.mFabSetting.getVisibility() == View.VISIBLE;
    }

    /**
     * Child button fab_1 collapses the menu and reloads the current page. fab_2 collapses it and
     * opens the insert screen. Both notification views open the notification section of the
     * preferences.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnExit) {
            exitApp();
        } else if (id == R.id.btnAbout) {
            openAboutScreen();
        } else if (id == R.id.fab) {
            onFabClicked();
        } else if (id == R.id.fab_1) {
            toggleFabMenu();
            refreshCurrentFragment();
        } else if (id == R.id.fab_2) {
            toggleFabMenu();
            openInsertScreen();
        } else if (id == R.id.txtDisableAds) {
            onDisableAdsClicked();
        } else if (id == R.id.txtDisableAdsRestorePurchase) {
            showRestorePurchaseModeDialog();
        } else if (id == R.id.tv_notify_info_birthday || id == R.id.tv_notify_info_birthday_time) {
            openPreferencesAction("action_scroll_settings_notify");
        }
        // The drawer is asked to close after every handled click, including FAB clicks made
        // outside the drawer.
        this.mDrawerLayout.closeDrawer(this.mLeftDrawer);
    }

    /**
     * Keeps the drawer toggle's indicator in step with the new configuration once initViews has
     * created it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActionBarDrawerToggle actionBarDrawerToggle = this.mDrawerToggle;
        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The order matters. Settings and the snackbar come first because later steps read them.
     * Launchers exist before any screen can be launched. The pager must exist before
     * handleIntentAction picks a page and before updateHeaderInfo styles the tabs. The drawer
     * views must exist before the header sets their fonts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isUpdatingData = false;
        this.mSettings = AppSettings.getInstance();
        NotificationLauncher.launchWithOptions(this, R.string.app_name, true, R.drawable.logo_actionbar, -1);
        setContentView(R.layout.activity_main);
        this.dbVersionTools = DbVersionCreator.create(this);
        this.traceDebug = AppLogger.getInstance();
        this.mSnackbar = new SnackbarHelper(this, R.id.coordinatorlayout, this.mSettings.getAccentColor(this), mSnackbarTimerHide, R.id.layout_admob);
        initControllers();
        handleSearchIntent(getIntent());
        resetFlags();
        initFab();
        initBilling();
        initPager();
        initViews();
        handleIntentAction(getIntent());
        updateHeaderInfo();
        showPrivacyPolicyIfNeeded();
        updateNotificationService();
        autoFillContacts();
        showStartupDialog();
        this.mTrackerTask = new BannerAd(this);
    }

    /**
     * The search item's action view is styled once per menu inflation. The SearchView is
     * null-checked because the item may have no action view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuCompat.setGroupDividerEnabled(menu, true);
        MenuItem item = menu.findItem(R.id.menuFind);
        SearchView search = (SearchView) item.getActionView();
        if (search != null) {
            setupSearchView(search);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Releases the banner and billing manager and unregisters the page callback before dropping
     * the pager. billingHelper is cleared, so a later getPurchaseManager call builds a new one.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (mTrackerTask != null) {
            mTrackerTask.release();
            mTrackerTask = null;
        }

        mSettings = null;

        mPagerAdapter = null;

        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(mOnPageChangeListener);
            viewPager = null;
        }


        billingHelper = null;
        if (mBillingUtils != null)
        {
            mBillingUtils.release();
            mBillingUtils = null;
        }
    }

    /**
     * setIntent makes later calls to getIntent, such as in applyWidgetIntent, see the new intent.
     * Only a search action is handled here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleSearchIntent(intent);
    }

    /**
     * The drawer toggle gets the first chance, so the home button opens the drawer without
     * reaching the menu cases. Every branch still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (this.mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId = item.getItemId();
        if (itemId == R.id.menuDebugMsg) {
            resetContactsSync();
        } else if (itemId == R.id.menuDisableAds) {
            onDisableAdsClicked();
        } else if (itemId == R.id.menuAbout) {
            openAboutScreen();
        } else if (itemId == R.id.menuDisableAdsRestorePurchase) {
            showRestorePurchaseModeDialog();
        } else if (itemId == R.id.menuPref) {
            showPreferencesMenu();
        } else if (itemId == R.id.menuNotifyInfoBirthday) {
            openPreferencesAction("action_scroll_settings_notify");
        } else if (itemId == R.id.menuTheme) {
            showThemeDialog();
        } else if (itemId == R.id.menuContactsFill) {
            fillContacts();
        } else if (itemId == R.id.menuCopyDB) {
            copyDatabase();
        } else if (itemId == R.id.menuOpenVersion) {
            openVersionScreen();
        } else if (itemId == R.id.menuInsert) {
            openInsertScreen();
        } else if (itemId == R.id.menuExit) {
            exitApp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActionBarDrawerToggle actionBarDrawerToggle = this.mDrawerToggle;
        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.syncState();
        }
    }


    /**
     * The search item is hidden while the drawer is open. Page types 3 and 6 also hide search,
     * insert and fill, and type 4 hides insert and fill but keeps search. After a purchase, the
     * disable-ads item shows only with DEBUG on. A visible search item is pinned to the bar with
     * SHOW_AS_ACTION_ALWAYS (2).
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean drawerMenuOpened = false;
        if (!(this.mDrawerLayout == null || this.mLeftDrawer == null)) {
            drawerMenuOpened = this.mDrawerLayout.isDrawerOpen(this.mLeftDrawer);
        }
        MenuItem searchMenu = menu.findItem(R.id.menuFind);
        searchMenu.setVisible(!drawerMenuOpened);
        menu.findItem(R.id.menuInsert).setVisible(true);
        int currentPage = currentPageType();
        if (currentPage > -1) {
            if (currentPage == 3) {
                searchMenu.setVisible(false);
                menu.findItem(R.id.menuInsert).setVisible(false);
                menu.findItem(R.id.menuContactsFill).setVisible(false);
            } else if (currentPage == 4) {
                menu.findItem(R.id.menuInsert).setVisible(false);
                menu.findItem(R.id.menuContactsFill).setVisible(false);
            } else if (currentPage == 6) {
                searchMenu.setVisible(false);
                menu.findItem(R.id.menuInsert).setVisible(false);
                menu.findItem(R.id.menuContactsFill).setVisible(false);
            }
        }
        if (getPurchaseManager().isPurchased()) {
            if (this.DEBUG) {
                Log.d(logTag, "Скрываем меню Отключение рекламы");
            }
            menu.findItem(R.id.menuDisableAds).setVisible(this.DEBUG);
        }
        if (searchMenu.isVisible()) {
            searchMenu.setShowAsAction(2);
        }
        menu.findItem(R.id.menuNotifyInfoBirthday).setTitle(String.format("%s: %s", getResources().getString(R.string.menuNotifyInfoBirthday), this.mSettings.getNotifyTimeText(this)));
        menu.findItem(R.id.menuDebugMsg).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only request code 9999 with at least one grant result is handled here. Any other case,
        // including 9999 with no results, goes to the superclass. The permissions and results
        // arrays are read at the same index.
        if (requestCode == 9999 && grantResults.length > 0)
        {
            for (int i = 0; i < permissions.length; i++)
            {
                // Only a granted contacts read permission triggers a reload of page types 1, 2 and
                // 5. Other permissions in the same result are ignored.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED && permissions[i].equals(Manifest.permission.READ_CONTACTS))
                {
                    refreshContactPages();
                }
            }
        }
        else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Each return to the screen checks for contact changes in AUTO mode and may start a fill.
     */
    @Override
    protected void onResume() {
        super.onResume();
        autoSyncContacts();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    /**
     * Refreshes widgets and reschedules alarms each time the screen stops, then hands the activity
     * to the resource cleaner.
     */
    @Override
    protected void onStop() {
        super.onStop();
        syncContactsTask();
        updateNotificationService();
        ResourceCleaner.release(this);
    }
}
