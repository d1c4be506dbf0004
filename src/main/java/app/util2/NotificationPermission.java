/*
 * Requests POST_NOTIFICATIONS on API 33 and above. Below that it returns null, which the base
 * class treats as nothing to request.
 */
package app.util2;

import android.Manifest;
import android.os.Build;

public class NotificationPermission extends PermissionRequester{
    @Override
    protected String[] getPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[] { Manifest.permission.POST_NOTIFICATIONS }
                : null;
    }
}
