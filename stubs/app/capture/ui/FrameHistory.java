// Stand-in for the invented name app.capture.ui.FrameHistory (kotlin.collections.ArrayDeque,
// whose inlined first() reads elements[head] and whose size is read as a field): a list handing
// on to a real ArrayDeque, with elements, head and size kept current after each change.
package app.capture.ui;

import java.util.AbstractList;

import kotlin.collections.ArrayDeque;

public class FrameHistory<T> extends AbstractList<T> {
    private final ArrayDeque<T> deque = new ArrayDeque<>();
    public Object[] elements = new Object[0];
    public int head;
    public int size;

    private void sync() {
        elements = deque.toArray();
        head = 0;
        size = deque.size();
    }

    @Override
    public T get(int index) {
        return deque.get(index);
    }

    @Override
    public int size() {
        return deque.size();
    }

    public void addFirst(T element) {
        deque.addFirst(element);
        sync();
    }

    public T removeLast() {
        T last = deque.removeLast();
        sync();
        return last;
    }

    @Override
    public void clear() {
        deque.clear();
        sync();
    }
}
