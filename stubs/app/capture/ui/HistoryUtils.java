// Stand-in for the invented name app.capture.ui.HistoryUtils: hands on to
// kotlin.collections.CollectionsKt.
package app.capture.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HistoryUtils {
    private HistoryUtils() {
    }

    public static List<?> toList(Iterable<?> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Object lastOrNull(List<?> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
