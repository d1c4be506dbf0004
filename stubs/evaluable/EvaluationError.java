// Stand-in for the evaluation error of the layout engine shipped inside the ads SDK (not served): an exception with its reason.
package evaluable;

public class EvaluationError extends RuntimeException {
    private final ErrorReason reason;

    public EvaluationError(ErrorReason reason, String message) {
        super(message);
        this.reason = reason;
    }

    public ErrorReason getReason() {
        return reason;
    }
}
