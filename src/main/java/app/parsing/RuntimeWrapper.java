/*
 * Final unchecked exception wrapping any Throwable as its cause, so it propagates without a throws
 * clause.
 */
package app.parsing;

public final class RuntimeWrapper extends RuntimeException {

    public RuntimeWrapper(Throwable cause) {
        super(cause);
    }
}
