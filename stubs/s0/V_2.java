// Stand-in for the minified name s0.V_2 (an R8 merged lambda class; class id 1 is the copied
// ToggleableNode's _onClick lambda, a Function0 calling onValueChange(!value)): the node's
// callback is read when it runs.
package s0;

import kotlin.jvm.functions.Function0;

public final class V_2 implements Function0 {
    private final int id;
    private final Object owner;

    public V_2(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (id == 1 && owner instanceof app.settings.ThemeToggleNode) {
            app.settings.ThemeToggleNode node = (app.settings.ThemeToggleNode) owner;
            return node.callback.invoke(!node.enabled);
        }
        throw new IllegalStateException("V_2: class id " + id);
    }
}
