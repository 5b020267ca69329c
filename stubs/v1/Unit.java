// Stand-in for the name v1.Unit where it is read as Unit.a: kotlin.Unit.INSTANCE (the files that
// read Unit.INSTANCE import kotlin.Unit itself).
package v1;

public final class Unit {
    public static final kotlin.Unit a = l_2.a;

    private Unit() {
    }
}
