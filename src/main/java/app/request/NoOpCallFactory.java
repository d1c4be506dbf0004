/*
 * Provides the method behind CallFactory.FACTORY. Each call returns a new CancelableCall that
 * ignores its request, id and callback, and whose cancel does nothing.
 */
package app.request;

import app.call.CancelableCall;
import app.spec.RequestSpec;

public abstract class NoOpCallFactory {

    static {
        // reads the factory field of CallFactory
        final Object factory = CallFactory.FACTORY;
    }

    public static CancelableCall createNoOpCall(RequestSpec request, String requestId, Callback responseCallback) {
        return new CancelableCall() {
            @Override
            public void cancel() {

            }
        };
    }
}
