/*
 * Reads device contacts through ContactsContract and matches phone numbers by SHA-1 hash instead
 * of raw digits. Numbers are stripped of spaces, parentheses and hyphens before HashUtils.sha1Hex,
 * so getContactIdsForPhone and getPhoneNumbers hash alike. Both build comma-terminated lists,
 * which getFirstContactId and getPhonesByContactId trim with AppUtils.removeTrailingChar. Other
 * methods read event rows, structured name parts, a mobile number and photos, and several return
 * empty values or null when the read-contacts permission is denied. Row failures inside cursor
 * loops are logged with DefaultErrorLogger and the loop carries on.
 */
package app.util2;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import app.logging.DefaultErrorLogger;

import java.io.InputStream;

public abstract class ContactsUtils {

    /**
     * Removes whitespace, '(', ')' and '-': "+1 (555) 010-2000" gives "+15550102000". A null
     * number is returned as null.
     */
    private static String stripPhoneFormatting(String contactNumber) {
        try {
            contactNumber = contactNumber.replaceAll("[\\s()-]", "");
        }catch (NullPointerException ignore){}
        return contactNumber;
    }

    /**
     * Parses the trimmed id list as one integer: "12," gives 12 and "" gives 0, while two matches
     * such as "12,34" fail to parse and give 0.
     */
    public static int getFirstContactId(Context c, String phoneNumberHash) {
        String contactIds = getContactIdsForPhone(c, phoneNumberHash);
        contactIds = AppUtils.removeTrailingChar(contactIds, ",");
        return AppUtils.parseInt(contactIds);
    }

    /**
     * Reads every phone row, sorted by CONTACT_ID so that a contact's rows are adjacent. It
     * records a contact's id once when the hash of any of its numbers occurs as a substring of
     * phoneNumberHash, which may hold several hashes. The result looks like "12,34,", or is ""
     * when nothing matches or the cursor is null.
     */
    public static String getContactIdsForPhone(Context c, String phoneNumberHash) {
        StringBuilder contactIds = new StringBuilder();
        Cursor cursor = c.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        );
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                String lastContactId = "";
                while (!cursor.isAfterLast()) {
                    try {
                        String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                        // lastContactId changes only on a match, so after a contact matches its
                        // remaining rows are skipped, while every row of a non-matching contact is
                        // still hashed.
                        if (!lastContactId.equals(contactId)) {
                            String contactNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            contactNumber = stripPhoneFormatting(contactNumber);
                            // numbers are compared by their SHA-1 hash
                            if (phoneNumberHash.contains(HashUtils.sha1Hex(contactNumber))) {
                                contactIds.append(contactId).append(",");
                                lastContactId = contactId;
                            }
                        }
                    } catch (Exception ex){
                        // A failing row, such as one with a null number whose hash is null, is
                        // logged and the scan goes on.
                        new DefaultErrorLogger(c).logException(ex);
                    }
                    // Advancing sits outside the try so that a failing row cannot stall the loop.
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return contactIds.toString();
    }

    public static Cursor getContactEvents(Context c) {
        return queryContactEvents(c, null);
    }

    /**
     * Returns a cursor of contact event rows for the caller to close, or null when permission is
     * denied; DATA1 holds the start date, DATA2 the type and DATA3 the label. selection is ANDed
     * onto the mime-type filter with no arguments of its own, so it must carry literal values and
     * no '?'.
     */
    public static Cursor queryContactEvents(Context c, String selection) {
        if (PermissionRequester.isReadContactsDenied(c)) return null;
        Uri dataUri = ContactsContract.Data.CONTENT_URI;
        String[] projection = new String[]{
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
                "account_type",
                ContactsContract.Data.PHOTO_ID,
                "version"
        };
        String where = ContactsContract.Data.MIMETYPE + "=?";
        if (!TextUtils.isEmpty(selection)) where = where + " AND " + selection;
        String[] selectionArgs = new String[]{ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE};
        return c.getContentResolver().query(dataUri, projection, where, selectionArgs, null);
    }

