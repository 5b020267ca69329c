/*
 * Reads the current value of a G.X0_2 state: mode 0 returns it cast to Float, while any other mode
 * copies the packed long a_3 of a Y.c_2 value into a new Y.c_2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ValueLambda extends J1.k_2 implements Function0 {
    public final int mode;
    public final G.X0_2 state;

    public ValueLambda(G.X0_2 source, int mode) {
        super(0);
        this.mode = mode;
        this.state = source;
    }

    @Override
    public final Object invoke() {
        G.X0_2 current = state;
        switch (mode) {
            case 0:
                return (Float) current.getValue();
            default:
                m.o_2 spec = z.C_2.a;
                // Only the packed long is carried over, so the result matches the current value
                // field for field but is a separate object.
                long packedValue = ((Y.c_2) current.getValue()).a_3;
                return new Y.c_2(packedValue);
        }
    }
}
