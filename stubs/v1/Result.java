// Stand-in for the minified name v1.Result: the boxed kotlin.Result a suspend function returns
// (the real box has a private constructor); it keeps the outcome as the real box does.
package v1;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
