// Stand-in for the minified name G.d_2 (R8-merged runtime statics: Updater, RecomposeScopeImplKt,
// SnapshotStateKt, EffectsKt): each member hands on to the real function.
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    private d_2() {
    }

    /** Updater.set(value, setter): applied when inserting or when the value changed. */
    @SuppressWarnings("unchecked")
    public static void R(Composer composer, Function2 setter, Object value) {
        Object real = value instanceof n0_2 ? ((n0_2) value).real : value;
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), real)) {
            composer.updateRememberedValue(real);
            composer.apply(real, setter);
        }
    }

    public static int U(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static g0_2 I(int value) {
        return g0_2.of(SnapshotIntStateKt.mutableIntStateOf(value));
    }

    @SuppressWarnings("unchecked")
    public static c0_2 K(Object value, SnapshotMutationPolicy policy) {
        return c0_2.of(SnapshotStateKt.mutableStateOf(value, policy));
    }

    /** collectAsState(flow) in the composition's own context. */
    @SuppressWarnings("unchecked")
    public static c0_2 u(StateFlow flow, Composer composer) {
        return c0_2.of(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0));
    }

    /** LaunchedEffect(key, block). */
    public static void e(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** createCompositionCoroutineScope(EmptyCoroutineContext): the scope of rememberCoroutineScope. */
    public static X1.d_2 y(Composer composer) {
        return X1.d_2.of(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }
}
