/*
 * Handles a notification tap that carries an id. Repeat actions cancel the notification, schedule
 * a new alarm 10 minutes, 30 minutes or one hour ahead, and close the activity. Any other action
 * shows a dialog with WhatsApp and Viber entries when those apps are installed, plus SMS, dial and
 * share. The click position indexes back into menuItems to find the chosen entry's id. The
 * activity finishes after any choice or when the dialog is dismissed.
 */
package ru.ixmevia.birthdays.menuaction;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.contacts.list.ContextListAdapter;

import app.prefs.AppSettings;

import java.util.ArrayList;
import java.util.List;

import app.birthdays.model.ListItem;

import ru.ixmevia.birthdays.R;

import main.BaseActivity;

import app.alarm.BirthdayAlarm;
import app.alarm2.AlarmScheduler;
import app.dialogs.AlertDialogFragment;
import app.notify.NotifyCreator;
import app.resources2.ShareHelper;
import app.util2.DateUtils;
import app.util2.IntentLauncher;
import app.util2.PermissionRequester;
import messenger.MessengerSender;
import ru.ixmevia.birthdays.data.DataBirthdays;

public class MenuActionActivity extends BaseActivity {
  /**
   * These ids are stored on each ListItem and matched in the switch of onMenuItemClicked; as
   * constant private final ints they can serve as case labels.
   */
  private final int itemWhatsApp = 1;
  private final int itemViber = 2;
  private final int itemSms = 3;
  private final int itemDial = 4;
  private final int itemShare = 5;
  /**
   * Dismissing the dialog also closes the activity.
   */
  private final AlertDialogFragment.DismissListener finishListener = this::finish;
  private final DialogInterface.OnClickListener clickListener = (dialog, which) -> onMenuItemClicked(dialog, which);
  private final AppSettings preferences;
  private int notifyId;
  private String action;
  private String actionName;
  private String displayName;
  private List menuItems;

  public MenuActionActivity() {
    preferences = AppSettings.getInstance();
  }

  private List buildMenuItems() {
    // Entries are appended, so onCreate resets the list before showMenu; calling this method again
    // without that reset would add a second set.
    if (menuItems == null) {
      menuItems = new ArrayList(0);
    }
    if (MessengerSender.isWhatsAppInstalled(getApplicationContext())) {
      MessengerSender messengerSender = new MessengerSender(MessengerSender.MessengerType.WHATSAPP);
      menuItems.add(new ListItem(itemWhatsApp, messengerSender.getMessengerType().getShortName(),
          messengerSender.getMessengerType().getColorRes(), notifyId));
    }
    if (MessengerSender.isViberInstalled(getApplicationContext())) {
      MessengerSender messengerSender = new MessengerSender(MessengerSender.MessengerType.VIBER);
      menuItems.add(new ListItem(itemViber, messengerSender.getMessengerType().getShortName(),
          messengerSender.getMessengerType().getColorRes(), notifyId));
    }
    menuItems.add(new ListItem(itemSms, getResources().getString(R.string.menuWrite_SMS), R.drawable.icon_sms_color_on_bg_menu, notifyId));
    menuItems.add(new ListItem(itemDial, getResources().getString(R.string.menuWrite_Dial), R.drawable.icon_dial_color_on_bg_menu, notifyId));
    menuItems.add(new ListItem(itemShare, getResources().getString(R.string.menuWrite_Share), R.drawable.icon_share_color_on_bg_menu, notifyId));
    return menuItems;
  }

  private void onMenuItemClicked(DialogInterface dialog, int position) {
    if (menuItems == null) {
      finish();
      return;
    }
    try {
      // The click position must match the adapter order, which is the order of menuItems; a
      // position past the end is caught below.
      int listId = ((ListItem) menuItems.get(position)).getId();
      switch (listId) {
        case itemWhatsApp:
          sendViaApp(MessengerSender.MessengerType.WHATSAPP);
          break;
        case itemViber:
          sendViaApp(MessengerSender.MessengerType.VIBER);
          break;
        case itemSms:
          // SMS and dial run only when contact reading is not denied, and a SecurityException from
          // starting them is swallowed.
          if (!PermissionRequester.isReadContactsDenied(this)) {
            try {
              IntentLauncher.startSms(this, notifyId, displayName);
            } catch (SecurityException e) {
              // ignored, the activity is closed below
            }
          }
          break;
        case itemDial:
          if (!PermissionRequester.isReadContactsDenied(this)) {
            try {
              IntentLauncher.startContact(this, notifyId);
            } catch (SecurityException e) {
              // ignored, the activity is closed below
            }
          }
          break;
        case itemShare:
          // Looks the record up by notifyId, of any event type. When none is found, nothing is shared.
          DataBirthdays record = DataBirthdays.findRecord(this, notifyId, 0, -1, null);
          if (record != null) {
            ShareHelper.shareItem(this, record);
          }
          break;
        default:
      }
    } catch (IndexOutOfBoundsException e) {
      // no menu entry at this position
    }
    finish();
  }

