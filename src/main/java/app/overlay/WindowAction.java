/*
 * Dispatches by kind to one of fifteen branches. Kind 1 moves the overlay window by a drag offset,
 * and every other kind draws one composable: either the overlay panel or one of the OverlayActions
 * sections. The drag branch reads OverlayManager.overlayView and OverlayManager.layoutParams and
 * changes the params in place. It then passes them to clampToScreen, copies x and y into savedX
 * and savedY in portrait, and hands the params to the WindowManager.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import app.capture.ui.CaptureUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class WindowAction implements Function2 {
    /**
     * Values 0 to 13 each select their own branch, and any other value draws the restore-style
     * note.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                // The panel gets G.d_2.U(1) as its flags. The OverlayActions calls below use the
                // same value but take it before the composer.
                CaptureUiKt.OverlayPanel($composer, G.d_2.U(1));
                return unit;
            }
            case 1: {
                l0.r_2 change = (l0.r_2) obj;
                long dragAmount = ((Y.c_2) obj2).a_3;
                // Offsets are rounded to whole pixels before they are added. For example, 2.5
                // becomes 3 and -0.4 becomes 0.
                int dx = MathKt.roundToInt(Y.c_2.d(dragAmount));
                int dy = MathKt.roundToInt(Y.c_2.e(dragAmount));
                // Nothing moves unless the overlay view, its layout params and the WindowManager
                // all exist. change.a() still runs in every case.
                View view = OverlayManager.overlayView;
                if (view != null) {
                    WindowManager.LayoutParams layoutParams = OverlayManager.layoutParams;
                    if (layoutParams != null) {
                        Context appContext = view.getContext().getApplicationContext();
                        // The WindowManager is looked up from the overlay view's application
                        // context on every drag event.
                        WindowManager wm = appContext.getSystemService(WindowManager.class);
                        if (wm != null) {
                            Point screen = OverlayManager.getScreenSize(appContext);
                            // A square screen counts as portrait, because the test is strictly
                            // greater-than.
                            boolean isLandscape = screen.x > screen.y;
                            // Horizontal dragging and the saved position apply in portrait only.
                            if (!isLandscape) {
                                layoutParams.x += dx;
                            }
                            // Vertical moves apply in either orientation.
                            layoutParams.y += dy;
                            // clampToScreen runs after the offsets have been added and before
                            // savedX and savedY are copied from the params.
                            OverlayManager.clampToScreen(layoutParams, screen);
                            if (!isLandscape) {
                                OverlayManager.savedX = layoutParams.x;
                                OverlayManager.savedY = layoutParams.y;
                            }
                            try {
                                // The same layoutParams object that was changed above is what gets
                                // passed to updateViewLayout.
                                wm.updateViewLayout(view, layoutParams);
                            } catch (Throwable th) {
                                // A failure from updateViewLayout is handed to
                                // CaptureUiKt.toFailure instead of propagating, so change.a()
                                // below is still reached.
                                CaptureUiKt.toFailure(th);
                            }
                        }
                    }
                }
                change.a();
                return unit;
            }
            case 2: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showPresetPalette(G.d_2.U(1), $composer);
                return unit;
            }
            case 3: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showFloatingWindowSection(G.d_2.U(1), $composer);
                return unit;
            }
            case 4: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showFrequencyTicksToggle(G.d_2.U(1), $composer);
                return unit;
            }
            case 5: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showDisplayOnlyToggle(G.d_2.U(1), $composer);
                return unit;
            }
            case 6: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showSegmentCount(G.d_2.U(1), $composer);
                return unit;
            }
            case 7: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showHighRefreshToggle(G.d_2.U(1), $composer);
                return unit;
            }
            case 8: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showSpectrumTuning(G.d_2.U(1), $composer);
                return unit;
            }
            case 9: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showLatencyEstimate(G.d_2.U(1), $composer);
                return unit;
            }
            case 10: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showStyleInfo(G.d_2.U(1), $composer);
                return unit;
            }
            case 11: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showSensitivitySection(G.d_2.U(1), $composer);
                return unit;
            }
            case 12: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showFloorNoiseToggle(G.d_2.U(1), $composer);
                return unit;
            }
            case 13: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showAdaptiveToggle(G.d_2.U(1), $composer);
                return unit;
            }
            default: {
                G.q_2 $composer = (G.q_2) obj;
                ((Number) obj2).intValue();
                OverlayActions.showRestoreStyleNote(G.d_2.U(1), $composer);
                return unit;
            }
        }
    }

    /**
     * The no-argument constructor always produces the drag handler, kind 1.
     */
    public WindowAction() {
        this.kind = 1;
    }

    /**
     * kind alone selects the branch that invoke runs.
     */
    public WindowAction(int changed, int kind) {
        this.kind = kind;
    }
}
