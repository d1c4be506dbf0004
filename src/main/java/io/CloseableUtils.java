/*
 * Closes a resource at the end of a try block without hiding the exception already being thrown.
 */
package io;

import java.io.Closeable;
import java.io.IOException;

import kotlin.ExceptionsKt;

public abstract class CloseableUtils {
    public static final void closeFinally(Closeable closeable, Throwable th) throws IOException {
        if (closeable != null) {
            // With no pending exception, a failure in close() goes to the caller as usual.
            if (th == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th2) {
                // The close failure is attached to the pending exception instead, so that
                // exception stays the one the caller sees.
                ExceptionsKt.addSuppressed(th, th2);
            }
        }
    }
}
