// Stand-in for the minified name I1.f_2: kotlin.jvm.functions.Function3 with its invoke renamed f;
// implementers are real Function3s, and callers may use either name.
package I1;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object f(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return f(p1, p2, p3);
    }
}
