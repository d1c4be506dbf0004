/*
 * KCallable with isConst and isLateinit queries; the nested a_2 extends e_2.
 */
package u6;

import kotlin.reflect.KCallable;

public interface g_2 extends KCallable {
    boolean isConst();

    boolean isLateinit();

    public interface a_2 extends e_2 {
    }
}