  private void showMenu() {
    AlertDialogFragment.createWithListener(clickListener).setTitle(getResources().getString(R.string.title_dialog_menu_write))
        .setAdapter(new ContextListAdapter(this, buildMenuItems()))
        .setOnDismissListener(finishListener).show(getSupportFragmentManager(), "DLG_MENU_WRITE");
  }

  private void sendViaApp(MessengerSender.MessengerType type) {
    // Messenger sending is skipped silently when READ_CONTACTS is denied.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
      return;
    }
    MessengerSender.sendMessage(this, notifyId, displayName, type);
  }

  private void scheduleRepeat() {
    // Only "ActionBirthday" checks the birthday repeat setting; any other action, including null,
    // checks the name-day setting.
    if (action != null && action.equalsIgnoreCase("ActionBirthday")) {
      if (!preferences.isBirthdayRepeatEnabled()) {
        return;
      }
    } else {
      if (!preferences.isNameDayRepeatEnabled()) {
        return;
      }
    }
    // REPEAT_NOTIFY_1_HOUR and any unrecognized name fall to the one-hour branch. Elements 3 and 4
    // of the shifted fields become the alarm time, with zeros in front of them.
    int[] now = DateUtils.getNowFields();
    if (actionName.equalsIgnoreCase("REPEAT_NOTIFY_10_MINUTE")) {
      now = DateUtils.addUnits(DateUtils.CalendarUnit.MINUTE, now, 10);
    } else {
      if (actionName.equalsIgnoreCase("REPEAT_NOTIFY_30_MINUTE")) {
        now = DateUtils.addUnits(DateUtils.CalendarUnit.MINUTE, now, 30);
      } else {
        now = DateUtils.addUnits(DateUtils.CalendarUnit.HOUR_OF_DAY, now, 1);
      }
    }
    new BirthdayAlarm(getApplicationContext(), AlarmScheduler.Interval.DAY, new int[]{0, 0, 0, now[3], now[4]}, action).scheduleElapsedWakeup();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(preferences.getThemeResId());
    setContentView(R.layout.activity_notify);
    Intent intent = getIntent();
    // An id of 0 means the intent carried none, and the activity closes without showing anything.
    notifyId = 0;
    if (intent != null) {
      notifyId = intent.getIntExtra("id", 0);
    }
    if (notifyId == 0) {
      finish();
      return;
    }
    action = null;
    actionName = null;
    if (intent != null) {
      actionName = intent.getStringExtra("action");
    }
    if (actionName == null) {
      // A missing action name becomes "", so the comparisons below need no null check.
      actionName = "";
    }
    if (intent != null) {
      if (actionName.equalsIgnoreCase("REPEAT_NOTIFY_10_MINUTE") ||
          actionName.equalsIgnoreCase("REPEAT_NOTIFY_30_MINUTE") ||
          actionName.equalsIgnoreCase("REPEAT_NOTIFY_1_HOUR")) {
        // The intent's action is kept for NotifyCreator and for scheduleRepeat's choice of
        // setting.
        action = intent.getAction();
        NotifyCreator.createCounted(this, notifyId, action).cancel();
        scheduleRepeat();
        finish();
        return;
      }
    }
    // The greeting chosen here is passed on as displayName to the SMS and messenger senders.
    boolean isNames = intent != null ? intent.getBooleanExtra("isNames", false) : false;
    if (isNames) {
      displayName = preferences.getNameDayGreeting();
    } else {
      displayName = preferences.getBirthdayGreeting();
    }

    // Starts from an empty list so buildMenuItems adds each entry once.
    menuItems = new ArrayList(0);
    showMenu();
  }
}
