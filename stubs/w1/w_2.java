// Stand-in for the minified name w1.w_2 (an R8 merge): its kotlin member t is kotlin.ResultKt's
// createFailure; it returns the stand-in v1.h_2 (which carries the real
// Failure), since the code tests the outcome with instanceof v1.h_2. b is foundation's Canvas,
// whose draw callback gets the DrawScope stand-in. The merged project member g is not here.
package w1;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class w_2 {
    private w_2() {
    }

    public static Object t(Throwable exception) {
        return new v1.h_2(exception);
    }

    /** Canvas(modifier, onDraw). */
    public static void b(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, scope -> {
            onDraw.invoke(b0.d_2.of(scope));
            return Unit.INSTANCE;
        }, composer, changed);
    }
}
