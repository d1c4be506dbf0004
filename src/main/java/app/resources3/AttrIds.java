/*
 * Holds four fixed int constants with attribute-style names for use by other code.
 */
package app.resources3;

public abstract class AttrIds {
    public static final int themeAttr = 2130772002;
    public static final int colorAttr = 2130772003;
    public static final int shapeAttr = 2130772022;
    public static final int sizeAttr = 2130772005;
}
