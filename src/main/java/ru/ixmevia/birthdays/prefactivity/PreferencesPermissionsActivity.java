/*
 * Shows the status of three items, boot, battery optimization and contacts permission, each with a
 * header bar, a description and a button. updatePermissionStatus redraws all three on create, on
 * every resume and after the contacts request returns, so changes made in system settings show
 * when the user comes back. One onClick handles every button: contacts asks for the missing
 * permissions, boot opens the app settings and battery opens the battery optimization settings.
 * The result is set to RESULT_OK at creation, whatever the user does afterwards.
 */
package ru.ixmevia.birthdays.prefactivity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import main.BaseActivity;
import app.notifications.NotificationLauncher;
import app.resources2.ContactsPermissions;
import app.util2.BatteryUtils;
import app.util2.ColorUtils;
import app.util2.IntentFactory;
import app.util2.IntentLauncher;
import app.util2.LinkUtils;
import app.util2.PermissionRequester;
import app.util2.ResourceUtils;

import ru.ixmevia.birthdays.R;

public class PreferencesPermissionsActivity extends BaseActivity implements View.OnClickListener {

  private TextView bootText;
  private TextView batteryText;
  private TextView contactsPermissionText;
  private TextView permissionHeader;
  private TextView batteryHeader;
  private TextView bootHeader;
  private Button permissionButton;

  @Override
  public void onClick(View v) {
    // Dispatches by view id, and any other id does nothing.
    int id = v.getId();
    if (id == R.id.btnPreferencesPermissions_Permission) {
      new ContactsPermissions().requestMissingPermissions(this);
    } else if (id == R.id.btnPreferencesPermissions_Boot) {
      IntentLauncher.startActivitySafely(this, IntentFactory.createAppSettingsIntent(this));
    } else if (id == R.id.btnPreferencesPermissions_Battery) {
      IntentLauncher.startBatteryOptimizationSettings(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NotificationLauncher.launchClosable(this, R.string.preferences_permissions_title);
    setContentView(R.layout.activity_preferences_permissions);
    setResult(RESULT_OK);
    contactsPermissionText = findViewById(R.id.dscPreferencesPermissions_Permission_READ_CONTACTS);
    permissionButton = findViewById(R.id.btnPreferencesPermissions_Permission);
    // This one listener serves all three buttons.
    permissionButton.setOnClickListener(this);
    findViewById(R.id.btnPreferencesPermissions_Boot).setOnClickListener(this);
    bootText = findViewById(R.id.dscPreferencesPermissions_Boot);
    batteryText = findViewById(R.id.dscPreferencesPermissions_Battery);
    permissionHeader = findViewById(R.id.hdrPreferencesPermissions_Permission);
    bootHeader = findViewById(R.id.hdrPreferencesPermissions_Boot);
    batteryHeader = findViewById(R.id.hdrPreferencesPermissions_Battery);
    findViewById(R.id.btnPreferencesPermissions_Battery).setOnClickListener(this);
    // Every view field is looked up before this call, because updatePermissionStatus uses all of
    // them.
    updatePermissionStatus();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // 9999: request code of the contacts permission request
    if (requestCode == 9999 && grantResults.length > 0) {
      updatePermissionStatus();
    } else {
      // Other request codes, and an empty result for 9999, go to the base implementation.
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A fade transition is applied on every resume before the status is redrawn.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    updatePermissionStatus();
  }

  private void updatePermissionStatus() {
    int colorDefault = ColorUtils.getPrimaryTextColor(this);
    int colorBad = ResourceUtils.getColor3(this, R.color.colorWarning);
    String message;

    // The boot section always gets the info bar and a fixed linked description, with no check
    // behind it.
    bootHeader.setBackgroundResource(R.drawable.bg_settings_bar_permission_info);
    message = getResources().getString(R.string.dscPreferencesPermissions_Boot);
    bootText.setText(message);
    LinkUtils.enableLinks(bootText);

    // Battery shows the default color and the all-right bar when optimization is ignored, and the
    // warning color and the attention bar otherwise.
    if (BatteryUtils.isBatteryOptimizationIgnored(this)) {
      batteryText.setTextColor(colorDefault);
      message = getResources().getString(R.string.dscPreferencesPermissions_Battery_true);
      batteryHeader.setBackgroundResource(R.drawable.bg_settings_bar_permission_allright);
    } else {
      batteryText.setTextColor(colorBad);
      message = getResources().getString(R.string.dscPreferencesPermissions_Battery_false);
      batteryHeader.setBackgroundResource(R.drawable.bg_settings_bar_permission_attention);
    }
    batteryText.setText(message);
    LinkUtils.enableLinks(batteryText);

    // Sets or hides the READ_CONTACTS warning. The check below writes to the same view and can
    // replace what is set here.
    if (PermissionRequester.isPermissionDenied(this, Manifest.permission.READ_CONTACTS)) {
      contactsPermissionText.setVisibility(View.VISIBLE);
      contactsPermissionText.setTextColor(colorBad);
      message = getResources().getString(R.string.dscPreferencesPermissions_Permission_false_READ_CONTACTS);
      contactsPermissionText.setText(message);
    } else {
      contactsPermissionText.setVisibility(View.GONE);
    }

    // With READ_CONTACTS granted but this check still reporting a denial, the description stays
    // hidden while the button and the attention bar show. When it reports none, the description is
    // forced visible with the granted text and replaces any warning set above.
    if (new ContactsPermissions().hasDeniedPermission(this)) {
      permissionButton.setVisibility(View.VISIBLE);
      permissionHeader.setBackgroundResource(R.drawable.bg_settings_bar_permission_attention);
    } else {
      contactsPermissionText.setVisibility(View.VISIBLE);
      contactsPermissionText.setTextColor(colorDefault);
      message = getResources().getString(R.string.dscPreferencesPermissions_Permission_true);
      contactsPermissionText.setText(message);
      permissionButton.setVisibility(View.GONE);
      permissionHeader.setBackgroundResource(R.drawable.bg_settings_bar_permission_allright);
    }
  }

}
