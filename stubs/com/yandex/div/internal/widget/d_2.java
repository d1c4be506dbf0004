// Stand-in for the layout params of the layout engine shipped inside the ads SDK (not served), under the names the code uses: margins plus a weight
// for each side (d, i) and two size limits (f and e, set by p and o).
package com.yandex.div.internal.widget;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.MarginLayoutParams {
    private float widthWeight;
    private float heightWeight;
    private int maxHeight = Integer.MAX_VALUE;
    private int maxWidth = Integer.MAX_VALUE;

    public d_2(int width, int height) {
        super(width, height);
    }

    public float d() {
        return widthWeight;
    }

    public float i() {
        return heightWeight;
    }

    public int f() {
        return maxHeight;
    }

    public int e() {
        return maxWidth;
    }

    public void p(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void o(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
