package app.overlay;

import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Passes five callbacks to AudioComposables.actionPanel.
 */
public final class PairedActionContent implements Function2 {
    public final int variant;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onReset;
    public final Function1 onChange;

    /**
     * flags is accepted but not stored.
     */
    public PairedActionContent(final Function0 onFirst, final Function0 onSecond, final Function0 onThird, final Function1 onChange, final Function0 onReset, int flags, int variant) {
        this.variant = variant;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onChange = onChange;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both variants run the same code, so the variant value does not change what is drawn.
        switch (this.variant) {
            case 0: {
                G.q_2 composer = (G.q_2) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming change mask is not forwarded. G.d_2.U(1) is passed on instead.
                int updatedFlags = G.d_2.U(1);
                Function0 first = this.onFirst;
                Function0 second = this.onSecond;
                Function0 third = this.onThird;
                Function1 change = this.onChange;
                Function0 reset = this.onReset;
                AudioComposables.AudioCaptureControls(first, second, third, change, reset, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            default: {
                G.q_2 composer = (G.q_2) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = G.d_2.U(1);
                Function0 first = this.onFirst;
                Function0 second = this.onSecond;
                Function0 third = this.onThird;
                Function1 change = this.onChange;
                Function0 reset = this.onReset;
                AudioComposables.AudioCaptureControls(first, second, third, change, reset, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
