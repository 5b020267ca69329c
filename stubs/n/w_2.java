// Stand-in for the minified name n.w_2 (foundation ClickableNode / AbstractClickableNode, internal
// to Kotlin, its constructor synthetic to javac): the base of the copied SelectableNode and
// ToggleableNode classes, a DelegatingNode whose work a real ClickableNode does. Stand-in
// arguments are unwrapped. D0 is applySemantics (the copies add their keys there; the delegated
// ClickableNode applies its own).
package n;

import java.lang.reflect.Constructor;

import androidx.compose.foundation.ClickableNode;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import D.Calls;

public class w_2 extends DelegatingNode implements SemanticsModifierNode {
    private static final Constructor<ClickableNode> CONSTRUCTOR;

    static {
        try {
            CONSTRUCTOR = ClickableNode.class.getDeclaredConstructor(MutableInteractionSource.class,
                    IndicationNodeFactory.class, boolean.class, String.class, Role.class, Function0.class,
                    DefaultConstructorMarker.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public final ClickableNode real;

    public w_2(flow.k_2 interactionSource, Y_2 indication, boolean enabled, String onClickLabel, Object role, Object onClick) {
        try {
            real = CONSTRUCTOR.newInstance(interactionSource, indication, enabled, onClickLabel, Calls.unwrap(role), onClick, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        delegate(real);
    }

    public void D0(y0.h_2 semantics) {
    }

    @Override
    public void applySemantics(SemanticsPropertyReceiver receiver) {
        D0(y0.h_2.of(receiver));
    }
}
