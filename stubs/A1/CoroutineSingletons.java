// Stand-in for the name A1.CoroutineSingletons: kotlin.coroutines.intrinsics.CoroutineSingletons;
// COROUTINE_SUSPENDED is the real marker from IntrinsicsKt.
package A1;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
