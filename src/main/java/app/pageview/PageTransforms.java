/*
 * Static alpha and scale helpers that take a PageView; both bodies are empty.
 */
package app.pageview;

public abstract class PageTransforms {

    public static void applyAlpha(final PageView pagerView, final float alpha) {
    }

    public static void applyScale(final PageView pagerView, final float positionOffset) {
    }
}
