/*
 * Hosts the main settings screen: a ViewPager2 of PagesAdapter pages with tabs bound by
 * TabLayoutMediator, an options menu of page shortcuts, and a file picker whose chosen file is
 * copied to a .ttf and its path handed to the header page. onCreate snapshots the no-photo mode
 * and three restart settings before any page can edit them. saveAndFinish saves, reschedules
 * alarms and compares against those snapshots to report change_mode_no_photo and restart_required
 * in a RESULT_OK intent. Until then the result stays RESULT_CANCELED. onDestroy nulls the pager
 * fields, and the methods that use the pager check for null first.
 */
package ru.ixmevia.birthdays.prefactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import activities.ThemedActivity;
import app.alarm.AlarmScheduler;
import app.notifications.NotificationLauncher;
import app.pages.BasePageFragment;
import app.pages.HeaderPageFragment;
import app.pages.NotificationsPageFragment;
import app.pages.PagesAdapter;
import app.prefs.AppSettings;
import app.settings.SettingsPreferenceItems;
import app.util2.FileUtils;
import app.util2.NightMode;
import app.util2.TabLayoutUtils;
import app.util2.ToastUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import pages.PageItem;
import picker.ImagePicker;
import ru.ixmevia.birthdays.R;

public class PreferencesActivity extends ThemedActivity {

  private AppSettings settings;

  private ViewPager2 pager;
  private PagesAdapter pagerAdapter;

  private ImagePicker imagePicker;

  private int initialNoPhotoMode;
  private int initialRestartSettingPrimary, initialRestartSettingSecondary, initialRestartSettingTertiary;


  /**
   * Maps a menu item id to a page position through PagesAdapter.findPositionById, falling back to
   * position 0 when no PagesAdapter is attached.
   */
  private int getPagePosition(int resId) {
    int position = 0;
    PagesAdapter pagesAdapter = getPagerAdapter();
    if (pagesAdapter == null) {
      return position;
    }
    return pagesAdapter.findPositionById(resId);
  }

  /**
   * Returns the adapter only when it is a PagesAdapter, so callers get null both before initPager
   * and after onDestroy clears the pager.
   */
  private PagesAdapter getPagerAdapter() {
    if (pager == null) {
      return null;
    }
    if (pager.getAdapter() == null) {
      return null;
    }
    return pager.getAdapter() instanceof PagesAdapter ? (PagesAdapter) pager.getAdapter() : null;
  }


  /**
   * The request code is ignored, so every picked file goes through the font handling.
   */
  private void onFilePicked(int requestCode, Uri uri) {
    handleFontUri(uri);
  }

