// Stand-in for the colour-picker library's placed-circle record (no registry serves it): a position and its HSV colour.
package plot;

public class PlotPoint {
    private float x, y;
    private final float[] hsv = new float[3];

    public PlotPoint(float x, float y, float[] hsv) {
        set(x, y, hsv);
    }

    public void set(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        System.arraycopy(hsv, 0, this.hsv, 0, 3);
    }

}
