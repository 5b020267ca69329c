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
    public static final ScopedContentLambda hideButton = new ScopedContentLambda(1);
    public static final ScopedContentLambda exitFullscreenButton = new ScopedContentLambda(2);
    public static final ScopedContentLambda lockButton = new ScopedContentLambda(3);
    public static final ScopedContentLambda closeButton = new ScopedContentLambda(4);
    public static final ScopedContentLambda fullscreenButton = new ScopedContentLambda(5);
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

    public ScopedContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Each branch skips its content when the composer reports nothing changed.
        switch (this.index) {
            case 0:
                r.d0_2 TextButton = (r.d0_2) scopeArg;
                G.q_2 $composer = (G.q_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // Only flags that read 16 under mask 17 (bit 4 set, bit 0 clear) can take the skip
                // path. For example, 16 and 48 can skip, while 0, 1 and 17 always render. Every
                // branch repeats this test.
                if (($changed & 17) == 16 && $composer.x()) {
                    $composer.L();
                } else {
                    Z1_2.b("\u7ee7\u7eed\u9884\u89c8", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                // Every branch returns Unit.INSTANCE, whether it rendered or skipped.
                return Unit.INSTANCE;
            case 1:
                r.d0_2 TextButton2 = (r.d0_2) scopeArg;
                G.q_2 $composer2 = (G.q_2) composerArg;
                int $changed2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(TextButton2, "$this$TextButton");
                if (($changed2 & 17) == 16 && $composer2.x()) {
                    $composer2.L();
                } else {
                    Z1_2.b("\u9690\u85cf", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                r.d0_2 TextButton3 = (r.d0_2) scopeArg;
                G.q_2 $composer3 = (G.q_2) composerArg;
                int $changed3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(TextButton3, "$this$TextButton");
                if (($changed3 & 17) == 16 && $composer3.x()) {
                    $composer3.L();
                } else {
                    Z1_2.b("\u9000\u51fa\u5168\u5c4f", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                r.d0_2 TextButton4 = (r.d0_2) scopeArg;
                G.q_2 $composer4 = (G.q_2) composerArg;
                int $changed4 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(TextButton4, "$this$TextButton");
                if (($changed4 & 17) == 16 && $composer4.x()) {
                    $composer4.L();
                } else {
                    // Unlike the plain text buttons, this case and case 4 pass a color and a font
                    // size of 12. Their trailing integers are 3462 and 131058 instead of 6 and
                    // 131070, so change those together with the arguments they accompany.
                    Z1_2.b("\u9501\u5b9a", null, ColorKt.Color(4294952043L), TextUnitKt.getSp(12), null, 0L, 0L, 0, false, 0, 0, null, $composer4, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            case 4:
                r.d0_2 TextButton5 = (r.d0_2) scopeArg;
                G.q_2 $composer5 = (G.q_2) composerArg;
                int $changed5 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(TextButton5, "$this$TextButton");
                if (($changed5 & 17) == 16 && $composer5.x()) {
                    $composer5.L();
                } else {
                    Z1_2.b("\u5173\u95ed", null, ColorKt.Color(4294933126L), TextUnitKt.getSp(12), null, 0L, 0L, 0, false, 0, 0, null, $composer5, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            case 5:
                r.d0_2 Button = (r.d0_2) scopeArg;
                G.q_2 $composer6 = (G.q_2) composerArg;
                int $changed6 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if (($changed6 & 17) == 16 && $composer6.x()) {
                    $composer6.L();
                } else {
                    // This is the only button here that fills the argument after the size slot. It
                    // carries its own trailing pair, 196614 and 131038, which must change along
                    // with it.
                    Z1_2.b("\u5168\u5c4f\u663e\u793a", null, 0L, 0L, F0.l_2.h, 0L, 0L, 0, false, 0, 0, null, $composer6, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 10 to 15 cast the receiver to r.s_2, and the button cases cast it to
                // r.d0_2. Passing a section constant where a button content is expected, or the
                // reverse, fails with ClassCastException.
                r.s_2 CollapsibleSection = (r.s_2) scopeArg;
                G.q_2 $composer7 = (G.q_2) composerArg;
                int $changed7 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(CollapsibleSection, "$this$CollapsibleSection");
                if (($changed7 & 17) == 16 && $composer7.x()) {
                    $composer7.L();
                } else {
                    // The spacing call with 10 sits between these two helpers, so moving either
                    // helper changes what it separates.
                    OverlayActions.showStyleInfo(0, $composer7);
                    r.b_2.a($composer7, androidx.compose.foundation.layout.c_2.c(S.l_2.a, 10));
                    OverlayActions.showSegmentCount(0, $composer7);
                }
                return Unit.INSTANCE;
            case 7:
                r.d0_2 TextButton6 = (r.d0_2) scopeArg;
                G.q_2 $composer8 = (G.q_2) composerArg;
                int $changed8 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(TextButton6, "$this$TextButton");
                if (($changed8 & 17) == 16 && $composer8.x()) {
                    $composer8.L();
                } else {
                    Z1_2.b("\u6062\u590d\u914d\u8272", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                r.d0_2 OutlinedButton = (r.d0_2) scopeArg;
                G.q_2 $composer9 = (G.q_2) composerArg;
                int $changed9 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (($changed9 & 17) == 16 && $composer9.x()) {
                    $composer9.L();
                } else {
                    Z1_2.b("\u6062\u590d\u9891\u8c31\u9ed8\u8ba4\u8bbe\u7f6e", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                r.d0_2 OutlinedButton2 = (r.d0_2) scopeArg;
                G.q_2 $composer10 = (G.q_2) composerArg;
                int $changed10 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton2, "$this$OutlinedButton");
                if (($changed10 & 17) == 16 && $composer10.x()) {
                    $composer10.L();
                } else {
                    Z1_2.b("\u6062\u590d\u5168\u90e8\u9ed8\u8ba4\u503c", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer10, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                r.s_2 CollapsibleSection2 = (r.s_2) scopeArg;
                G.q_2 $composer11 = (G.q_2) composerArg;
                int $changed11 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(CollapsibleSection2, "$this$CollapsibleSection");
                if (($changed11 & 17) == 16 && $composer11.x()) {
                    $composer11.L();
                } else {
                    OverlayActions.showPresetPalette(0, $composer11);
                }
                return Unit.INSTANCE;
            case 11:
                r.s_2 CollapsibleSection3 = (r.s_2) scopeArg;
                G.q_2 $composer12 = (G.q_2) composerArg;
                int $changed12 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(CollapsibleSection3, "$this$CollapsibleSection");
                if (($changed12 & 17) == 16 && $composer12.x()) {
                    $composer12.L();
                } else {
                    OverlayActions.showSensitivitySection(0, $composer12);
                }
                return Unit.INSTANCE;
            case 12:
                r.s_2 CollapsibleSection4 = (r.s_2) scopeArg;
                G.q_2 $composer13 = (G.q_2) composerArg;
                int $changed13 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(CollapsibleSection4, "$this$CollapsibleSection");
                if (($changed13 & 17) == 16 && $composer13.x()) {
                    $composer13.L();
                } else {
                    OverlayActions.showSpectrumTuning(0, $composer13);
                }
                return Unit.INSTANCE;
            case 13:
                r.s_2 CollapsibleSection5 = (r.s_2) scopeArg;
                G.q_2 $composer14 = (G.q_2) composerArg;
                int $changed14 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(CollapsibleSection5, "$this$CollapsibleSection");
                if (($changed14 & 17) == 16 && $composer14.x()) {
                    $composer14.L();
                } else {
                    // Section 13 runs three helpers in the written order. The spacing call with 6
                    // sits only between the second and third helpers.
                    OverlayActions.showFrequencyTicksToggle(0, $composer14);
                    OverlayActions.showHighRefreshToggle(0, $composer14);
                    r.b_2.a($composer14, androidx.compose.foundation.layout.c_2.c(S.l_2.a, 6));
                    OverlayActions.showFloatingWindowSection(0, $composer14);
                }
                return Unit.INSTANCE;
            case 14:
                r.s_2 CollapsibleSection6 = (r.s_2) scopeArg;
                G.q_2 $composer15 = (G.q_2) composerArg;
                int $changed15 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(CollapsibleSection6, "$this$CollapsibleSection");
                if (($changed15 & 17) == 16 && $composer15.x()) {
                    $composer15.L();
                } else {
                    OverlayActions.showLatencyEstimate(0, $composer15);
                }
                return Unit.INSTANCE;
            case 15:
                r.s_2 CollapsibleSection7 = (r.s_2) scopeArg;
                G.q_2 $composer16 = (G.q_2) composerArg;
                int $changed16 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(CollapsibleSection7, "$this$CollapsibleSection");
                if (($changed16 & 17) == 16 && $composer16.x()) {
                    $composer16.L();
                } else {
                    OverlayActions.showDisplayOnlyToggle(0, $composer16);
                    AudioComposables.DescriptionText("\u6269\u97f3\u589e\u76ca\u3001\u8f93\u51fa\u8bbe\u5907\u548c\u58f0\u97f3\u5904\u7406\u8bf7\u5230\u300c\u9ea6\u514b\u98ce\u300d\u9875\u8c03\u6574\u3002", androidx.compose.foundation.layout.b_2.j(S.l_2.a, 0.0f, 6, 0.0f, 0.0f, 13), $composer16, 54, 0);
                }
                return Unit.INSTANCE;
            default:
                // This branch serves both resetButton (index 16) and every index no case lists.
                r.d0_2 OutlinedButton3 = (r.d0_2) scopeArg;
                G.q_2 $composer17 = (G.q_2) composerArg;
                int $changed17 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton3, "$this$OutlinedButton");
                if (($changed17 & 17) == 16 && $composer17.x()) {
                    $composer17.L();
                } else {
                    Z1_2.b("\u590d\u539f", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer17, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
