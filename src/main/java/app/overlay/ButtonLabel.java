/*
 * Renders a button's label text: while collecting it reads the calibration state's progress and
 * shows it as a percentage, otherwise it shows a fixed label.
 */
package app.overlay;

import D.Z1_2;

import app.passthrough.NoiseCalibrationState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabel implements Function3 {
    public final boolean collecting;
    public final G.c0_2 calibration;

    public ButtonLabel(G.c0_2 calibration, boolean collecting) {
        this.collecting = collecting;
        this.calibration = calibration;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerObject, Object changedArg) {
        r.d0_2 buttonScope = (r.d0_2) scopeArg;
        G.q_2 composer = (G.q_2) composerObject;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Only when bit 0 of changed is clear and bit 4 is set, e.g. changed 16, is composer.x()
        // checked; if it returns true, composer.L() runs and no text is emitted.
        if ((changed & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            String label;
            if (this.collecting) {
                label = "采集噪声 " + ((NoiseCalibrationState) this.calibration.getValue()).progress + "%";
            } else {
                label = "一键消噪";
            }
            Z1_2.b(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
