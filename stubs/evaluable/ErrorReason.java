// Stand-in for the evaluation error reasons of the layout engine shipped inside the ads SDK (not served).
package evaluable;

public enum ErrorReason {
    MISSING_VARIABLE,
    INVALID_VALUE,
    TYPE_MISMATCH
}
