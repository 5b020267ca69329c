// Stand-in for the minified name r0.i_2 (the ComposeUiNode constructor lambda): hands on to it.
package r0;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0<Object> {
    private final Function0<?> real;

    public i_2(Function0<?> real) {
        this.real = real;
    }

    @Override
    public Object invoke() {
        return real.invoke();
    }
}
