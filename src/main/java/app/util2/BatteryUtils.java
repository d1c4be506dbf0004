/*
 * Asks the power service whether this package is exempt from battery optimizations, and answers
 * false when the service is unavailable.
 */
package app.util2;

import android.content.Context;
import android.os.PowerManager;

public abstract class BatteryUtils {
    public static boolean isBatteryOptimizationIgnored(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
