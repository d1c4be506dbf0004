/*
 * Compares the version code stored in private SharedPreferences with the installed one and drives
 * an update through four subclass hooks. update always calls onBeforeOpen, then either createNewDb
 * or moveDataOnUpdate, then records version, date and one-time flags, and finally onAfterOpen. The
 * flags stay set until clearFlag removes them. Version data is read from PackageManager each time
 * it is asked for.
 */
package versioning;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.billing.BillingState;
import startup.StartupCheck;

/**
 * Keeps the app's database in step with the installed build. The first start creates the
 * database; a start with another version code carries the user's data over. Each run stores the
 * version code and date and raises the flags that the main screen reads once (privacy policy and
 * permissions after install, the version screen after an update).
 */
public abstract class VersionedDbBase implements StartupCheck {
    private static final String PREFS = "db_version";
    private static final String KEY_VERSION = "version_code";
    private static final String KEY_DATE = "date_updated";
    private static final String FLAG_PRIVACY = "flag_show_privacy_policy";
    private static final String FLAG_PERMISSION = "flag_show_permission";
    private static final String FLAG_UPDATE = "flag_upd_version";
    // the database version of the asset (user_version) and of ExternalSqliteHelper
    private static final int DB_VERSION = 1;

    protected final Context context;
    /**
     * When true, needsUpdate reports an update even if the stored code matches the installed one.
     */
    private final boolean forceUpdate;
    private final SharedPreferences prefs;

    protected VersionedDbBase(Context context, boolean forceUpdate) {
        this.context = context;
        this.forceUpdate = forceUpdate;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    protected abstract void onBeforeOpen();

    protected abstract void createNewDb();

    protected abstract void moveDataOnUpdate();

    protected abstract void onAfterOpen();

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, an empty PackageInfo is used, so the version code reads as 0
            // and versionName as null.
            return new PackageInfo();
        }
    }

    public long getVersion() {
        return getVersionCode();
    }

    public long getVersionCode() {
        return PackageInfoCompat.getLongVersionCode(packageInfo());
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    public int getVersionMinor() {
        return DB_VERSION;
    }

    public String getVersionText() {
        // Example: version name 2.1 with version code 42 gives "2.1 [42.1]", the last number being
        // DB_VERSION.
        return String.format("%s [%s.%s]", getVersionName(), getVersionCode(), getVersionMinor());
    }

    public String getDateUpdated() {
        String date = prefs.getString(KEY_DATE, "");
        // A stored date gets a trailing newline; with no date stored the result is an empty
        // string.
        return date.isEmpty() ? "" : date + "\n";
    }

    public boolean needsUpdate() {
        // -1 is returned when nothing is stored, and a real version code is never negative, so a
        // first start always needs an update.
        return forceUpdate || prefs.getLong(KEY_VERSION, -1) != getVersionCode();
    }

    @Override
    public boolean needsVersionCheck() {
        return needsUpdate();
    }

    @Override
    public boolean isPremium() {
        return new BillingState(context).isActive();
    }

    /**
     * Creates the database on the first start and moves the data over on a new version.
     */
    public void update() {
        // Must be read before the editor writes KEY_VERSION, otherwise every start would look like
        // an update.
        boolean firstStart = !prefs.contains(KEY_VERSION);
        onBeforeOpen();
        if (firstStart) {
            createNewDb();
        } else {
            moveDataOnUpdate();
        }
        // Locale.ROOT keeps the stored digits and format independent of the user's locale.
        SharedPreferences.Editor editor = prefs.edit()
                .putLong(KEY_VERSION, getVersionCode())
                .putString(KEY_DATE, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        if (firstStart) {
            // Flags are only raised here, never cleared. A first start raises privacy and
            // permission, an update raises the version flag, and an older flag survives until
            // clearFlag.
            editor.putBoolean(FLAG_PRIVACY, true).putBoolean(FLAG_PERMISSION, true);
        } else {
            editor.putBoolean(FLAG_UPDATE, true);
        }
        // apply writes to disk asynchronously, but the in-memory prefs already return the new
        // values to later reads.
        editor.apply();
        // Runs only after the new version has been recorded.
        onAfterOpen();
    }

    public void clearFlag(String flag) {
        prefs.edit().remove(flag).apply();
    }

    public boolean needsPrivacyConsent() {
        return prefs.getBoolean(FLAG_PRIVACY, false);
    }

    public boolean isPermissionFlagSet() {
        return prefs.getBoolean(FLAG_PERMISSION, false);
    }

    public boolean isUpdateFlagSet() {
        return prefs.getBoolean(FLAG_UPDATE, false);
    }
}
