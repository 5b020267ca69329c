/*
 * Performs one of several actions chosen by kind: kind 0 resizes the overlay in response to a
 * drag, and any other kind replays a composable call using the held target. For a drag, the new
 * pixel size is the current layout size plus the drag offset, clamped to the screen. That size is
 * then divided by a base size, and the resulting width and height scales are stored in
 * VisualizerSettings before OverlayManager.updateOverlayLayout is called. The type of target
 * depends on kind: a Context for drags, and the composable's argument otherwise.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;
import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class OverlayPositionAction implements Function2 {
    public final Object target;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = Unit.INSTANCE;
        Object value = this.target;
        switch (this.kind) {
            case 0: {
                l0.r_2 change = (l0.r_2) obj;
                // dx and dy are read out of one packed long value with Y.c_2.d and Y.c_2.e.
                long dragAmount = ((Y.c_2) obj2).a_3;
                Context context = (Context) value;
                float dx = Y.c_2.d(dragAmount);
                float dy = Y.c_2.e(dragAmount);
                WindowManager.LayoutParams layoutParams = OverlayManager.layoutParams;
                // Without layout params nothing is resized, but change.a() is still called below.
                if (layoutParams != null) {
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNull(appContext);
                    Point screen = OverlayManager.getScreenSize(appContext);
                    // maxWidth and maxHeight are never below 200 and 120, the other bounds passed
                    // next to them below. For example, a 180 px wide screen still gives maxWidth = 200.
                    int maxWidth = screen.x < 200 ? 200 : screen.x;
                    int maxHeight = screen.y < 120 ? 120 : screen.y;
                    // Height is divided by 0.45 times the base size, width by the full size. For
                    // example, a base size of 2.0 gives a height divisor of 0.9 before a.a_2.j is
                    // applied.
                    float baseWidth = RangesKt.coerceAtLeast(OverlayManager.getBaseOverlaySize(appContext), 1.0f);
                    // Both divisors are at least 1.0, so a zero or negative base size can never
                    // produce a zero divisor.
                    float baseHeight = RangesKt.coerceAtLeast(OverlayManager.getBaseOverlaySize(appContext) * 0.45f, 1.0f);
                    // Width is only resized in portrait.
                    if (screen.x <= screen.y) {
                        // For example, a width of 400 plus a dx of 30.6 rounds to 431, which lies
                        // within 200 to maxWidth. With a base size of 400 that gives a width scale
                        // of about 1.08.
                        VisualizerSettings.setWidthScale(((float) RangesKt.coerceIn(MathKt.roundToInt(layoutParams.width + dx), 200, maxWidth)) / baseWidth);
                    }
                    // Height is clamped to the range 120 to maxHeight, so a drag that would shrink
                    // it to 90 stores 120 divided by baseHeight.
                    VisualizerSettings.setHeightScale(((float) RangesKt.coerceIn(MathKt.roundToInt(layoutParams.height + dy), 120, maxHeight)) / baseHeight);
                    OverlayManager.updateOverlayLayout(appContext);
                }
                // change.a() runs whether or not the size changed.
                change.a();
                return unit;
            }
            case 1: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                // Each composable kind casts target to the type its call needs: O.a_2 for kind 1,
                // Function1 for kind 2, and Function0 for kind 3 or any other value.
                SpectrumDefaults.SpectrumHost((O.a_2) value, $composer, G.d_2.U(7));
                return unit;
            }
            case 2: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showInputSource((Function1) value, $composer, G.d_2.U(1));
                return unit;
            }
            default: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showResetButton((Function0) value, $composer, G.d_2.U(1));
                return unit;
            }
        }
    }

    /**
     * kind 0 casts target to Context, so this constructor must get a Context whenever kind is 0.
     */
    public OverlayPositionAction(Object owner, int changed, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    public OverlayPositionAction(Context context) {
        this.kind = 0;
        this.target = context;
    }
}
