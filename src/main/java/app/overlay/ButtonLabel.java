package app.overlay;

import D.Z1_2;

import app.passthrough.NoiseCalibrationState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabel implements I1.f_2 {
    public final boolean $collecting;
    public final G.c0_2 $progress;

    public ButtonLabel(G.c0_2 progress, boolean z) {
        this.$collecting = z;
        this.$progress = progress;
    }

    @Override
    public final Object f(Object $this$Button, Object composerObject, Object $changed) {
        r.d0_2 buttonScope = (r.d0_2) $this$Button;
        G.q_2 composer = (G.q_2) composerObject;
        int changed = ((Number) $changed).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        if ((changed & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            String str;
            // While collecting, the label shows the calibration progress: progress 40 shows the
            // collect-noise text followed by "40%". Otherwise it shows the one-tap denoise text.
            if (this.$collecting) {
                str = "采集噪声 " + ((NoiseCalibrationState) this.$progress.getValue()).progress + "%";
            } else {
                str = "一键消噪";
            }
            Z1_2.b(str, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
