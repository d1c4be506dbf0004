/*
 * Derives an app name from the part of the package name after its last dot, for example
 * "a.b.notes" gives "notes". A name without dots is returned whole, and null or empty gives "".
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

public abstract class PackageNameUtils {
    private static String lastSegment(String qualifiedName) {
        if (TextUtils.isEmpty(qualifiedName)) {
            return "";
        }

        String[] parts = qualifiedName.split("\\.");

        int partsCount = parts.length;

        if (partsCount > 0) {
            return parts[partsCount - 1];
        }

        return "";
    }

    public static String getAppName(Context context) {
        return lastSegment(context.getPackageName());
    }
}
