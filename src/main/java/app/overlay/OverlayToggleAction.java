package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * One callback class for several overlay controls, picked by kind: 0 is the overlay switch, 1
 * lock, 2 width scale, 3 height scale, and any other value alpha.
 */
public final class OverlayToggleAction implements I1.c_2 {
    public final Context $context;
    public final int kind;

    public OverlayToggleAction(Context context, int i) {
        this.kind = i;
        this.$context = context;
    }

    @Override
    public final Object i(Object it) {
        kotlin.Unit unit = Unit.INSTANCE;
        Context context = this.$context;
        switch (this.kind) {
            case 0: {
                Boolean enabled = (Boolean) it;
                if (enabled) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Without overlay permission, the settings screen is opened and a toast asks
                    // the user to retry. The setting is still stored and showOverlay is still
                    // called below.
                    if (!Settings.canDrawOverlays(context)) {
                        if (!Settings.canDrawOverlays(context)) {
                            try {
                                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
                                intent.addFlags(268435456);
                                context.startActivity(intent);
                            } catch (Exception unused) {
                                Toast.makeText(context, "请在系统设置中允许显示悬浮窗", 1).show();
                            }
                        }
                        Toast.makeText(context, "请允许显示悬浮窗后再开启", 1).show();
                    }
                }
                V1.H_2 mutableStateFlow = VisualizerSettings.overlayEnabled;
                mutableStateFlow.getClass();
                mutableStateFlow.k(null, enabled);
                // Every branch hands the overlay manager the application context, not the caller's
                // context.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                OverlayManager.showOverlay(applicationContext);
                return unit;
            }
            case 1: {
                boolean locked = ((Boolean) it).booleanValue();
                V1.H_2 mutableStateFlow2 = VisualizerSettings.overlayLocked;
                mutableStateFlow2.getClass();
                mutableStateFlow2.k(null, Boolean.valueOf(locked));
                Context applicationContext2 = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(applicationContext2);
                // Only locking shows a toast, which says the volume keys release the lock.
                if (locked) {
                    Toast.makeText(context.getApplicationContext(), "悬浮窗已锁定，可通过音量键解除锁定", 0).show();
                }
                return unit;
            }
            case 2: {
                // The width and height scales are stored through setters with no clamping here.
                // Only the alpha branch clamps its input.
                VisualizerSettings.setWidthScale((Float) it);
                Context applicationContext3 = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(applicationContext3);
                return unit;
            }
            case 3: {
                VisualizerSettings.setHeightScale((Float) it);
                Context applicationContext4 = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(applicationContext4);
                return unit;
            }
            default: {
                float f3 = ((Float) it).floatValue();
                // Alpha is kept between 0.2 and 1.0
                Float clamped = RangesKt.coerceIn(f3, 0.2f, 1.0f);
                V1.H_2 mutableStateFlow3 = VisualizerSettings.overlayAlpha;
                mutableStateFlow3.getClass();
                mutableStateFlow3.k(null, clamped);
                Context applicationContext5 = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(applicationContext5);
                return unit;
            }
        }
    }
}
