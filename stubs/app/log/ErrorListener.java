// Stand-in for the error listener of an error-reporting SDK (not identified, not served).
package app.log;

public interface ErrorListener {
    void onError(Exception e);

    void onErrorWithMessage(Exception e, String message);
}
