// Stand-in for the invented name util.MathUtils: hands on to kotlin.ranges.RangesKt.
package util;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {
    }

    public static float atLeast(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long nonNegative(long value) {
        return RangesKt.coerceAtLeast(value, 0L);
    }
}