    /**
     * Returns five slots in projection order: family, given, middle, prefix, suffix. Each slot is
     * "" when permission is denied, when no row exists or when the column is null.
     */
    public static String[] getContactFullName(Context c, String contactId) {
        String[] stringPayload = new String[]{"", "", "", "", ""};
        if (PermissionRequester.isReadContactsDenied(c)) return stringPayload;
        String where = String.format("%s=? AND %s=%s", ContactsContract.Data.MIMETYPE, ContactsContract.Data.CONTACT_ID, contactId);
        String[] whereName = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
        String[] projection = new String[]{ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                ContactsContract.CommonDataKinds.StructuredName.PREFIX, ContactsContract.CommonDataKinds.StructuredName.SUFFIX};
        Cursor cursor = null;
        try {
            cursor = c.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, where, whereName, null);
        } catch (SQLiteException ex){
            DefaultErrorLogger errorLogger = new DefaultErrorLogger(c);
            errorLogger.logExceptionWithSource(ex, "ContactsUtils.getFIO");
        }
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                // Copies columns 0 to 3 by position, relying on the projection order; a null
                // column keeps its "".
                for (int i = 0; i < 4; i++){
                    String newCursorString = cursor.getString(i);
                    if (newCursorString != null) stringPayload[i] = newCursorString;
                }
            }
            cursor.close();
        }
        return stringPayload;
    }

    /**
     * The result is comma-separated hashes, without the final comma.
     */
    public static String getPhonesByContactId(Context c, int contactId) {
        return AppUtils.removeTrailingChar(getPhoneNumbers(c, String.valueOf(contactId)), ",");
    }

    /**
     * Returns one hash per contact listed in contactIds, whose final comma is dropped so the IN
     * clause stays valid. The ordering makes the first row, and so the hashed number, a mobile one
     * when the contact has one.
     */
    public static String getPhoneNumbers(Context c, String contactIds) {
        StringBuilder contactNumbers = new StringBuilder();
        String whereClauseTemplate = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + String.format(" IN (%s)", AppUtils.removeTrailingChar(contactIds, ","));
        // mobile numbers come first within each contact
        String orderBy = String.format("%s,CASE WHEN %s=%s THEN 0 ELSE 1 END", ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, ContactsContract.CommonDataKinds.Phone.TYPE);
        Cursor cursor = c.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                whereClauseTemplate,
                null,
                orderBy
        );
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                String lastContactId = "";
                while (!cursor.isAfterLast()) {
                    try {
                        String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                        String foundNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // lastContactId updates on every new contact, so only each contact's first
                        // row is hashed.
                        if (!lastContactId.equals(contactId)) {
                            String hashNumber = HashUtils.sha1Hex(stripPhoneFormatting(foundNumber));
                            contactNumbers.append(hashNumber).append(",");
                            lastContactId = contactId;
                        }
                    } catch (Exception ex){
                        new DefaultErrorLogger(c).logException(ex);
                    }
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return contactNumbers.toString();
    }

    /**
     * Opens the thumbnail because preferHighres is false. It returns null when permission is
     * denied, when the contact has no photo, or on a SecurityException.
     */
    private static InputStream openContactPhoto(Context c, int contactId) {
        if (PermissionRequester.isReadContactsDenied(c)) return null;
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        InputStream photoStream = null;
        try {
            photoStream = ContactsContract.Contacts.openContactPhotoInputStream(c.getContentResolver(), contactUri, false);
        } catch (SecurityException ignore){}
        return photoStream;
    }

    // fio holds family name, given name, middle name and prefix; defaultName selects the display format
    public static String formatFullName(String firstName, int defaultName, String... fio) {
        // Unknown codes and a fio shorter than four keep firstName, as does a format whose parts
        // are all empty. Elements of fio must be non-null, since length() is called outside any
        // try.
        String contactName = firstName;
        if (fio.length < 4) return contactName;
        // Codes 0 to 5 order the given, middle and family names: 0 is given middle family, 1 given
        // family, 2 family given middle, 3 family given, 4 given alone and 5 family alone. Codes 6
        // to 11 put the prefix before those same six orders, and 12 is the prefix alone.
        switch (defaultName){
            case 0:
                if (fio[0].length() > 0 || fio[1].length() > 0 || fio[2].length() > 0) contactName = (fio[1].length() > 0 ? fio[1]+" " : "")+(fio[2].length() > 0 ? fio[2]+" " : "")+fio[0];
                break;
            case 1:
                if (fio[0].length() > 0 || fio[1].length() > 0) contactName = (fio[1].length() > 0 ? fio[1]+" " : "")+fio[0];
                break;
            case 2:
                if (fio[0].length() > 0 || fio[1].length() > 0 || fio[2].length() > 0) contactName = (fio[0].length() > 0 ? fio[0]+" " : "")+(fio[1].length() > 0 ? fio[1]+" " : "")+fio[2];
                break;
            case 3:
                if (fio[0].length() > 0 || fio[1].length() > 0) contactName = (fio[0].length() > 0 ? fio[0]+" " : "")+fio[1];
                break;
            case 4:
                if (fio[1].length() > 0) contactName = fio[1];
                break;
            case 5:
                if (fio[0].length() > 0) contactName = fio[0];
                break;
            case 6:
                if (fio[3].length() > 0 || fio[0].length() > 0 || fio[1].length() > 0 || fio[2].length() > 0) contactName = (fio[3].length() > 0 ? fio[3]+" " : "")+(fio[1].length() > 0 ? fio[1]+" " : "")+(fio[2].length() > 0 ? fio[2]+" " : "")+fio[0];
                break;
            case 7:
                if (fio[3].length() > 0 || fio[0].length() > 0 || fio[1].length() > 0) contactName = (fio[3].length() > 0 ? fio[3]+" " : "")+(fio[1].length() > 0 ? fio[1]+" " : "")+fio[0];
                break;
            case 8:
                if (fio[3].length() > 0 || fio[0].length() > 0 || fio[1].length() > 0 || fio[2].length() > 0) contactName = (fio[3].length() > 0 ? fio[3]+" " : "")+(fio[0].length() > 0 ? fio[0]+" " : "")+(fio[1].length() > 0 ? fio[1]+" " : "")+fio[2];
                break;
            case 9:
                if (fio[3].length() > 0 || fio[0].length() > 0 || fio[1].length() > 0) contactName = (fio[3].length() > 0 ? fio[3]+" " : "")+(fio[0].length() > 0 ? fio[0]+" " : "")+fio[1];
                break;
            case 10:
                if (fio[3].length() > 0 || fio[1].length() > 0) contactName = (fio[3].length() > 0 ? fio[3]+" " : "")+fio[1];
                break;
            case 11:
                if (fio[3].length() > 0 || fio[0].length() > 0) contactName = (fio[3].length() > 0 ? fio[3]+" " : "")+fio[0];
                break;
            case 12:
                if (fio[3].length() > 0) contactName = fio[3];
                break;
        }
        // Trimming drops the trailing space left when the last part is empty: code 0 with given
        // "Anna" and nothing else builds "Anna " and returns "Anna". A null firstName that is kept
        // is returned as null.
        try {
            contactName = contactName.trim();
        } catch (NullPointerException ignore){}
        return contactName;
    }

    /**
     * Reads only mobile-type rows, and each row overwrites contactNumber, so the last one wins. A
     * leading 8 is rewritten as +7, so "8123" gives "+7123"; no number gives "".
     */
    public static String getContactPhone(Context c, int contactId) {
        if (PermissionRequester.isReadContactsDenied(c)) return "";
        String contactNumber = "";
        DefaultErrorLogger errorLogger = new DefaultErrorLogger(c);
        Cursor phones = c.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + "=?",
                new String[]{String.valueOf(contactId), String.valueOf(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)},
                null
        );
        if (phones != null) {
            if (phones.moveToFirst() && phones.getCount() > 0) {
                while (!phones.isAfterLast()) {
                    try {
                        contactNumber = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    } catch (Exception ex){
                        errorLogger.logException(ex);
                    }
                    phones.moveToNext();
                }
            }
            phones.close();
        }
        return contactNumber.replaceFirst("^8", "+7");
    }

    /**
     * Returns null when there is no number. Otherwise it prefixes "tel:" unless another prefix is
     * given, and Uri.encode turns '+' into "%2B".
     */
    public static Uri getContactPhoneUri(Context c, int contactId, String uriPrefix) {
        String phoneNumber = getContactPhone(c, contactId);
        if (TextUtils.isEmpty(phoneNumber)) return null;
        String root = TextUtils.isEmpty(uriPrefix) ? "tel:" : uriPrefix;
        return Uri.parse(root + Uri.encode(phoneNumber));
    }

    /**
     * Returns null when the photo stream is unavailable or BitmapFactory cannot decode it.
     */
    public static Bitmap getContactPhotoBitmap(Context c, int contactId) {
        InputStream inputStream = openContactPhoto(c, contactId);
        Bitmap bitmap = null;
        if (inputStream != null) bitmap = BitmapFactory.decodeStream(inputStream);
        return bitmap;
    }

}
