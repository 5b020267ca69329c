// Stand-in for the minified name w1.i_2: kotlin.collections.ArrayDeque (final, so not extended):
// a list handing on to a real ArrayDeque.
package w1;

import java.util.AbstractList;

import kotlin.collections.ArrayDeque;

public final class i_2 extends AbstractList<Object> {
    private final ArrayDeque<Object> deque = new ArrayDeque<>();

    public i_2() {
    }

    @Override
    public Object get(int index) {
        return deque.get(index);
    }

    @Override
    public int size() {
        return deque.size();
    }
}
