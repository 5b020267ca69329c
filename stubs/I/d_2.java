// Stand-in for the minified name I.d_2 (Compose's MutableVector): hands on to a real one; the
// field f is its size, kept current after each change.
package I;

import androidx.compose.runtime.collection.MutableVector;

public final class d_2 {
    private final MutableVector<Object> real;
    public int f;

    public d_2(Object[] content) {
        this.real = new MutableVector<>(content, 0);
    }

    public boolean b(Object element) {
        boolean added = real.add(element);
        f = real.getSize();
        return added;
    }

    public boolean h(Object element) {
        return real.contains(element);
    }

    public boolean l() {
        return real.getSize() != 0;
    }

    public Object n(int index) {
        Object removed = real.removeAt(index);
        f = real.getSize();
        return removed;
    }
}
