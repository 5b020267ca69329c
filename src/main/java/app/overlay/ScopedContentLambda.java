/*
 * Renders the content of one overlay button or settings section, picked by the index each instance
 * holds. invoke takes a layout receiver, a composer and a change mask. It casts and null-checks
 * the receiver, then either calls L() to skip or emits content. Button cases make one Z1_2.b text
 * call, and section cases call OverlayActions helpers, in places with r.b_2.a spacers between
 * them. Seventeen shared constants cover indices 0 to 16, and index is the only field, so
 * instances share no mutable state.
 */
package app.overlay;

import D.Z1_2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Composable lambda bodies for the overlay buttons and settings sections, selected by index.
public final class ScopedContentLambda implements Function3 {
    /**
     * Each constant's number picks its case in invoke, so these numbers and the switch cases must
     * stay matched. The constructor is public, so other code can create instances with any index.
     */
    public static final ScopedContentLambda continuePreviewButton = new ScopedContentLambda(0);
    /**
     * FullscreenMenuLambdas wraps hideButton and exitFullscreenButton. Both render plain text with
     * the same argument list as index 0, which ActivationDialogLambdas wraps as
     * continuePreviewButton.
     */
    public static final ScopedContentLambda hideButton = new ScopedContentLambda(1);
    public static final ScopedContentLambda exitFullscreenButton = new ScopedContentLambda(2);
    /**
     * OverlayWindowLambdas wraps lockButton and closeButton, and FullscreenButtonLambdas wraps
     * fullscreenButton. These three cases are the only buttons that pass extra styling arguments
     * to Z1_2.b.
     */
    public static final ScopedContentLambda lockButton = new ScopedContentLambda(3);
    public static final ScopedContentLambda closeButton = new ScopedContentLambda(4);
    public static final ScopedContentLambda fullscreenButton = new ScopedContentLambda(5);
    /**
     * Index 6 is a section body placed among buttons, and 7 to 9 are buttons again, so a
     * constant's kind cannot be told from its place in this list. Check its case before passing it
     * as button or section content.
     */
    public static final ScopedContentLambda styleSection = new ScopedContentLambda(6);
    public static final ScopedContentLambda restoreColorsButton = new ScopedContentLambda(7);
    public static final ScopedContentLambda restoreFrequencyButton = new ScopedContentLambda(8);
    public static final ScopedContentLambda restoreAllDefaultsButton = new ScopedContentLambda(9);
    public static final ScopedContentLambda colorSection = new ScopedContentLambda(10);
    public static final ScopedContentLambda sensitivitySection = new ScopedContentLambda(11);
    public static final ScopedContentLambda motionSection = new ScopedContentLambda(12);
    public static final ScopedContentLambda displaySection = new ScopedContentLambda(13);
    public static final ScopedContentLambda bluetoothSection = new ScopedContentLambda(14);
    public static final ScopedContentLambda outputSection = new ScopedContentLambda(15);
    public static final ScopedContentLambda resetButton = new ScopedContentLambda(16);

    /**
     * Set once at construction and never changed by invoke, so each shared constant always renders
     * the same content.
     */
    public final int index;

    /**
     * Equal indices give identical output, because index is the only field invoke reads. The
     * public constructor lets other code make instances besides the shared constants, and it makes
     * no range check.
     */
    public ScopedContentLambda(int index) {
        this.index = index;
    }

