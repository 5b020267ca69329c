// Stand-in for the minified name w1.m_2: hands on to kotlin.collections.CollectionsKt.
package w1;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static int P(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
