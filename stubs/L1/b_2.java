// Stand-in for the minified name L1.b_2 (an R8 merge): its members hand on to kotlin.math.MathKt.
package L1;

import kotlin.math.MathKt;

public final class b_2 {
    private b_2() {
    }

    public static int T(double value) {
        return MathKt.roundToInt(value);
    }

    public static int U(float value) {
        return MathKt.roundToInt(value);
    }
}
