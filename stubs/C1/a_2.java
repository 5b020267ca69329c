// Stand-in for the minified name C1.a_2 (kotlin.enums.EnumEntries, a sealed interface that no
// class here can implement): the list of an enum's entries, handing on to the real EnumEntries.
package C1;

import java.util.AbstractList;
import java.util.List;

import kotlin.enums.EnumEntriesKt;

public final class a_2<E extends Enum<E>> extends AbstractList<E> {
    private final List<E> entries;

    public a_2(E[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
