/*
 * Click action that sets flag to true for kind 0 or false for any other kind, then passes
 * counter.g() plus one to counter.h. The counter step runs in both branches.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final G.g0_2 counter;
    public final G.c0_2 flag;
    public final int kind;

    public SetFlagAction(G.c0_2 flag, G.g0_2 counter, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.flag.setValue(Boolean.TRUE);
                this.counter.h(this.counter.g() + 1);
                return Unit.INSTANCE;
            }
            default: {
                this.flag.setValue(Boolean.FALSE);
                this.counter.h(this.counter.g() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
