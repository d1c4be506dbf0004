/*
 * Base for asking for a fixed set of runtime permissions. Subclasses list the permissions in
 * getPermissions, or return null to turn both instance methods into no-ops.
 * requestMissingPermissions asks the system only for permissions that are denied and not yet
 * recorded in PermissionPreferences. A permission is recorded once the system reports that a
 * rationale applies. When nothing is left to ask, the app's settings screen opens instead, so the
 * user can grant permissions there.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.preferences.PermissionPreferences;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequester {
    public static boolean isPermissionDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static boolean isReadContactsDenied(Context context) {
        return isPermissionDenied(context, Manifest.permission.READ_CONTACTS);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, List<String> permissions) {
        // All requests share code 9999, so the activity's permission result callback cannot tell
        // subclasses apart by code.
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 9999);
    }

    protected abstract String[] getPermissions();

    public void requestMissingPermissions(Activity activity) {
        if (getPermissions() == null)
            return;

        final List<String> NEEDED_PERMISSIONS = new ArrayList<>();
        final Context APP_CONTEXT = activity.getApplicationContext();

        for (String permission : getPermissions()) {
            boolean isDenied = isPermissionDenied(APP_CONTEXT, permission);
            boolean shouldShowRationale = shouldShowRationale(activity, permission);
            // The stored flag is read before it is set further down, so a permission is still
            // requested on the pass that first records it. On the first call a denied permission
            // with no rationale is requested. After one refusal the next call requests it again
            // and records it. Later calls skip it.
            boolean permissionIsHandled = PermissionPreferences.create(APP_CONTEXT).isGranted(permission);

            if (isDenied && !permissionIsHandled) {
                NEEDED_PERMISSIONS.add(permission);
            }

            if (shouldShowRationale) {
                PermissionPreferences.create(APP_CONTEXT).setGranted(permission);
            }
        }

        // The settings screen also opens when every listed permission is already granted.
        if (NEEDED_PERMISSIONS.size() > 0) {
            requestPermissions(activity, NEEDED_PERMISSIONS);
        } else {
            IntentLauncher.startActivitySafely(
                    APP_CONTEXT, IntentFactory.createAppSettingsIntent(APP_CONTEXT)
            );
        }
    }

    /**
     * Checks only the current grant state and ignores PermissionPreferences. Returns true if any
     * listed permission is denied.
     */
    public boolean hasDeniedPermission(Context context) {
        if (getPermissions() == null)
            return false;

        final List<String> DENIED_PERMISSIONS = new ArrayList<>();

        for (String permission : getPermissions()) {
            if (isPermissionDenied(context, permission)) {
                DENIED_PERMISSIONS.add(permission);
            }
        }

        return DENIED_PERMISSIONS.size() > 0;
    }
}
