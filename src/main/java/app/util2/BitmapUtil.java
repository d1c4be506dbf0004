package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapUtil {
    /**
     * Shape of contact icons; the settings store its index.
     */
    public enum IconStyle {SQUARE, ROUNDED, CIRCLE}

    private static final int MAX_PHOTO_SIZE = 512;

    public static Bitmap decodeBitmap(byte[] bytes) {
        return ArrayUtils.isNullOrEmpty(bytes) ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * PNG bytes, or null for a null bitmap.
     */
    public static byte[] toByteArray(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Draws a drawable resource (bitmap or shape) into a bitmap; null for id 0 or a missing one.
     */
    public static Bitmap fromResource(Context context, int resId) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
        if (drawable == null) return null;
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : MAX_PHOTO_SIZE / 4;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap decodeScaledResource(Context context, int resId, int width, int height) {
        Bitmap bitmap = fromResource(context, resId);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * An image picked by the user, scaled down to at most 512 px a side; null when it can't be read.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            float scale = Math.min(1f, (float) MAX_PHOTO_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            return scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true) : bitmap;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Scales to size x size and cuts the shape of the style; null stays null.
     */
    public static Bitmap applyIconStyle(Bitmap source, int size, IconStyle style) {
        if (source == null || size <= 0) return null;
        Bitmap scaled = Bitmap.createScaledBitmap(source, size, size, true);
        if (style == IconStyle.SQUARE) return scaled;
        float radius = style == IconStyle.CIRCLE ? size / 2f : size / 6f;
        return clip(scaled, radius);
    }

    public static Bitmap toRounded(Bitmap source) {
        if (source == null) return null;
        return clip(source, Math.min(source.getWidth(), source.getHeight()) / 2f);
    }

    private static Bitmap clip(Bitmap source, float radius) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    /**
     * A size x size square of the background colour with the text centred in it.
     */
    public static Bitmap createTextBitmap(Context context, int backgroundColor, int textColor, String text, int size, int textSize) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text == null ? "" : text, size / 2f, baseline, paint);
        return bitmap;
    }

    /**
     * Avatar for a contact without a photo: the initials in white on the colour.
     */
    public static Bitmap createContactPhoto(Context context, int color, int avatarSize, String initials, int size, int textSize) {
        return createTextBitmap(context, color, Color.WHITE, initials, avatarSize > 0 ? avatarSize : size, textSize);
    }

    /**
     * Alpha of the widget background for a transparency step 0..10 (0 opaque).
     */
    public static int toAlpha(int alphaId) {
        return Math.max(0, Math.min(255, 255 - alphaId * 255 / 10));
    }
}
