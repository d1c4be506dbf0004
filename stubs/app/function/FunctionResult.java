// Stand-in for the result type that retry.ResultListener receives in an SDK's dependency graph (not served).
package app.function;

public interface FunctionResult {
}
