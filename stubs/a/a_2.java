// Stand-in for the minified name a.a_2 (an R8 merge): its members hand on to kotlin.ranges.RangesKt.
package a;

import kotlin.ranges.RangesKt;

public final class a_2 {
    /** The cached Filled.Settings icon (material-icons' lazily built backing field). */
    public static f0.f_2 a;

    private a_2() {
    }

    public static long k(long value) {
        return RangesKt.coerceAtLeast(value, 0L);
    }
}
