// Stand-in for the invented name runtime.Result: kotlin.Result's exceptionOrNull (the real one is
// named exceptionOrNull-impl), as v1.i_2.
package runtime;

public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return v1.i_2.a(result);
    }
}
