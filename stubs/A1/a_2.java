// Stand-in for the minified name A1.a_2: kotlin.coroutines.intrinsics.CoroutineSingletons (the
// same marker as A1.CoroutineSingletons).
package A1;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private a_2() {
    }
}
