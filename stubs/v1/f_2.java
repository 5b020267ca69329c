// Stand-in for the minified name v1.f_2: kotlin.Pair (final, its first/second read as the fields
// d and e), holding the real Pair.
package v1;

import kotlin.Pair;

public final class f_2 {
    public final Object d;
    public final Object e;

    public f_2(Object first, Object second) {
        Pair<Object, Object> pair = new Pair<>(first, second);
        this.d = pair.getFirst();
        this.e = pair.getSecond();
    }
}
