/*
 * Contract for a paged view addressed by integer position: page access and selection, each page's
 * height, offset, weight, ratio and bounds, plus zoom, padding and page removal.
 */
package app.pageview;

import android.graphics.RectF;

import app.pages.Page;

public interface PageView {

    Page getPage(int position);

    void onPageSelected(int position);

    int getPageHeight(int position);

    int getPageOffset(int position);

    void setPageWeight(int position, float weight);

    RectF getPageBounds(float position, float pagerHeight);

    void setZoom(float zoom);

    void setPadding(float padding);

    void removePage(int position);

    float getPageRatio(int position);
}
