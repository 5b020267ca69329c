// Stand-in for the minified name w1.d_2: kotlin.collections.AbstractList, here the type of an
// enum's entries (C1.a_2).
package w1;

import kotlin.collections.AbstractList;

public abstract class d_2<E> extends AbstractList<E> {
    protected d_2() {
    }
}
