// Stand-in for the name I1.Function1: kotlin.jvm.functions.Function1 under its own invoke, the
// same type as I1.c_2 (whose renamed i hands on to invoke here).
package I1;

public interface Function1 extends c_2 {
    @Override
    Object invoke(Object p1);

    @Override
    default Object i(Object p1) {
        return invoke(p1);
    }
}
