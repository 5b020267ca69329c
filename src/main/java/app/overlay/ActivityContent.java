/*
 * Stores the arguments for one AudioCaptureScreen call and replays that call when invoked with a
 * composer, returning Unit. The second invoke argument is cast to Integer but its value is not
 * used; the stored changed flags are what get passed on.
 */
package app.overlay;

import android.app.Activity;

import app.compose.ui.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityContent implements Function2 {
    public final Activity activity;
    public final int changed;
    public final boolean highRefreshRate;
    public final Function0 onClose;
    public final Function0 onToggleMic;
    public final Function1 onSelectInput;

    public ActivityContent(Activity activity, boolean highRefreshRate, Function0 onClose, Function0 onToggleMic, Function1 onSelectInput, int changed) {
        this.activity = activity;
        this.highRefreshRate = highRefreshRate;
        this.onClose = onClose;
        this.onToggleMic = onToggleMic;
        this.onSelectInput = onSelectInput;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        G.q_2 composer = (G.q_2) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is forced on in the stored changed value before it goes through G.d_2.U, e.g. a
        // stored 6 becomes 7.
        ComposeUtils.AudioCaptureScreen(this.activity, this.highRefreshRate, this.onClose, this.onToggleMic, this.onSelectInput, composer, G.d_2.U(this.changed | 1));
        return Unit.INSTANCE;
    }
}
