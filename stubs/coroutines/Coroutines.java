// Stand-in for the invented name coroutines.Coroutines: hands on to kotlinx.coroutines
// CoroutineScopeKt (CoroutineScope, cancel) and, like S1.x_2, BuildersKt (launch; the mask says
// which of context (1) and start (2) take their defaults).
package coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class Coroutines {
    private Coroutines() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return new Job(S1.x_2.p(scope, context, block, mask));
    }

    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
