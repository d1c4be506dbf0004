/*
 * Holds one int constant, styleRes, assigned once in a static initializer.
 */
package app.ids;

public abstract class StyleIds {

    public final static int styleRes;

    static {
        styleRes = 2130969534;
    }

}
