package app.resources3;

/**
 * Literal constants, so code that references them keeps its own copy of each value.
 */
public abstract class ResourceIds {
    public static final int stringRes = 2131100574;
    public static final int colorRes = 2131099742;
}
