// Stand-in for the name I1.Function3: kotlin.jvm.functions.Function3 under its own invoke, the
// same type as I1.f_2 (whose renamed f hands on to invoke here).
package I1;

public interface Function3 extends f_2 {
    @Override
    Object invoke(Object p1, Object p2, Object p3);

    @Override
    default Object f(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
