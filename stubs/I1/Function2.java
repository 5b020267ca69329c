// Stand-in for the name I1.Function2: kotlin.jvm.functions.Function2 under its own invoke, the
// same type as I1.e_2 (whose renamed g hands on to invoke here).
package I1;

public interface Function2 extends e_2 {
    @Override
    Object invoke(Object p1, Object p2);

    @Override
    default Object g(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
