// Stand-in for the error sink of an error-reporting SDK (not identified, not served).
package app.error;

public interface ErrorSink {
    void onError(Exception e);

    static void report(ErrorSink sink, Exception e) {
        sink.onError(e);
    }
}
