package app.overlay;

import android.app.Activity;

import app.compose.ui.ComposeUtils;
import kotlin.Unit;

/**
 * Recomposition entry for AudioCaptureScreen. It calls the screen again with the captured
 * activity, flag and callbacks, with the low bit set on $changed.
 */
public final class ActivityContent implements I1.e_2 {
    public final Activity $activity;
    public final int $changed;
    public final boolean $enabled;
    public final I1.a_2 $onChange;
    public final I1.a_2 $onConfirm;
    public final I1.c_2 $onDismiss;

    public ActivityContent(Activity activity, boolean z, I1.a_2 onChange, I1.a_2 onConfirm, I1.c_2 onDismiss, int i) {
        this.$activity = activity;
        this.$enabled = z;
        this.$onChange = onChange;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$changed = i;
    }

    @Override
    public final Object g(Object composerObject, Object changedObject) {
        G.q_2 composer = (G.q_2) composerObject;
        ((Integer) changedObject).getClass();
        int sharedInt = G.d_2.U(this.$changed | 1);
        ComposeUtils.AudioCaptureScreen(this.$activity, this.$enabled, this.$onChange, this.$onConfirm, this.$onDismiss, composer, sharedInt);
        return Unit.INSTANCE;
    }
}
