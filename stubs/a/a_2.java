// Stand-in for the minified name a.a_2 (an R8 merge): its members hand on to kotlin.ranges.RangesKt.
package a;

import kotlin.ranges.RangesKt;

public final class a_2 {
    /** The cached Filled.Settings icon (material-icons' lazily built backing field). */
    public static f0.f_2 a;

    private a_2() {
    }

    public static float j(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static long k(long value) {
        return RangesKt.coerceAtLeast(value, 0L);
    }

    public static float l(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }

    public static double m(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float n(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int o(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long p(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