  /**
   * Hands the copied font path to the header page, which shows it as its title text.
   */
  private void sendFontToFragments(String fontPath) {
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      // Only fragments with isAdded() true are updated; a page of type 0 must be a HeaderPageFragment
      // or the cast below throws.
      if (fragment != null && fragment.isAdded()) {
        if (fragment instanceof BasePageFragment) {
          if (((BasePageFragment) fragment).getPageType() == 0) {
            ((HeaderPageFragment) fragment).setTitleText(fontPath);
          }
        }
      }
    }
  }

  /**
   * Reads titles from the pagerAdapter field, so this works only once initPager has set it.
   */
  private void configureTab(TabLayout.Tab tab, int position) {
    tab.setText(pagerAdapter.getPageTitle(position));
  }

  /**
   * Switches pages from the launching intent's action. A null intent, an empty or unknown action,
   * or a missing pager leaves the default page.
   */
  private void openRequestedTab() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    String action = intent.getAction();
    if (TextUtils.isEmpty(action)) {
      return;
    }
    if (pager == null) {
      return;
    }
    if (action.equals("action_scroll_settings_notify")) {
      // page of the notification settings
      pager.setCurrentItem(3);
    }
  }

  private void handleFontUri(Uri uri) {
    if (uri == null) {
      return;
    }
    // Copies the picked content into a local .ttf file. An empty or null path leaves the fragments
    // untouched.
    String fontPath = FileUtils.copyUriToFile(this, uri, ".ttf");
    if (!TextUtils.isEmpty(fontPath)) {
      sendFontToFragments(fontPath);
    }
  }

  @Override
  protected void onResumeFragments() {
    super.onResumeFragments();
    // The notification page is refreshed every time the fragments resume, not only on first
    // display.
    refreshPreviewFragments();
  }

  private void refreshPreviewFragments() {
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      if (fragment != null && fragment.isAdded()) {
        if (fragment instanceof BasePageFragment) {
          // A page of type 3 must be a NotificationsPageFragment, or the cast below throws.
          if (((BasePageFragment) fragment).getPageType() == 3) {
            ((NotificationsPageFragment) fragment).refreshAdapter();
          }
        }
      }
    }
  }

  @Override
  protected void saveAndFinish() {
    // Settings are saved before alarms are rescheduled and before the result intent is built.
    settings.save();
    refreshAlarms();

    Intent intent = new Intent();
    intent.putExtra("change_mode_no_photo", initialNoPhotoMode != settings.getNoPhotoMode());
    // True when any one of the three restart settings differs from its onCreate value; for
    // example, changing only the secondary one gives true.
    intent.putExtra("restart_required", initialRestartSettingPrimary != settings.getRestartSettingPrimary()
      || initialRestartSettingSecondary != settings.getRestartSettingSecondary()
      || initialRestartSettingTertiary != settings.getRestartSettingTertiary());
    setResult(RESULT_OK, intent);

    close();
  }

  /**
   * Shows the RTC wakeup notice only when that option is on, then reschedules all alarms in either
   * case.
   */
  private void refreshAlarms() {
    if (settings.isRtcWakeupEnabled()) {
      ToastUtils.show(this, getResources().getString(R.string.alarm_rtc_wakeup_set));
    }
    AlarmScheduler.setAll(this);
  }

  public void openFilePicker() {
    if (imagePicker != null) {
      imagePicker.open("*/*");
    }
  }

  private void initImagePicker() {
    imagePicker = new ImagePicker(this);
    imagePicker.setListener((requestCode, uri) -> {
      this.onFilePicked(requestCode, uri);
    });
  }

  private void initPager() {
    pager = findViewById(R.id.pager);
    pagerAdapter = new PagesAdapter(this);
    pager.setAdapter(pagerAdapter);
    // Keeps one page on each side of the current one alive off screen.
    pager.setOffscreenPageLimit(1);
    TabLayout tabLayout = findViewById(R.id.tabs);
    int accentColor = settings.getAccentColor(this);
    // The dark theme passes 0 and the black indicator drawable; the light theme passes -20 and the
    // plain one.
    TabLayoutUtils.setupTabs(pager, tabLayout, settings.getTabTextColor(this), accentColor,
      accentColor, settings.isDarkTheme() ? 0 : -20,
        settings.isDarkTheme()? R.drawable.tab_indicator_black: R.drawable.tab_indicator);
    new TabLayoutMediator(tabLayout, pager, this::configureTab).attach();
    TabLayoutUtils.applyTabStyle(this, tabLayout, accentColor, accentColor, null);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_preferences);
    NotificationLauncher.launchClosable(this, R.string.preferences_title);
    // Any exit other than saveAndFinish reports RESULT_CANCELED.
    setResult(RESULT_CANCELED);
    settings = AppSettings.getInstance();
    // These snapshots are taken before the pages exist, so saveAndFinish can tell which values the
    // user changed.
    initialNoPhotoMode = settings.getNoPhotoMode();
    initialRestartSettingPrimary = settings.getRestartSettingPrimary();
    initialRestartSettingSecondary = settings.getRestartSettingSecondary();
    initialRestartSettingTertiary = settings.getRestartSettingTertiary();
    initImagePicker();
    initPager();
    // Must follow initPager, because it needs the pager to switch pages.
    openRequestedTab();
  }

  @Override

  public boolean onCreateOptionsMenu(Menu menu) {
    // Adds one menu item per page, using the page type as the item id and its order for placement.
    List<PageItem> pages = new SettingsPreferenceItems(this).buildSettings();
    for (PageItem items : pages) {
      // group 20 holds the page shortcuts
      menu.add(20, items.getType(), items.getOrder(), items.getTitle());
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Once these are cleared, later pager calls return early through their null checks.
    pagerAdapter = null;
    pager = null;
  }

  @Override

  public boolean onOptionsItemSelected(MenuItem item) {
    if (pager != null) {
      // Only shortcut items switch pages, with the item id looked up as a page id. Every item then
      // reaches the base handler.
      if (item.getGroupId() == 20) {
        pager.setCurrentItem(getPagePosition(item.getItemId()));
      }
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Sets this activity's local night mode from resId as converted by
   * NightMode.toAppCompatNightMode; no title is changed here.
   */
  public void setActionBarTitle(int resId) {
    getDelegate().setLocalNightMode(NightMode.toAppCompatNightMode(resId));
  }
}
