// Stand-in for the invented name core.Pair: kotlin.Pair (final, its first/second read as fields),
// holding the real Pair's values.
package core;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        kotlin.Pair<Object, Object> pair = new kotlin.Pair<>(first, second);
        this.first = pair.getFirst();
        this.second = pair.getSecond();
    }
}
