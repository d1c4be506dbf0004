/*
 * Draws concentric rings of colored circles around the point (width/2, width/2), with the circle
 * size varying by ring. Each circle's center and HSV color is recorded in the inherited items
 * list, and existing PlotPoint objects are reused by index.
 */
package graphics.pattern;

import android.graphics.Color;
import android.graphics.Paint;

import paint.PaintProvider;

import plot.PlotPoint;

public class CircleRenderer extends BaseRenderer {
    private Paint paint = PaintProvider.getInstance().createPaint();
    private float[] hsv = new float[3];
    private float spacingFactor = 1.2f;

    @Override
    public void draw() {
        final int itemCount = items.size();
        int currentCount = 0;
        float center = config.canvas.getWidth() / 2f;
        int count = config.count;
        float offset = config.inset;
        float s = config.span;
        float r = config.radius;

        for (int j = 0; j < count; j++) {
            // Ring distance from the center grows linearly from 0 to span; when count is 1, the
            // single ring sits at the center.
            float rk = count > 1 ? j / (float) (count - 1) * s : 0f;
            // Ring 0 keeps the base radius, and every later ring shifts it by (j - count/2)/count
            // of 1.2·radius. For example, count 4, radius 10 and j 1 give 10 + (-0.25 × 12) = 7.
            float radius = (j == 0 ? 0 : ((float) j - count / 2f) / count * (spacingFactor * r)) + r;
            // Keeps the drawn radius (radius - inset) at 1.5 or more.
            radius = Math.max(offset + 1.5f, radius);
            // The number of circles on a ring is capped at twice the ring count, and the center
            // ring (rk 0) gets 1 from pointsOnRing.
            int c = Math.min(pointsOnRing(rk, radius), count * 2);
            for (int k = 0; k < c; k++) {
                // Rings with even j are rotated by half an angular step, so neighbouring rings
                // stagger.
                double ak = 2 * Math.PI * k / c + Math.PI / c * ((j + 1) % 2);
                float x = (float) (Math.cos(ak) * rk) + center;
                float y = (float) (rk * Math.sin(ak)) + center;

                // Hue is the angle in degrees, saturation runs from 0 at the center to 1 on the
                // outermost ring, and value comes from config.hue.
                hsv[0] = (float) (ak * 180 / Math.PI);
                hsv[1] = rk / s;
                hsv[2] = config.hue;

                paint.setColor(Color.HSVToColor(hsv));
                paint.setAlpha(getAlpha());

                config.canvas.drawCircle(x, y, radius - offset, paint);
                // Indices below the existing size overwrite the old PlotPoint in place, and later
                // ones are appended.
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
