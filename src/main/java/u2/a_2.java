/*
 * Keeps a context and its package name, read at construction, beside a static f_2 built from
 * "SplitInstallInfoProvider".
 */
package u2;

import android.content.Context;

import r2.f_2;

public final class a_2 {
    private final Context a;
    private final String b;
    private static final f_2 c = new f_2("SplitInstallInfoProvider");

    a_2(Context context) {
        this.a = context;
        b = context.getPackageName();
    }
}
