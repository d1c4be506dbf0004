/*
 * Contract for pattern renderers: they take a config, draw onto its canvas, and expose the plotted
 * points.
 */
package graphics.pattern;

import java.util.List;

import plot.PlotPoint;

public interface Renderer  {
    void draw();

    void setConfig(RenderConfig config);
    RenderConfig getConfig();

    List<PlotPoint> getItems();
}
