/*
 * Returns a contact's phone numbers as a string, or an empty string when READ_CONTACTS is denied
 * or the lookup throws SecurityException.
 */
package app.resources2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.util2.ContactsUtils;

abstract public class ContactsAccess {

     public static String lookupContact(Context appContext, String contactUri) {
        // This check skips the query entirely when permission is denied.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) return "";
        try {
            return ContactsUtils.getPhoneNumbers(appContext, contactUri);
        } catch (SecurityException e) {
            return "";
        }
    }

}
