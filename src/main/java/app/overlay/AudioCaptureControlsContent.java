/*
 * Holds one set of capture-control callbacks and, when invoked with a composer and a changed
 * value, renders AudioComposables.AudioCaptureControls with them. Both switch branches make the
 * same call, so variant does not change the result.
 */
package app.overlay;

import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Passes five callbacks to AudioComposables.AudioCaptureControls.
 */
public final class AudioCaptureControlsContent implements Function2 {
    public final int variant;
    public final Function0 onToggle;
    public final Function0 onActivate;
    public final Function0 onCheckUpdate;
    public final Function0 onResetDefaults;
    public final Function1 onSelectInput;

    /**
     * Callbacks arrive in the order they are later passed on: onToggle, onActivate, onCheckUpdate,
     * onSelectInput, onResetDefaults.
     */
    public AudioCaptureControlsContent(final Function0 onToggle, final Function0 onActivate, final Function0 onCheckUpdate, final Function1 onSelectInput, final Function0 onResetDefaults, int flags, int variant) {
        this.variant = variant;
        this.onToggle = onToggle;
        this.onActivate = onActivate;
        this.onCheckUpdate = onCheckUpdate;
        this.onSelectInput = onSelectInput;
        this.onResetDefaults = onResetDefaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                // The composer argument must be a G.q_2, or a ClassCastException is thrown before
                // anything is drawn.
                G.q_2 composer = (G.q_2) composerArg;
                ((Integer) changedArg).getClass();
                // The line above only checks that the changed value is a non-null Integer; the
                // value passed on is always G.d_2.U(1), not the caller's.
                AudioComposables.AudioCaptureControls(this.onToggle, this.onActivate, this.onCheckUpdate, this.onSelectInput, this.onResetDefaults, composer, G.d_2.U(1));
                return Unit.INSTANCE;
            }

            default: {
                G.q_2 composer = (G.q_2) composerArg;
                ((Integer) changedArg).getClass();
                AudioComposables.AudioCaptureControls(this.onToggle, this.onActivate, this.onCheckUpdate, this.onSelectInput, this.onResetDefaults, composer, G.d_2.U(1));
                return Unit.INSTANCE;
            }
        }
    }
}
