/*
 * Renders a contact photo bitmap at the app photo size, with its text sized from the
 * size_text_photo dimension.
 */
package app.resources2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import ru.ixmevia.birthdays.R;

import app.avatar.AppHelpers;
import app.util2.BitmapUtil;

public abstract class ContactBitmaps {

    public static Bitmap createContactBitmap(Context appContext, int gender, int age, String photoUri) {
        Resources res = appContext.getResources();
        int size = AppHelpers.getPhotoSize(appContext);
        // getDimension returns pixels as a float, which is rounded here to the nearest int, so
        // 13.5 becomes 14.
        int textSize = Math.round(res.getDimension(R.dimen.size_text_photo));

        return BitmapUtil.createContactPhoto(appContext, gender, age, photoUri, size, textSize);
    }

}
