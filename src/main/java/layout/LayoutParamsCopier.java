/*
 * Copies size and margin values from one set of layout params into another and returns the target.
 */
package layout;

import android.view.ViewGroup;

public abstract class LayoutParamsCopier {
    public static final ViewGroup.LayoutParams copyFrom(ViewGroup.LayoutParams layoutParams, ViewGroup.LayoutParams layoutParams2) {
        return copyValues(layoutParams, layoutParams2);
    }

    private static final ViewGroup.LayoutParams copyValues(ViewGroup.LayoutParams layoutParams, ViewGroup.LayoutParams layoutParams2) {
        // With no source, the target is returned untouched.
        if (layoutParams2 == null) {
            return layoutParams;
        }
        layoutParams.width = layoutParams2.width;
        layoutParams.height = layoutParams2.height;
        // Margins are copied only when both sides are MarginLayoutParams; otherwise only the width
        // and height move over.
        if ((layoutParams instanceof ViewGroup.MarginLayoutParams) && (layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            marginLayoutParams.leftMargin = marginLayoutParams2.leftMargin;
            marginLayoutParams.topMargin = marginLayoutParams2.topMargin;
            marginLayoutParams.rightMargin = marginLayoutParams2.rightMargin;
            marginLayoutParams.bottomMargin = marginLayoutParams2.bottomMargin;
            // Start and end margins are copied only when the source uses relative margins, so the
            // target keeps its own start and end margins otherwise.
            if (marginLayoutParams2.isMarginRelative()) {
                marginLayoutParams.setMarginStart(marginLayoutParams2.getMarginStart());
                marginLayoutParams.setMarginEnd(marginLayoutParams2.getMarginEnd());
            }
        }
        // When both sides are d_2 params, two more values move across: the source's f() goes into
        // p() and its e() into o().
        if ((layoutParams instanceof com.yandex.div.internal.widget.d_2) && (layoutParams2 instanceof com.yandex.div.internal.widget.d_2)) {
            com.yandex.div.internal.widget.d_2 divParams = (com.yandex.div.internal.widget.d_2) layoutParams;
            com.yandex.div.internal.widget.d_2 divParams2 = (com.yandex.div.internal.widget.d_2) layoutParams2;
            divParams.p(divParams2.f());
            divParams.o(divParams2.e());
        }
        return layoutParams;
    }
}
