/*
 * Draws up to four contact photos, each shaped by the given icon style, into one square bitmap
 * sized to the app photo size. A contact with no photo gets a gender placeholder instead.
 */
package app.resources2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import ru.ixmevia.birthdays.data.DataContacts4Widget;

import app.avatar.AppHelpers;
import app.util2.BitmapUtil;

public abstract class CollageRenderer {

    public static Bitmap renderCollage(Context appContext, List contacts, BitmapUtil.IconStyle style) {
        if (contacts == null || contacts.size() == 0) return null;

        int canvasSize = AppHelpers.getPhotoSize(appContext);
        // One contact fills the whole canvas; two or more get half-size cells in a 2×2 grid, so a
        // 200-pixel canvas gives 100-pixel cells.
        int cellSize = contacts.size() == 1 ? canvasSize : canvasSize >> 1;

        Bitmap collageBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collageBitmap);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        for (int i = 0; i < contacts.size(); i++) {
            DataContacts4Widget contact = (DataContacts4Widget) contacts.get(i);

            Bitmap source = contact.getPhoto();
            if (source == null) {
                source = AppHelpers.loadPhoto(appContext, contact.getGender());
            }

            Bitmap bitmap = BitmapUtil.applyIconStyle(source, cellSize, style);

            if (bitmap != null) {
                // Offsets use the styled bitmap's actual width, not cellSize. Indices 0 to 3 map
                // to top-left, top-right, bottom-left and bottom-right, and any fifth or later
                // contact is styled but not drawn.
                int cellPixels = bitmap.getWidth();
                switch (i) {
                    case 0:
                        canvas.drawBitmap(bitmap, 0F, 0F, paint);
                        break;
                    case 1:
                        canvas.drawBitmap(bitmap, cellPixels, 0F, paint);
                        break;
                    case 2:
                        canvas.drawBitmap(bitmap, 0F, cellPixels, paint);
                        break;
                    case 3:
                        canvas.drawBitmap(bitmap, cellPixels, cellPixels, paint);
                        break;
                }
            }
        }

        return collageBitmap;
    }

}