    /**
     * The receiver is cast and null-checked but never read afterwards, and $changed is read only
     * by the skip test. The content therefore depends only on index and on what the called
     * composables read.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Each branch skips its content when the composer reports nothing changed.
        switch (this.index) {
            case 0: {
                r.d0_2 scope = (r.d0_2) scopeArg;
                // The composer is cast without a check, so an argument that is not a G.q_2 throws
                // ClassCastException before $changed is read.
                G.q_2 $composer = (G.q_2) composerArg;
                // A changedArg that is not a Number throws ClassCastException here, after the
                // receiver cast but before any content is emitted.
                int $changed = ((Number) changedArg).intValue();
                // The string only names the receiver in the exception thrown for a null scopeArg.
                // Casting null succeeds, so this line is where a missing receiver is caught.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Only flags that read 16 under mask 17 (bit 4 set, bit 0 clear) can take the skip
                // path. For example, 16 and 48 can skip, while 0, 1 and 17 always render. Every
                // branch repeats this test.
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    // Cases 0, 1, 2, 7, 8, 9 and the default differ only in the text literal.
                    // Every other argument, including the trailing 6, 0 and 131070, is identical,
                    // so a styling change in one plain text button does not reach the others.
                    Z1_2.b("\u7ee7\u7eed\u9884\u89c8", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                // Every branch returns Unit.INSTANCE, whether it rendered or skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                r.d0_2 scope = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    Z1_2.b("\u9690\u85cf", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                r.d0_2 scope = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    Z1_2.b("\u9000\u51fa\u5168\u5c4f", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                r.d0_2 scope = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    // Unlike the plain text buttons, this case and case 4 pass a color and a font
                    // size of 12. Their trailing integers are 3462 and 131058 instead of 6 and
                    // 131070, so change those together with the arguments they accompany.
                    Z1_2.b("\u9501\u5b9a", null, ColorKt.Color(4294952043L), TextUnitKt.getSp(12), null, 0L, 0L, 0, false, 0, 0, null, $composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                r.d0_2 scope = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    // The argument list matches case 3 apart from the text and the color value, so
                    // the two buttons share the font size and the trailing flags.
                    Z1_2.b("\u5173\u95ed", null, ColorKt.Color(4294933126L), TextUnitKt.getSp(12), null, 0L, 0L, 0, false, 0, 0, null, $composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                r.d0_2 scope = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                // The receiver is named Button here rather than TextButton, but the cast type is
                // the same r.d0_2 as in the other button cases.
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    // This is the only button here that fills the argument after the size slot. It
                    // carries its own trailing pair, 196614 and 131038, which must change along
                    // with it.
                    Z1_2.b("\u5168\u5c4f\u663e\u793a", null, 0L, 0L, F0.l_2.h, 0L, 0L, 0, false, 0, 0, null, $composer, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Cases 6 and 10 to 15 cast the receiver to r.s_2, and the button cases cast it to
                // r.d0_2. Passing a section constant where a button content is expected, or the
                // reverse, fails with ClassCastException.
                r.s_2 scope = (r.s_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CollapsibleSection");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    // The spacing call with 10 sits between these two helpers, so moving either
                    // helper changes what it separates.
                    OverlayActions.showStyleInfo(0, $composer);
                    r.b_2.a($composer, androidx.compose.foundation.layout.c_2.c(S.l_2.a, 10));
                    OverlayActions.showSegmentCount(0, $composer);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                r.d0_2 scope = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    Z1_2.b("\u6062\u590d\u914d\u8272", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                r.d0_2 scope = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                // Indices 8 and 9 check an OutlinedButton receiver, as the default does, while 7
                // checks TextButton. All four use the same r.d0_2 cast.
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    Z1_2.b("\u6062\u590d\u9891\u8c31\u9ed8\u8ba4\u8bbe\u7f6e", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                r.d0_2 scope = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    Z1_2.b("\u6062\u590d\u5168\u90e8\u9ed8\u8ba4\u503c", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Sections 10, 11, 12 and 14 each call a single helper with no spacer, unlike 6 and
            // 13.
            case 10: {
                r.s_2 scope = (r.s_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CollapsibleSection");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    OverlayActions.showPresetPalette(0, $composer);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                r.s_2 scope = (r.s_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CollapsibleSection");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    OverlayActions.showSensitivitySection(0, $composer);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                r.s_2 scope = (r.s_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CollapsibleSection");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    OverlayActions.showSpectrumTuning(0, $composer);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                r.s_2 scope = (r.s_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CollapsibleSection");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    // Section 13 runs three helpers in the written order. The spacing call with 6
                    // sits only between the second and third helpers.
                    OverlayActions.showFrequencyTicksToggle(0, $composer);
                    OverlayActions.showHighRefreshToggle(0, $composer);
                    // This 6 is a literal of its own, separate from the 10 in case 6, so the
                    // spacing in the two sections can change independently.
                    r.b_2.a($composer, androidx.compose.foundation.layout.c_2.c(S.l_2.a, 6));
                    OverlayActions.showFloatingWindowSection(0, $composer);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                r.s_2 scope = (r.s_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CollapsibleSection");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    OverlayActions.showLatencyEstimate(0, $composer);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                r.s_2 scope = (r.s_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CollapsibleSection");
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    // The toggle and the description text follow each other with no spacer call,
                    // unlike in sections 6 and 13.
                    OverlayActions.showDisplayOnlyToggle(0, $composer);
                    // Every argument here is a literal or is built from literals: the text, the
                    // b_2.j modifier on S.l_2.a, and the constants 54 and 0 after the composer.
                    // Nothing in this call depends on the section's inputs.
                    AudioComposables.DescriptionText("\u6269\u97f3\u589e\u76ca\u3001\u8f93\u51fa\u8bbe\u5907\u548c\u58f0\u97f3\u5904\u7406\u8bf7\u5230\u300c\u9ea6\u514b\u98ce\u300d\u9875\u8c03\u6574\u3002", androidx.compose.foundation.layout.b_2.j(S.l_2.a, 0.0f, 6, 0.0f, 0.0f, 13), $composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                // This branch serves both resetButton (index 16) and every index no case lists.
                r.d0_2 scope = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                // An index outside the listed cases also expects an r.d0_2 receiver, like every
                // button case.
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                // For example, $changed 20 gives 20 & 17 = 16, so x() decides whether to skip.
                // $changed 3 gives 1, so && stops before x() is called and the text renders.
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    // Any instance whose index is outside 0 to 15 renders this text, so a new
                    // constant needs its own case above to show anything else.
                    Z1_2.b("\u590d\u539f", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
