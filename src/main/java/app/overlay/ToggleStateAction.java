package app.overlay;

import kotlin.Unit;

public final class ToggleStateAction implements I1.a_2 {
    public final G.g0_2 counter;
    public final I1.a_2 onDismiss;
    public final G.c0_2 pending;
    public final G.c0_2 visible;

    public ToggleStateAction(I1.a_2 onDismiss, G.c0_2 visible, G.g0_2 counter, G.c0_2 pending) {
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.counter = counter;
        this.pending = pending;
    }

    @Override
    public final Object d() {
        if (((Boolean) this.visible.getValue()).booleanValue()) {
            this.visible.setValue(Boolean.FALSE);
            this.counter.h(this.counter.g() + 1);
        } else if (((Boolean) this.pending.getValue()).booleanValue()) {
            this.pending.setValue(Boolean.FALSE);
        } else {
            this.onDismiss.d();
        }
        return Unit.INSTANCE;
    }
}
