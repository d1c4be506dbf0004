/*
 * Adapts an ErrorSink to ErrorListener: onError passes the exception and the stored sink to
 * ErrorSink.report, while onErrorWithMessage defers to ErrorListeners.handle with this reporter.
 */
package app.error;

import app.log.ErrorListener;
import app.log.ErrorListeners;

/**
 * Exposes {@link ErrorListener} and hands errors to {@link ErrorSink#report}.
 */
public final class ErrorReporter implements ErrorListener {
    public final ErrorSink delegate;

    public ErrorReporter(final ErrorSink sink) {
        delegate = sink;
    }

    @Override
    public final void onError(final Exception e) {
        ErrorSink.report(delegate, e);
    }

    @Override
    public void onErrorWithMessage(final Exception e, final String message) {
        ErrorListeners.handle(this, e, message);
    }
}
