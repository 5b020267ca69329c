/*
 * Handles one overlay settings change, chosen by kind: 0 turns the overlay on or off, 1 locks it,
 * 2 and 3 set width and height scale, and any other kind sets its alpha. Each branch writes a
 * VisualizerSettings value first and only then calls OverlayManager with the application context.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OverlayToggleAction implements Function1 {
    public final Context context;
    /**
     * Selects the branch: 0 to 3 have their own cases, any other value takes the alpha path.
     */
    public final int kind;

    public OverlayToggleAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object it) {
        kotlin.Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                Boolean enabled = (Boolean) it;
                // A null Boolean here throws NullPointerException on unboxing. The permission
                // screen is only tried when enabling while the overlay permission is missing.
                if (enabled) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    if (!Settings.canDrawOverlays(context)) {
                        if (!Settings.canDrawOverlays(context)) {
                            try {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is
                                // not an Activity, such as an application context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (Exception unused) {
                                // Shown only if opening the settings screen throws.
                                Toast.makeText(context, "请在系统设置中允许显示悬浮窗", Toast.LENGTH_LONG).show();
                            }
                        }
                        // Shown after every missing-permission attempt, whether or not the
                        // settings screen opened.
                        Toast.makeText(context, "请允许显示悬浮窗后再开启", Toast.LENGTH_LONG).show();
                    }
                }
                MutableStateFlow overlayEnabled = VisualizerSettings.overlayEnabled;
                overlayEnabled.getClass();
                // The requested value is stored and showOverlay runs whatever the permission check
                // found.
                overlayEnabled.setValue(enabled);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                OverlayManager.showOverlay(applicationContext);
                return unit;
            }
            case 1: {
                boolean locked = ((Boolean) it).booleanValue();
                MutableStateFlow overlayLocked = VisualizerSettings.overlayLocked;
                overlayLocked.getClass();
                overlayLocked.setValue(Boolean.valueOf(locked));
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(applicationContext);
                // The lock toast appears only when locking; unlocking just stores false and
                // refreshes the layout.
                if (locked) {
                    Toast.makeText(context.getApplicationContext(), "悬浮窗已锁定，可通过音量键解除锁定", Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
            case 2: {
                // No range check is done here; the Float goes straight to setWidthScale.
                VisualizerSettings.setWidthScale((Float) it);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(applicationContext);
                return unit;
            }
            case 3: {
                // As with width, no range check is done here before setHeightScale.
                VisualizerSettings.setHeightScale((Float) it);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(applicationContext);
                return unit;
            }
            default: {
                float alpha = ((Float) it).floatValue();
                // Alpha is kept between 0.2 and 1.0
                Float clamped = RangesKt.coerceIn(alpha, 0.2f, 1.0f);
                MutableStateFlow overlayAlpha = VisualizerSettings.overlayAlpha;
                overlayAlpha.getClass();
                overlayAlpha.setValue(clamped);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                OverlayManager.updateOverlayLayout(applicationContext);
                return unit;
            }
        }
    }
}
