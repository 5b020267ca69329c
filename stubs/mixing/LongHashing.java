// Stand-in for the invented name mixing.LongHashing (an R8 outline of a data class's hashCode
// step): adds a long field to the running hash, then multiplies by the factor.
package mixing;

public final class LongHashing {
    private LongHashing() {
    }

    public static int mask(int hash, int factor, long field) {
        return (hash + Long.hashCode(field)) * factor;
    }
}
