/*
 * Chooses the PendingIntent mutability bit for the running Android version once, at class load,
 * and offers a thin wrapper for creating activity PendingIntents.
 */
package app.ipc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class PendingIntentFlags {

    public static final int mutabilityFlag;

    static {
        int mutability;

        if (Build.VERSION.SDK_INT >= 31) {
            mutability = PendingIntent.FLAG_MUTABLE;
        } else if (Build.VERSION.SDK_INT >= 30) {
            // Pre-release builds report a single-letter codename
            String codeName = Build.VERSION.CODENAME;
            // On SDK 30 a one-letter codename from S to Z gets FLAG_MUTABLE. A release build
            // reports "REL", which has length 3, so it gets 0.
            if (!(codeName.length() == 1 && codeName.charAt(0) >= 'S' && codeName.charAt(0) <= 'Z')) {
                mutability = 0;
            } else {
                mutability = PendingIntent.FLAG_MUTABLE;
            }
        } else {
            mutability = 0;
        }

        mutabilityFlag = mutability;
    }

    /**
     * The flags pass through unchanged; mutabilityFlag is not added here, so any mutability bit
     * must already be in flags.
     */
    public static PendingIntent createActivity(Context appContext, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(appContext, requestCode, intent, flags);
    }

}
