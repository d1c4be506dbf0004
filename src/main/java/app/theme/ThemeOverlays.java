package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources4.AttrIds;

/**
 * Wraps a view's context in a themed context built from the style attributes of the view.
 */
public abstract class ThemeOverlays {

    /**
     * Order matters: resolveThemeStyle reads android:theme at index 0 and overlayStyle at index 1.
     */
    private static final int[] themeAttrs = new int[]{
            android.R.attr.theme,
            AttrIds.overlayStyle,
    };

    private static final int[] styleAttrs = new int[]{
            AttrIds.baseStyle,
    };

    /**
     * Returns android:theme from the view's attributes, or overlayStyle when no theme is set, or 0
     * when neither is set.
     */
    private static int resolveThemeStyle(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int theme = a.getResourceId(0, 0);

        final int overlay = a.getResourceId(1, 0);
        a.recycle();

        if (theme == 0) {
            theme = overlay;
        }

        return theme;
    }

    private static int resolveStyleAttr(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        final int style = a.getResourceId(0, 0);
        a.recycle();

        return style;
    }

    /**
     * Wraps the given context in a {@code ContextThemeWrapper} with the style resolved from
     * {@code styleAttrs}, unless that style is zero or the context is already wrapped with it.
     * The theme resolved from {@code themeAttrs} is applied on top of the wrapper.
     */
    public static Context wrapWithStyle(final Context context, final AttributeSet att, final int defStyleAttr, final int defStyleRes) {
        final int styleAtt = resolveStyleAttr(context, att, defStyleAttr, defStyleRes);
        // If the context already carries this style, no second wrapper with the same style is
        // nested on top.
        final boolean alreadyStyled = context instanceof ContextThemeWrapper &&
                ((ContextThemeWrapper) context).getThemeResId() == styleAtt;

        if (styleAtt != 0 && !alreadyStyled) {
            final Context wrapped = new ContextThemeWrapper(context, styleAtt);
            // The theme is read from the original context and attribute set, not from the new
            // wrapper.
            final int themeStyle = resolveThemeStyle(context, att);

            if (themeStyle != 0) {
                // Passing true lets the theme override values the wrapped style already set.
                wrapped.getTheme().applyStyle(themeStyle, true);
            }

            return wrapped;
        }

        return context;
    }
}
