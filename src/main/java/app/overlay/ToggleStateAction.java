/*
 * Back-style action with a fixed priority: hiding visible wins and also bumps the counter, else
 * pending is cleared, and only when both are false is onDismiss called.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final G.g0_2 counter;
    public final Function0 onDismiss;
    public final G.c0_2 pending;
    public final G.c0_2 visible;

    public ToggleStateAction(Function0 onDismiss, G.c0_2 visible, G.g0_2 counter, G.c0_2 pending) {
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.counter = counter;
        this.pending = pending;
    }

    @Override
    public final Object invoke() {
        // Each call changes at most one state; e.g. with visible and pending both true, the third
        // call is the first to reach onDismiss.
        if (((Boolean) this.visible.getValue()).booleanValue()) {
            this.visible.setValue(Boolean.FALSE);
            this.counter.h(this.counter.g() + 1);
        } else if (((Boolean) this.pending.getValue()).booleanValue()) {
            this.pending.setValue(Boolean.FALSE);
        } else {
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
