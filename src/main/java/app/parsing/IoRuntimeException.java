/*
 * Unchecked exception carrying an IOException as its cause, so it propagates without a throws
 * clause.
 */
package app.parsing;

import java.io.IOException;

public class IoRuntimeException extends RuntimeException {

    public IoRuntimeException(IOException cause) {
        super(cause);
    }
}
