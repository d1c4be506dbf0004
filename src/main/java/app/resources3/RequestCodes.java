/*
 * Exposes one request code, set to 59 in a static initializer.
 */
package app.resources3;

public abstract class RequestCodes {
    public static final int requestCode;

    static {
        requestCode = 59;
    }
}
