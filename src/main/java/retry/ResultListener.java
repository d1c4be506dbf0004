/*
 * Single-method callback that receives a FunctionResult.
 */
package retry;

import app.function.FunctionResult;

public interface ResultListener {
    void onResult(FunctionResult result);
}
