/*
 * Base64 helpers that return null for null input. encodeBase64 uses the default padded,
 * line-wrapped form. encodeBase64Lines uses the URL-safe alphabet with no line breaks.
 */
package app.util;

import android.util.Base64;

public abstract class Base64Utils {

    public static String encodeBase64(final byte[] raw) {
        if (raw == null) return null;
        return Base64.encodeToString(raw, Base64.DEFAULT);
    }

    public static String encodeBase64Lines(final byte[] raw) {
        if (raw == null) return null;
        return Base64.encodeToString(raw, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
