// Stand-in for the minified name S.a_2 (ComposedModifierKt): b is composed(modifier, factory) with
// the inspector info folded (the Java factory gets the G.q_2 stand-in), d is materializeModifier.
package S;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings("unchecked")
    public static o_2 b(Modifier modifier, Function3 factory) {
        Function3<Modifier, Composer, Integer, Modifier> block = (receiver, composer, changed) ->
                (Modifier) factory.invoke(o_2.of(receiver), G.q_2.wrap(composer), changed);
        return o_2.of(ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), block));
    }

    public static o_2 d(Composer composer, o_2 modifier) {
        return o_2.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
