// Stand-in for the minified name I1.e_2: kotlin.jvm.functions.Function2 with its invoke renamed g;
// implementers are real Function2s, and callers may use either name.
package I1;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
