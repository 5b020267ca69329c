// Stand-in for the invented name numeric.BitMath: hands on to kotlin.math.MathKt.
package numeric;

import kotlin.math.MathKt;

public final class BitMath {
    private BitMath() {
    }

    public static int log2Round(double value) {
        return MathKt.roundToInt(value);
    }
}
