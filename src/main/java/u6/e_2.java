/*
 * Kotlin callable that is also a function, redeclaring isSuspend from KCallable.
 */
package u6;

import kotlin.reflect.KCallable;

public interface e_2 extends KCallable, kotlin.Function {
    @Override
    boolean isSuspend();
}
