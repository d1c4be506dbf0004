// Stand-in for the colour-picker library's paint builder (no registry serves it): hands out anti-aliased paints.
package paint;

import android.graphics.Paint;

public final class PaintProvider {
    private static final PaintProvider INSTANCE = new PaintProvider();

    public static PaintProvider getInstance() {
        return INSTANCE;
    }

    public Paint createPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
