// Stand-in for the default listener behaviour of an error-reporting SDK (not identified, not served): an error with a message goes on as the error.
package app.log;

public final class ErrorListeners {
    public static void handle(ErrorListener listener, Exception e, String message) {
        listener.onError(e);
    }
}
