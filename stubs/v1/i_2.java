// Stand-in for the minified name v1.i_2: kotlin.Result's exceptionOrNull, for a real boxed Failure
// or its stand-in v1.h_2.
package v1;

public final class i_2 {
    private i_2() {
    }

    public static Throwable a(Object result) {
        if (result instanceof h_2) {
            return ((h_2) result).exception;
        }
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
