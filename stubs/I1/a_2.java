// Stand-in for the minified name I1.a_2: kotlin.jvm.functions.Function0 with its invoke renamed d;
// implementers are real Function0s, and callers may use either name.
package I1;

@SuppressWarnings("rawtypes")
public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
