/*
 * Click action over two Boolean states: if enabled is true, it clears both; otherwise it flips
 * flag.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleTwoStatesAction implements Function0 {
    public final G.g0_2 counter;
    public final G.c0_2 enabled;
    public final G.c0_2 flag;

    public ToggleTwoStatesAction(G.c0_2 enabled, G.c0_2 flag, G.g0_2 counter) {
        this.enabled = enabled;
        this.flag = flag;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            this.enabled.setValue(Boolean.FALSE);
            this.flag.setValue(Boolean.FALSE);
        } else {
            // counter.h gets counter.g() plus one only when flag turns from false to true;
            // clearing flag, in either branch, leaves the counter alone.
            if (!((Boolean) this.flag.getValue()).booleanValue()) {
                this.flag.setValue(Boolean.TRUE);
                this.counter.h(this.counter.g() + 1);
            } else {
                this.flag.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
