// Stand-in for the invented name util.Hashing: the same hashCode outline as m.i_2.
package util;

public final class Hashing {
    private Hashing() {
    }

    public static int combine(int field, int hash, int factor) {
        return m.i_2.b(field, hash, factor);
    }
}
