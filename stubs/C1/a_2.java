// Stand-in for the minified name C1.a_2: kotlin.enums.EnumEntries, the list of an enum's entries
// (a kotlin AbstractList, w1.d_2, like the real EnumEntriesList) handing on to the real
// EnumEntries made by EnumEntriesKt.
package C1;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class a_2<E extends Enum<E>> extends w1.d_2<E> implements EnumEntries<E> {
    private final EnumEntries<E> entries;

    public a_2(E[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int getSize() {
        return entries.size();
    }
}
