// Helper for the stand-ins (no library counterpart): Java objects as Kotlin function types by a
// plain cast. A Kotlin cast to a function type checks the first FunctionN arity the object
// implements, which fails for R8-merged lambda classes implementing several.
package D;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class Fn {
    private Fn() {
    }

    @SuppressWarnings("unchecked")
    public static <R> Function0<R> f0(Object function) {
        return (Function0<R>) function;
    }

    @SuppressWarnings("unchecked")
    public static <P, R> Function1<P, R> f1(Object function) {
        return (Function1<P, R>) function;
    }

    @SuppressWarnings("unchecked")
    public static Function3<Object, Object, Object, Object> f3(Object function) {
        return (Function3<Object, Object, Object, Object>) function;
    }
}
