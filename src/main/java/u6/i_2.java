/*
 * g_2 that is also a one-argument function, with get taking one object.
 */
package u6;

import kotlin.jvm.functions.Function1;

public interface i_2 extends g_2, Function1 {
    Object get(Object obj);

    i_2.a_2 getGetter();

    public interface a_2 extends g_2.a_2, Function1 {
    }
}
