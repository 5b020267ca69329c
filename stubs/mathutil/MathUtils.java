// Stand-in for the invented name mathutil.MathUtils: hands on to kotlin.ranges.RangesKt.
package mathutil;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {
    }

    public static float approach(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }

    public static float atLeast(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double clampDouble(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int searchBin(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
