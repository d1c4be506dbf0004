/*
 * Public wrappers that return the float values of a d_2 params object: getWidthValue returns d()
 * and getHeightValue returns i().
 */
package layout;

public abstract class WidgetSizes {
    public static final float getWidthValue(com.yandex.div.internal.widget.d_2 divParams) {
        return readWidthValue(divParams);
    }

    public static final float getHeightValue(com.yandex.div.internal.widget.d_2 divParams) {
        return readHeightValue(divParams);
    }

    private static final float readWidthValue(com.yandex.div.internal.widget.d_2 divParams) {
        return divParams.d();
    }

    private static final float readHeightValue(com.yandex.div.internal.widget.d_2 divParams) {
        return divParams.i();
    }
}
