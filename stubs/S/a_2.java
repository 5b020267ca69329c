// Stand-in for the minified name S.a_2 (ComposedModifierKt).
package S;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;

public final class a_2 {
    private a_2() {
    }

    public static o_2 d(Composer composer, o_2 modifier) {
        return o_2.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
