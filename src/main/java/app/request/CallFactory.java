/*
 * Creates cancelable calls for a request. FACTORY defaults to calls whose cancel does nothing.
 */
package app.request;

import app.call.CancelableCall;
import app.spec.RequestSpec;

public interface CallFactory {

    CallFactory FACTORY = NoOpCallFactory::createNoOpCall;

    CancelableCall createCall(RequestSpec spec, String requestId, Callback rCallback);
}
