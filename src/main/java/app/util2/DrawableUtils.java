/*
 * Loads a drawable resource. If it is bitmap-backed, returns a filtered copy scaled to newSize by
 * newSize pixels, so the aspect ratio is not kept. Other drawable types come back unscaled, and a
 * resource that does not resolve gives null.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public abstract class DrawableUtils {
    public static Drawable getScaledDrawable(Context context, int drawableRes, int newSize) {
        var drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }

        if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        }

        var bitmap = ((BitmapDrawable) drawable).getBitmap();
        bitmap = Bitmap.createScaledBitmap(bitmap, newSize, newSize, true);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
