// Stand-in for the minified name app.capture.ui.w_2 (an R8 merge of kotlin.collections.MapsKt
// and kotlin.ResultKt statics with project code; the callers of its MapsKt members call MapsKt
// itself): t is ResultKt.createFailure as in w1.w_2 (the stand-in v1.h_2, tested with instanceof); E and D are
// the throw helpers (throwIllegalStateException, throwIllegalStateExceptionForNullCheck) that the
// library copies call before their own `throw null`.
package app.capture.ui;

public final class w_2 {
    private w_2() {
    }

    public static Object t(Throwable exception) {
        return w1.w_2.t(exception);
    }

    public static void E(String message) {
        throw new IllegalStateException(message);
    }

    public static void D(String message) {
        throw new IllegalStateException(message);
    }
}
