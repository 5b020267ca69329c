// Stand-in for the invented name numeric.MathUtils: hands on to kotlin.ranges.RangesKt.
package numeric;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {
    }

    public static long elapsedNanos(long value) {
        return RangesKt.coerceAtLeast(value, 0L);
    }
}
