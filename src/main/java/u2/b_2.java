/*
 * Provider whose a() takes a Context from the wrapped h0_2's a() and returns a new a_2 every call.
 */
package u2;

import android.content.Context;

import r2.h0_2;

public final class b_2 implements h0_2 {
    private final h0_2 a;

    public b_2(h0_2 contextProvider) {
        this.a = contextProvider;
    }

    @Override
    public final Object a() {
        Context context = (Context) a.a();
        return new a_2(context);
    }
}
