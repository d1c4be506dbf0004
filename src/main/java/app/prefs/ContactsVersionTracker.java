/*
 * Detects whether contact events changed since the last recorded check. It sums a version column
 * over every contact-event row and keeps that sum in SharedPreferences. hasChanged compares the
 * stored sum with a fresh one, update stores the fresh sum, and reset stores zero. shouldCheck
 * runs the comparison only when the sync mode agrees with the auto-sync setting.
 */
package app.prefs;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;

import app.util2.ContactsUtils;
import app.util2.PermissionRequester;

public class ContactsVersionTracker {
  final String prefsName = "contacts_version_pref";
  private final String versionKey = "version_hash";

  private final Context context;
  private final SharedPreferences prefs;
  
  private int storedVersion;
  
  public ContactsVersionTracker(Context context) {
    this.context = context;

    prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    // An empty store leaves storedVersion at zero, the same value that reset writes.
    if (prefs.getAll().size() == 0) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.clear();
      editor.apply();
      storedVersion = 0;
    } else {
      storedVersion = loadStoredVersion();
    }
  }

  private int loadStoredVersion() {
    return prefs.getInt(versionKey, 0);
  }

  /**
   * Without READ_CONTACTS the result is zero. Otherwise column 7 of every row is added, e.g.
   * versions 3, 5 and 2 give 10; an int overflow wraps silently.
   */
  private int computeContactsHash() {
    int hash = 0;
    if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED)
      return hash;
    try (Cursor cursor = ContactsUtils.getContactEvents(context)) {
      if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
        while (!cursor.isAfterLast()) {
          hash += cursor.getInt(7); // version col index
          cursor.moveToNext();
        }
      }
    }
    return hash;
  }
  
  private void saveVersion(int version) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(versionKey, version);
    editor.apply();
    storedVersion = version;
  }

  public boolean hasChanged() {
    // When permission is denied this reports no change, instead of comparing against the zero
    // hash.
    if (PermissionRequester.isReadContactsDenied(context)) return false;
    int currentVersion = computeContactsHash();
    return storedVersion != currentVersion;
  }

  public void reset() {
    saveVersion(0);
  }

  public void update() {
    saveVersion(computeContactsHash());
  }

  public static boolean shouldCheck(Context context, SyncMode mode) {
    boolean autoSyncEnabled = AppSettings.getInstance().isAutoSyncEnabled();
    // Checks run only for AUTO with auto-sync on or MANUAL with auto-sync off; e.g. MANUAL with
    // auto-sync on returns false without reading contacts.
    if (!(mode.equals(SyncMode.AUTO) & autoSyncEnabled) && !(mode.equals(SyncMode.MANUAL) & !autoSyncEnabled)) return false;
    return new ContactsVersionTracker(context).hasChanged();
  }

  // только по расписанию или по нажатию пользователя
  public enum SyncMode {AUTO, MANUAL}
}
