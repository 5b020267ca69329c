// Stand-in for the minified name w1.j_2: hands on to kotlin.collections.ArraysKt (fill over the
// whole array; the index defaults are folded).
package w1;

import kotlin.collections.ArraysKt;

public final class j_2 {
    private j_2() {
    }

    public static void P(float[] array, float value) {
        ArraysKt.fill(array, value, 0, array.length);
    }
}
