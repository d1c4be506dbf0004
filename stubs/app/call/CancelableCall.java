// Stand-in for the cancelable call of the layout engine shipped inside the ads SDK (not served).
package app.call;

public interface CancelableCall {
    void cancel();
}
