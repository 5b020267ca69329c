// Stand-in for the minified name G.d_2 (R8-merged runtime statics: Updater, RecomposeScopeImplKt,
// SnapshotStateKt, EffectsKt): each member hands on to the real function.
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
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
}
