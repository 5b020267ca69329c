// Stand-in for the minified name I1.c_2: kotlin.jvm.functions.Function1 with its invoke renamed i;
// implementers are real Function1s, and callers may use either name.
package I1;

@SuppressWarnings("rawtypes")
public interface c_2 extends kotlin.jvm.functions.Function1 {
    Object i(Object p1);

    @Override
    default Object invoke(Object p1) {
        return i(p1);
    }
}
