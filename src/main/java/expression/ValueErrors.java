/*
 * Counts an evaluation error only when its reason is a missing variable, an invalid value or a
 * type mismatch; any other reason gives false.
 */
package expression;

import evaluable.EvaluationError;

public abstract class ValueErrors {
    public static final boolean isError(EvaluationError value) {
        return hasErrorReason(value);
    }

    private static final boolean hasErrorReason(EvaluationError error) {
        return error.getReason() == evaluable.ErrorReason.MISSING_VARIABLE || error.getReason() == evaluable.ErrorReason.INVALID_VALUE || error.getReason() == evaluable.ErrorReason.TYPE_MISMATCH;
    }
}
