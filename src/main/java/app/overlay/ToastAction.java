package app.overlay;

import android.content.Context;
import android.widget.Toast;
import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two fixed actions: kind 0, or any other value. Each shows a short toast (Toast
 * duration 0 is LENGTH_SHORT) only after its state changes are done.
 */
public final class ToastAction implements I1.a_2 {
    public final Context context;
    public final int kind;

    @Override
    public final Object d() {
        kotlin.Unit unit = Unit.INSTANCE;
        Context $context = this.context;
        switch (this.kind) {
            case 0:
                V1.H_2 mutableStateFlow = VisualizerSettings.overlayShown;
                mutableStateFlow.getClass();
                // Both flags are written before updateOverlayLayout, so the refreshed layout reads
                // the new values.
                mutableStateFlow.k(null, false);
                V1.H_2 mutableStateFlow2 = VisualizerSettings.overlayLocked;
                mutableStateFlow2.getClass();
                mutableStateFlow2.k(null, true);
                Context appContext = $context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(appContext);
                Toast.makeText($context.getApplicationContext(), "悬浮窗已锁定，可通过音量键解除锁定", 0).show();
                return unit;
            default:
                Context appContext2 = $context.getApplicationContext();
                V1.H_2 mutableStateFlow3 = VisualizerSettings.overlayEnabled;
                mutableStateFlow3.getClass();
                // blur is cleared before removeOverlay runs, and the toast uses the same
                // application context.
                mutableStateFlow3.k(null, false);
                Intrinsics.checkNotNull(appContext2);
                OverlayManager.removeOverlay(appContext2);
                Toast.makeText(appContext2, "悬浮窗已关闭，可在频谱页重新开启", 0).show();
                return unit;
        }
    }

    public ToastAction(Context context, int size) {
        this.kind = size;
        this.context = context;
    }
}
