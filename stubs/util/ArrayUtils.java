// Stand-in for the invented name util.ArrayUtils: hands on to kotlin.collections.ArraysKt.
package util;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static void fill(float[] array, float value) {
        ArraysKt.fill(array, value, 0, array.length);
    }
}
