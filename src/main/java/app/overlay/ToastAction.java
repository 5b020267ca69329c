/*
 * Applies overlay state changes through the flows in VisualizerSettings and OverlayManager. Kind 0
 * sets overlayShown to false and overlayLocked to true, then refreshes the overlay layout. Other
 * kinds set overlayEnabled to false and remove the overlay.
 */
package app.overlay;

import android.content.Context;
import android.widget.Toast;
import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs one of two fixed actions: kind 0, or any other value. Each shows a short toast only
 * after its state changes are done.
 */
public final class ToastAction implements Function0 {
    public final Context context;
    public final int kind;

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                MutableStateFlow overlayShown = VisualizerSettings.overlayShown;
                overlayShown.getClass();
                // overlayShown and overlayLocked are both set before updateOverlayLayout runs, so
                // the layout update is called after both new values are in place.
                overlayShown.setValue(false);
                MutableStateFlow overlayLocked = VisualizerSettings.overlayLocked;
                overlayLocked.getClass();
                overlayLocked.setValue(true);
                Context appContext = context.getApplicationContext();
                // This check throws if the application context is null, before any layout update
                // or toast happens.
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(appContext);
                Toast.makeText(context.getApplicationContext(), "悬浮窗已锁定，可通过音量键解除锁定", Toast.LENGTH_SHORT).show();
                return unit;
            default:
                Context appContext2 = context.getApplicationContext();
                MutableStateFlow overlayEnabled = VisualizerSettings.overlayEnabled;
                overlayEnabled.getClass();
                // overlayEnabled is cleared before removeOverlay runs, and the toast uses the same
                // application context.
                overlayEnabled.setValue(false);
                // If the application context is null this check throws after overlayEnabled has
                // already been cleared, and the overlay is not removed.
                Intrinsics.checkNotNull(appContext2);
                OverlayManager.removeOverlay(appContext2);
                Toast.makeText(appContext2, "悬浮窗已关闭，可在频谱页重新开启", Toast.LENGTH_SHORT).show();
                return unit;
        }
    }

    /**
     * Any kind other than 0 takes the remove branch.
     */
    public ToastAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
