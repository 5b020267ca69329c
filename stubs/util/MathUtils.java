// Stand-in for the invented name util.MathUtils: hands on to kotlin.ranges.RangesKt.
package util;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {
    }

    public static long nonNegative(long value) {
        return RangesKt.coerceAtLeast(value, 0L);
    }
}
