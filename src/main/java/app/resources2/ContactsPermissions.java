/*
 * Requests READ_CONTACTS alone through the inherited PermissionRequester flow by overriding
 * getPermissions.
 */
package app.resources2;

import android.Manifest;

import app.util2.PermissionRequester;

public class ContactsPermissions extends PermissionRequester {

    @Override
    protected String[] getPermissions() {
        return new String[]{ Manifest.permission.READ_CONTACTS };
    }

}
