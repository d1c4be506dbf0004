/*
 * g_2 that is also a zero-argument function, with get, getDelegate and getGetter.
 */
package u6;

import kotlin.jvm.functions.Function0;

public interface h_2 extends g_2, Function0 {
    Object get();

    Object getDelegate();

    h_2.a_2 getGetter();

    public interface a_2 extends g_2.a_2, Function0 {
    }
}
