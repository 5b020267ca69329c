// Stand-in for the minified name v1.l_2: kotlin.Unit (final, so no subclass); a is the real
// Unit.INSTANCE.
package v1;

public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
