/*
 * Static helpers for avatar images, placeholder photos, text parsing and sharing a birthday.
 * makeAvatarBytes picks a color and size, draws a contact bitmap from the name's initials and
 * returns it as bytes. loadPhoto chooses a drawable by index. shareBirthday builds a title and a
 * message and hands them to a share intent.
 */
package app.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.parsing.DefaultParser;
import app.prefs.AppSettings;
import app.resources2.ContactBitmaps;
import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.IntentFactory;
import app.util2.IntentLauncher;
import app.util2.ResourceUtils;

import ru.ixmevia.birthdays.R;

public abstract class AppHelpers {
    public static byte[] makeAvatarBytes(Context context, int gender, String name) {
        // A null or empty name returns null instead of bytes, so callers must handle a null
        // result.
        if (TextUtils.isEmpty(name)) return null;

        String slug = AppUtils.toSlug(name);
        int color = AppSettings.getInstance().getAvatarColor(context);

        int diam = AppSettings.getInstance().getAvatarSize(context);
        // Gender 0 and 1 replace the color from settings with a fixed resource color; any other
        // value keeps the color from settings.
        if (gender == 0) {
            color = ResourceUtils.getColor3(context, R.color.gender0);
        } else if (gender == 1) {
            color = ResourceUtils.getColor3(context, R.color.gender1);
        }
        // The initials come from the slug with a limit of 2, not from the raw name.
        Bitmap bitmap = ContactBitmaps.createContactBitmap(context, color, diam, AppUtils.getInitialsLimited(slug, 2));
        return BitmapUtil.toByteArray(bitmap);
    }
    public static int getPhotoSize(Context context) {
        // getDimension gives pixels as a float, rounded to the nearest int, so 72.6 becomes 73.
        return Math.round(context.getResources().getDimension(R.dimen.photo_size));
    }

    public static Bitmap loadPhoto(Context context, int i) {
        // A non-negative index looks up a drawable by name, so 3 looks up "no_photo3"; any
        // negative index uses the default no_photo drawable.
        return BitmapUtil.fromResource(context, (i > -1 ? context.getResources().getIdentifier("no_photo" + i, "drawable", context.getPackageName()) : R.drawable.no_photo));
    }
    public static String encodeText(String text) {
        return DefaultParser.parse(text).text();
    }
    public static void shareBirthday(Context context, String name, String birthdayData) {
        if(TextUtils.isEmpty(name)) return;
        // Only null birthday data stops the share; an empty string is still sent.
        if(birthdayData==null) return;

        String me = context.getResources().getString(R.string.app_name);

        String title = String.format("%s :: %s", me, name);
        // The message is assembled with <br> separators, and both title and message go through
        // AppUtils.toSpanned and toString before they enter the intent.
        String msg = String.format("%s<br>---<br>%s<br>\"%s\" %s<br>%s/birthdays/",
                birthdayData,
                context.getResources().getString(R.string.shareSendFrom),
                me,
                context.getResources().getString(R.string.shareForAndroid),
                "https://www.appsite.example");
        IntentLauncher.startActivitySafely(context, IntentFactory.createShareIntent(context, AppUtils.toSpanned(title).toString(), AppUtils.toSpanned(msg).toString()));
    }
}
