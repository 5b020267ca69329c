// Stand-in for the invented name util.ListUtils: hands on to kotlin.collections.CollectionsKt.
package util;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static int copyOf(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
