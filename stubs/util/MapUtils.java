// Stand-in for the invented name util.MapUtils: hands on to kotlin.collections.MapsKt.
package util;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static int hashCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
