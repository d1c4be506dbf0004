// Stand-in for the colour-wheel render options of the colour-picker library (no registry serves it):
// the values the renderers in graphics/pattern read.
package graphics.pattern;

import android.graphics.Canvas;

public class RenderConfig {
    public Canvas canvas;
    public int count;
    public float inset;
    public float span;
    public float radius;
    public float hue;
    public float alpha;
}
