/*
 * Captures the arguments for one of two deferred composable calls and replays them when invoked.
 * Kind 0 draws SpectrumPainter.ledVisualizer, and any other kind draws
 * OverlayActions.showOptionCard. Both constructors store into the shared Object fields value and
 * callback, so the casts in invoke depend on which constructor set kind.
 */
package app.overlay;

import app.mic.SpectrumStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredAction implements Function2 {
    public final Object callback;
    public final int changedFlags;
    public final Object value;
    public final boolean enabled;
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                G.q_2 $composer = (G.q_2) composerArg;
                ((Number) changedArg).intValue();
                // Kind 0 passes changedFlags with bit 0 forced on, so a stored 2 reaches G.d_2.U
                // as 3.
                SpectrumPainter.ledVisualizer((S.o_2) this.value, (SpectrumStyle) this.callback, this.enabled, $composer, G.d_2.U(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                G.q_2 $composer = (G.q_2) composerArg;
                ((Number) changedArg).intValue();
                // In this branch changedFlags holds the constructor's int value argument, which is
                // passed as the card's second parameter. The composer flags are fixed at
                // G.d_2.U(7).
                OverlayActions.showOptionCard((String) this.value, this.changedFlags, this.enabled, (Function0) this.callback, $composer, G.d_2.U(7));
                return Unit.INSTANCE;
            }
        }
    }

    public DeferredAction(S.o_2 modifier, SpectrumStyle state, boolean enabled, int changedFlags) {
        this.kind = 0;
        this.value = modifier;
        this.callback = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public DeferredAction(String title, int value, boolean enabled, Function0 callback, int changedFlags) {
        this.kind = 1;
        this.value = title;
        this.changedFlags = value;
        this.enabled = enabled;
        this.callback = callback;
    }
}
