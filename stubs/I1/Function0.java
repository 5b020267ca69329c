// Stand-in for the name I1.Function0: kotlin.jvm.functions.Function0 under its own invoke, the
// same type as I1.a_2 (whose renamed d hands on to invoke here).
package I1;

public interface Function0 extends a_2 {
    @Override
    Object invoke();

    @Override
    default Object d() {
        return invoke();
    }
}
