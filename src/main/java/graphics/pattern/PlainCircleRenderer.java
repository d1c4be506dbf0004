/*
 * Draws the same staggered concentric ring layout as CircleRenderer, but every circle has radius
 * config.radius minus inset. There is no per-ring size change and no cap on how many circles a
 * ring holds. Each circle's center and HSV color is written into items, and existing entries are
 * reused by index.
 */
package graphics.pattern;

import android.graphics.Color;
import android.graphics.Paint;

import paint.PaintProvider;

import plot.PlotPoint;

public class PlainCircleRenderer extends BaseRenderer {
    private Paint paint = PaintProvider.getInstance().createPaint();
    private float[] hsv = new float[3];

    @Override
    public void draw() {
        final int itemCount = items.size();
        int currentCount = 0;
        float center = config.canvas.getWidth() / 2f;
        int count = config.count;
        float s = config.span;

        for(int j = 0; j < count; j++) {
            float rk = count > 1 ? j / (float)(count - 1) * s : 0f;
            float radius = config.radius;
            // pointsOnRing sets how many circles ring j holds, and at the center rk is 0, which
            // yields 1.
            int c = pointsOnRing(rk, radius);
            for(int k = 0; k < c; k++) {
                // A half-step rotation on rings with even j offsets neighbouring rings from each
                // other.
                double ak = 2 * Math.PI * k / c + Math.PI / c * ((j + 1) % 2);
                float x = (float) (Math.cos(ak) * rk) + center;
                float y = (float) (rk * Math.sin(ak)) + center;

                // Hue follows the angle in degrees, saturation is rk/span (0 at the center, 1 on
                // the last ring), and value is config.hue.
                hsv[0] = (float) (ak * 180 / Math.PI);
                hsv[1] = rk / s;
                hsv[2] = config.hue;

                paint.setColor(Color.HSVToColor(hsv));
                paint.setAlpha(getAlpha());

                config.canvas.drawCircle(x, y, radius - config.inset, paint);
                // Points are overwritten in place while old entries remain, and new ones are
                // appended after that.
                if (currentCount >= itemCount) {
                    items.add(new PlotPoint(x, y, hsv));
                } else {
                    items.get(currentCount).set(x, y, hsv);
                }
                currentCount++;
            }
        }
    }
}
