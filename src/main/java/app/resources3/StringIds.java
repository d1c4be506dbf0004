/*
 * Re-exports string resource ids of the app's R class as static int constants, mostly under the
 * resource names themselves.
 */
package app.resources3;

import ru.ixmevia.birthdays.R;

/**
 * String ids by the names the dialogs and helpers read them under.
 */
public abstract class StringIds {
    /**
     * The dialog title and button labels come first; each value is a resource id, so a Context
     * still has to resolve it to text.
     */
    public static final int dialogTitle = R.string.dialogTitle;
    public static final int btnOk = R.string.btnOk;
    public static final int btnApply = R.string.btnApply;
    public static final int btnCancel = R.string.btnCancel;
    public static final int btnLater = R.string.btnLater;
    public static final int btnOpenSettings = R.string.btnOpenSettings;
    public static final int btnRestart = R.string.btnRestart;
    /**
     * Messages shown when exact alarms can't be scheduled or notifications can't be posted.
     */
    public static final int msgCannotScheduleExactAlarms = R.string.msgCannotScheduleExactAlarms;
    public static final int msgCannotPostNotifications = R.string.msgCannotPostNotifications;
    public static final int msgInfoFirst = R.string.msgInfoFirst;
    public static final int msgInfoSecond = R.string.msgInfoSecond;
    public static final int titleBackupRestored = R.string.titleBackupRestored;
    public static final int msgBackupRestored = R.string.msgBackupRestored;
    public static final int msgPreferencesChanged = R.string.msgPreferencesChanged;
    public static final int titlePurchaseSuccess = R.string.titlePurchaseSuccess;
    public static final int msgPurchaseSuccess = R.string.msgPurchaseSuccess;
    public static final int msgPurchaseRestart = R.string.msgPurchaseRestart;
    public static final int msgRestartApp = R.string.msgRestartApp;
    /**
     * The camera permission group: the rationale, the grant button, the denial message and the
     * settings button label.
     */
    public static final int cameraPermissionRationale = R.string.cameraPermissionRationale;
    public static final int grantPermission = R.string.grantPermission;
    public static final int cameraPermissionDenied = R.string.cameraPermissionDenied;
    public static final int openSettings = R.string.openSettings;
    /**
     * A date pattern kept as a string resource, so each translation can carry its own pattern.
     */
    public static final int textDatePattern = R.string.textDatePattern;
}
