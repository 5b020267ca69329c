// Stand-in for the minified name w1.k_2: hands on to kotlin.collections.CollectionsKt
// (joinToString; mask bits 2, 4 and 32 say prefix, postfix and transform take their defaults,
// limit and truncated always do).
package w1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class k_2 {
    private k_2() {
    }

    @SuppressWarnings("unchecked")
    public static String Y(Iterable<?> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<?, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString((Iterable<Object>) iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : (Function1<Object, CharSequence>) transform);
    }
}
