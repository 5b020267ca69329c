// Stand-in for the invented name hashing.IntHashing: the same hashCode outline as m.i_2.
package hashing;

public final class IntHashing {
    private IntHashing() {
    }

    public static int nullablePrime(int field, int hash, int factor) {
        return m.i_2.b(field, hash, factor);
    }
}
