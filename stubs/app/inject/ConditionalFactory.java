// Stand-in for a module of an SDK's dependency graph (not served): picks one of two providers by a condition.
package app.inject;

import javax.inject.Provider;

import provider.ResultListener;

public final class ConditionalFactory {
    public static ResultListener create(boolean condition, Provider whenTrue, Provider whenFalse) {
        return (ResultListener) (condition ? whenTrue : whenFalse).get();
    }
}
