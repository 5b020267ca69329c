// Stand-in for the invented name jvm.EntryIterator: the same iterator as J1.a_2 (class id 2, over a
// list such as an enum's entries).
package jvm;

public final class EntryIterator extends J1.a_2 {
    public EntryIterator(int classId, Object list) {
        super(classId, list);
    }
}
