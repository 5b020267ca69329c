// Stand-in for the minified name J1.a_2 (an R8-merged iterator; class id 2 iterates a list such
// as an enum's entries): hands on to the list's own iterator.
package J1;

import java.util.Iterator;

public class a_2 implements Iterator<Object> {
    private final Iterator<?> iterator;

    public a_2(int classId, Object list) {
        this.iterator = ((Iterable<?>) list).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
