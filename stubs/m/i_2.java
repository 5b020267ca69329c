// Stand-in for the minified name m.i_2 (an R8 outline of a data class's hashCode step): adds an
// int field to the running hash, then multiplies by the factor.
package m;

public final class i_2 {
    private i_2() {
    }

    public static int b(int field, int hash, int factor) {
        return (hash + Integer.hashCode(field)) * factor;
    }
}
