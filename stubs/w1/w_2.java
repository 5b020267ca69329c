// Stand-in for the minified name w1.w_2 (an R8 merge): its kotlin members hand on to
// kotlin.ResultKt. t is createFailure; it returns the stand-in v1.h_2 (which carries the real
// Failure), since the code tests the outcome with instanceof v1.h_2. The merged Compose and
// project members (b, g, i) are not here.
package w1;

import kotlin.ResultKt;

public final class w_2 {
    private w_2() {
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object t(Throwable exception) {
        return new v1.h_2(exception);
    }
}
