/*
 * Shared base for renderers. It holds the RenderConfig and a reusable list of plotted points that
 * subclasses refill on each draw, and it supplies helpers for ring sizing and alpha.
 */
package graphics.pattern;

import java.util.ArrayList;
import java.util.List;

import plot.PlotPoint;

public abstract class BaseRenderer implements Renderer {
    protected RenderConfig config;

    protected List<PlotPoint> items = new ArrayList<>();

    @Override
    public void setConfig(RenderConfig config) {
        this.config = config;
        // Clearing the points when a new config arrives makes the next draw append fresh entries
        // instead of overwriting ones from the old layout.
        items.clear();
    }

    @Override
    public RenderConfig getConfig() {
        if (config == null) config = new RenderConfig();
        return config;
    }

    @Override
    public List<PlotPoint> getItems() {
        return items;
    }

    // estimated number of circles of radius d that fit on a ring of radius r
    protected int pointsOnRing(float r, float d) {
        // If d exceeds r, or r is 0 while d is not, asin yields NaN, the int cast gives 0, and max
        // raises the result to 1.
        return Math.max(1, (int) (3.063052912151454 / Math.asin(d / r) + 0.5));
    }

    protected int getAlpha() {
        // Scales alpha from the 0..1 range to 0..255, so 0.5 gives Math.round(127.5) = 128.
        return Math.round(config.alpha * 255);
    }
}
