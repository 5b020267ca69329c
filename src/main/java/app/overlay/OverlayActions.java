package app.overlay;

import D.J1_2;
import D.Z1_2;
import D.i1_2;

import G.X0_2;
import G.Y0_2;

import app.overlay.ActionCallback;
import app.license.SettingsApplier;
import app.mic.SpectrumStyle;
import app.mic.InputRoute;
import app.mic.SpectrumPalette;
import app.mic.VisualizerSettings;
import app.passthrough.CalibrationPhase;
import app.passthrough.NoiseCalibrationState;
import app.ui.audio.AudioComposables;

import android.content.Context;
import android.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import n.BorderModifierNodeElement;
import s0.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Composable sections of the spectrum settings panel.
 */
public abstract class OverlayActions {
    /**
     * Ten named color themes, each holding a low, mid and high int color in that order.
     * showPresetPalette lists them in this order and marks one selected only when all three of its
     * colors equal the current style's palette exactly, so a palette edited through the HSV
     * sliders usually matches no preset.
     */
    public static final List presets = CollectionsKt.listOf(new SpectrumTheme[]{new SpectrumTheme("绿金红", -16711876, -12288, -63468),
            new SpectrumTheme("青蓝", -16715521, -12747265, -8765953),
            new SpectrumTheme("紫粉", -45096, -4960769, -9688065),
            new SpectrumTheme("琥珀", -8054, -30208, -54784),
            new SpectrumTheme("霓虹夜色", -14161409, -6328833, -45623),
            new SpectrumTheme("赛博电光", -13041707, -12404225, -48400),
            new SpectrumTheme("落日熔金", -14246, -34713, -45655),
            new SpectrumTheme("冰蓝极光", -10096385, -13005569, -3230721),
            new SpectrumTheme("紫焰流光", -7902209, -1619201, -28724),
            new SpectrumTheme("薄荷激光", -11272234, -14820374, -5834373)});

    /**
     * Checkbox for adaptive gain, bound to VisualizerSettings.adaptiveGain. showSensitivitySection
     * calls it with $changed 0, so the skip branch depends only on $composer.x().
     */
    public static final void showAdaptiveToggle(int $changed, G.q_2 $composer) {
        $composer.S(-1597340393);
        // With $changed 0 the caller passed no change flags, so drawing is left out only when
        // $composer.x() also agrees; any non-zero $changed always draws.
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            boolean adaptive = (Boolean) G.d_2.u(VisualizerSettings.adaptiveGain, $composer).getValue();
            $composer.Q(-220793368);
            Object remembered = $composer.G();
            // The SettingsApplier (index 22) is built only when the composer returns the G.l_2.a
            // marker and is then handed to $composer.Z, so later passes get the same instance back
            // instead of a new one.
            if (remembered == G.l_2.a) {
                remembered = new SettingsApplier(22);
                $composer.Z(remembered);
            }
            Function1 onChange = (Function1) remembered;
            $composer.p(false);
            // The checked state comes straight from adaptiveGain; the fourth argument is false
            // here, as it is for the other plain toggles in this file that pass 8 as the last
            // argument.
            AudioComposables.CheckboxItem("自适应", "柱子顶满时自动降低灵敏度，太矮时再慢慢拉高", adaptive, false, onChange,
                    $composer, 24630, 8);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            // WindowAction takes $changed and index 13; every show* method that uses WindowAction
            // passes a different index (2 through 14), so the indexes must stay distinct when a
            // section is added.
            scope.d = new WindowAction($changed, 13);
        }
    }

    /**
     * Segmented picker for the number of spectrum bands, bound to VisualizerSettings.bandCount,
     * with a description below it.
     */
    public static final void showSegmentCount(int $changed, G.q_2 $composer) {
        $composer.S(-730811681);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            G.c0_2 segments = G.d_2.u(VisualizerSettings.bandCount, $composer);
            // The only band counts offered are 16, 32, 64, 128 and 256; a bandCount outside this
            // list is still shown, but none of the buttons matches it.
            List options = CollectionsKt.listOf(new Integer[]{16, 32, 64, 128, 256});
            S.l_2 modifier = S.l_2.a;
            // The button content is built by ButtonStateLambdaKt.IntSettingSegmentedButtons from
            // the options list and the bandCount state, so a click writes through that state
            // rather than through a callback in this method.
            i1_2.b(androidx.compose.foundation.layout.c_2.a, 0.0F,
                    O.f_2.b(872249652, ButtonStateLambdaKt.IntSettingSegmentedButtons(options, segments), $composer), $composer, 390);
            // The text notes that at 256 bands each bar is thin and that stereo styles draw 256
            // bands per side; it sits 4 below the buttons through the padding modifier.
            AudioComposables.DescriptionText("256 段时每根柱较细，横屏、全屏或平板上更清晰；双声道样式每侧 256 段。",
                    androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, 4, 0.0F, 0.0F, 13), $composer, 54, 0);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 6);
        }
    }

    /**
     * Bluetooth latency section: a checkbox for visual sync, a line showing the automatic estimate
     * while sync is active, and a slider for a manual offset between -500 and 500 ms.
     */
    public static final void showLatencyEstimate(int $changed, G.q_2 $composer) {
        $composer.S(329805884);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            X0_2 bluetoothConnected = G.d_2.u(VisualizerSettings.externalOutputConnected, $composer);
            X0_2 syncEnabled = G.d_2.u(VisualizerSettings.bluetoothSync, $composer);
            X0_2 manualOffset = G.d_2.u(VisualizerSettings.bluetoothSyncOffsetMs, $composer);
            X0_2 estimatedLatency = G.d_2.u(VisualizerSettings.delayMs, $composer);
            X0_2 estimateReady = G.d_2.u(VisualizerSettings.latencyEstimateReady, $composer);
            X0_2 latencyNote = G.d_2.u(VisualizerSettings.bluetoothHint, $composer);
            // The stored offset is passed through VisualizerSettings.clampOffset before it is used
            // for both the label and the slider position, so both show the same clamped value.
            float offset = VisualizerSettings.clampOffset(((Number) manualOffset.getValue()).floatValue());
            // The slider is interactive only when an external output is connected and sync is
            // switched on; otherwise it is shown but disabled, and the stored offset is kept.
            boolean sliderEnabled = (Boolean) bluetoothConnected.getValue() && (Boolean) syncEnabled.getValue();
            // The label rounds to a whole millisecond and always carries a sign, for example 12.6
            // becomes "+13 ms", -40 stays "-40 ms" and 0 shows as "+0 ms". Locale.US keeps the
            // digits and sign ASCII whatever the device locale.
            String offsetLabel = String.format(Locale.US, "%+d ms",
                    Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(offset))}, 1));
            S.l_2 modifier = S.l_2.a;
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            r.r_2 columnPolicy = r.p_2.a(r.i_2.c, S.b_2.p, $composer, 0);
            int columnHash = $composer.P;
            G.n0_2 columnLocals = $composer.m();
            S.o_2 columnModifier = S.a_2.d($composer, fillWidth);
            // Emit the layout node: create or reuse it, then apply policy, locals, key hash and modifier.
            r0.i_2 createNode = r0.j_2.b;
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            r0.h_2 setMeasurePolicy = r0.j_2.f;
            G.d_2.R($composer, setMeasurePolicy, columnPolicy);
            r0.h_2 setLocalMap = r0.j_2.e;
            G.d_2.R($composer, setLocalMap, columnLocals);
            r0.h_2 setKeyHash = r0.j_2.g;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), columnHash)) {
                G.m_2.i(columnHash, $composer, columnHash, setKeyHash);
            }
            r0.h_2 setModifier = r0.j_2.d;
            G.d_2.R($composer, setModifier, columnModifier);
            // Two hints: the automatic estimate text when connected, or a note that the option
            // needs a Bluetooth audio device and that the setting is kept meanwhile.
            String syncHint = ((Boolean) bluetoothConnected.getValue()).booleanValue()
                    ? "自动估算蓝牙播放延时，让频谱跟随声音"
                    : "连接蓝牙音频设备后可用，设置会保留";
            boolean syncChecked = (Boolean) syncEnabled.getValue();
            boolean syncAvailable = (Boolean) bluetoothConnected.getValue();
            $composer.Q(1248827665);
            Object rememberedSync = $composer.G();
            G.W_2 empty = G.l_2.a;
            if (rememberedSync == empty) {
                rememberedSync = new SettingsApplier(18);
                $composer.Z(rememberedSync);
            }
            Function1 onSyncChange = (Function1) rememberedSync;
            $composer.p(false);
            // syncAvailable is passed as the enabled flag, so the checkbox can be read but not
            // toggled while nothing is connected, yet syncChecked still shows the saved choice.
            AudioComposables.CheckboxItem("蓝牙延时对齐", syncHint, syncChecked, syncAvailable, onSyncChange, $composer,
                    24582, 0);
            $composer.Q(1248832267);
            // The estimate line and the optional note are drawn only while both conditions hold,
            // the same pair that enables the slider.
            if ((Boolean) bluetoothConnected.getValue() && (Boolean) syncEnabled.getValue()) {
                String estimateText;
                if ((Boolean) estimateReady.getValue()) {
                    int estimated = ((Number) estimatedLatency.getValue()).intValue();
                    // A negative estimate is shown as 0, so an estimate of -15 ms reads "自动估算 0
                    // ms"; the applied spectrum delay comes separately from
                    // VisualizerSettings.getLatency().
                    estimateText = "自动估算 " + (estimated < 0 ? 0 : estimated)
                            + " ms · 频谱延后 " + VisualizerSettings.getLatency() + " ms";
                } else {
                    // Before the estimate is ready, a fixed text reports the estimate as pending
                    // and the spectrum delay as 0 ms.
                    estimateText = "自动估算：待生效 · 频谱延后 0 ms";
                }
                long textColor = ((D.H_2) $composer.k(D.J_2.a)).a;
                long fontSize = TextUnitKt.getSp(12);
                Z1_2.b(estimateText, androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, 4, 0.0F, 0.0F, 13),
                        textColor, fontSize, null, 0L, 0L, 0, false, 0, 0, null, $composer, 3120, 0, 131056);
                // The Bluetooth note is drawn only when it holds non-whitespace text, so an empty
                // or blank hint adds no line.
                if (!StringsKt.isBlank((String) latencyNote.getValue())) {
                    AudioComposables.DescriptionText((String) latencyNote.getValue(), null, $composer, 0, 2);
                }
            }
            $composer.p(false);
            // The same 8 serves as the row's top padding and as the width of the spacer between
            // the caption and the offset label.
            float spacing = 8;
            S.o_2 rowModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, spacing, 0.0F, 0.0F, 13);
            S.f_2 centerVertically = S.b_2.n;
            r.c0_2 rowPolicy = r.b0_2.b(r.i_2.a, centerVertically, $composer, 48);
            int rowHash = $composer.P;
            G.n0_2 rowLocals = $composer.m();
            S.o_2 rowNodeModifier = S.a_2.d($composer, rowModifier);
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            G.d_2.R($composer, setMeasurePolicy, rowPolicy);
            G.d_2.R($composer, setLocalMap, rowLocals);
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), rowHash)) {
                G.m_2.i(rowHash, $composer, rowHash, setKeyHash);
            }
            G.d_2.R($composer, setModifier, rowNodeModifier);
            Y0_2 colorScheme = D.J_2.a;
            Z1_2.b("延时偏移", null, ((D.H_2) $composer.k(colorScheme)).q, TextUnitKt.getSp(13), null, 0L, 0L, 0, false, 0, 0,
                    null, $composer, 3078, 0, 131058);
            r.b_2.a($composer, androidx.compose.foundation.layout.c_2.j(spacing));
            Z1_2.b(offsetLabel, null, ((D.H_2) $composer.k(colorScheme)).a, TextUnitKt.getSp(12), null, 0L, 0L, 0, false, 0, 0,
                    null, $composer, 3072, 0, 131058);
            // Closes the caption row; the slider and its description that follow belong to the
            // outer column again.
            $composer.p(true);
            // The slider range is -500 to 500 in the same unit as the label, milliseconds.
            O1.a_2 range = new O1.a_2(-500.0F, 500.0F);
            $composer.Q(1248865148);
            Object rememberedOffset = $composer.G();
            if (rememberedOffset == empty) {
                rememberedOffset = new SettingsApplier(19);
                $composer.Z(rememberedOffset);
            }
            Function1 onOffsetChange = (Function1) rememberedOffset;
            $composer.p(false);
            // The slider gets the clamped offset, the SettingsApplier (index 19) callback, the
            // enabled flag worked out above and the -500..500 range.
            J1_2.b(offset, onOffsetChange, null, sliderEnabled, range, 99, null, null, $composer, 196656, 452);
            AudioComposables.DescriptionText("向左让频谱画面更早，向右让频谱画面更晚；自动估算仍有偏差时微调。只调整画面时序，不改变声音延迟。",
                    null, $composer, 6, 2);
            // Closes the outer column opened at the top of the else branch.
            $composer.p(true);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 9);
        }
    }

    /**
     * One color swatch with its title under it: a 28-size shaped box filled with color, a border
     * whose width and color show selection, and onClick on the swatch. showPresetPalette calls it
     * once each for low, mid and high.
     */
    public static final void showOptionCard(String title, int color, boolean selected, Function0 onClick,
            G.q_2 $composer, int $changed) {
        $composer.S(-1392174586);
        // The body is left out only when the masked flags equal 1170. showPresetPalette passes 6;
        // with all three checks false dirty is 6|16|128|1024 = 1174, and 1174 & 0x493 = 1170, so
        // the card may be left out. If any check is true, its higher bit (32, 256 or 2048)
        // replaces the lower one, the lower bit is missing from the mask and the card is drawn.
        if ((($changed | ($composer.d(color) ? 32 : 16) | ($composer.g(selected) ? 256 : 128)
                | ($composer.h(onClick) ? 2048 : 1024)) & 0x493) == 1170 && $composer.x()) {
            $composer.L();
        } else {
            S.e_2 centerHorizontally = S.b_2.q;
            S.l_2 modifier = S.l_2.a;
            r.r_2 columnPolicy = r.p_2.a(r.i_2.c, centerHorizontally, $composer, 48);
            int columnHash = $composer.P;
            G.n0_2 columnLocals = $composer.m();
            S.o_2 columnModifier = S.a_2.d($composer, modifier);
            r0.i_2 createNode = r0.j_2.b;
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            G.d_2.R($composer, r0.j_2.f, columnPolicy);
            G.d_2.R($composer, r0.j_2.e, columnLocals);
            r0.h_2 setKeyHash = r0.j_2.g;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), columnHash)) {
                G.m_2.i(columnHash, $composer, columnHash, setKeyHash);
            }
            G.d_2.R($composer, r0.j_2.d, columnModifier);
            // The swatch is sized 28 and clipped to the same shape that later outlines the border,
            // so fill and border follow one outline.
            S.o_2 sized = androidx.compose.foundation.layout.c_2.g(modifier, 28);
            u.d_2 shape = u.e_2.a;
            S.o_2 swatch = androidx.compose.foundation.a_2.b(L1.b_2.s(sized, shape), ColorKt.Color(color), Z.J_2.a);
            // A selected card gets a border of 2 with color Z.t_2.c; an unselected one gets a
            // border of 1 with a fixed ARGB color.
            float borderWidth = selected ? (float) 2 : 1;
            long borderColor = selected ? Z.t_2.c : ColorKt.Color(1728053247);
            Z.Q_2 borderBrush = new Z.Q_2(borderColor);
            // The click handler is attached after the border, to the swatch only, so tapping the
            // title text below does nothing.
            r.m_2.a(androidx.compose.foundation.a_2.e(swatch.d(new BorderModifierNodeElement(borderWidth, borderBrush, shape)),
                    false, null, onClick, 7), $composer, 0);
            Z1_2.b(title, null, ((D.H_2) $composer.k(D.J_2.a)).s, TextUnitKt.getSp(11), null, 0L, 0L, 0, false, 0, 0, null,
                    $composer, 3078, 0, 131058);
            $composer.p(true);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            // DeferredAction is given all four arguments plus $changed so the same card can be
            // drawn again with exactly these values.
            scope.d = new DeferredAction(title, color, selected, onClick, $changed);
        }
    }

    /**
     * Checkbox for display-only mode, which draws the spectrum without sending captured sound to
     * the output.
     */
    public static final void showDisplayOnlyToggle(int $changed, G.q_2 $composer) {
        $composer.S(212061203);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            X0_2 displayOnly = G.d_2.u(VisualizerSettings.displayOnly, $composer);
            // The system-audio route forces display-only: the box is shown checked and disabled,
            // and the hint explains that the lock prevents a sound feedback loop.
            boolean systemAudio = (InputRoute) G.d_2.u(VisualizerSettings.route, $composer).getValue()
                    == InputRoute.SYSTEM_AUDIO;
            String hint = systemAudio
                    ? "系统声音输入已锁定，避免声音循环放大"
                    : "只画频谱，不把采集到的声音送到输出设备";
            // checked ORs in systemAudio, so with route SYSTEM_AUDIO and displayOnly false the box
            // still shows checked while the stored value stays false.
            boolean checked = (Boolean) displayOnly.getValue() || systemAudio;
            boolean enabled = !systemAudio;
            $composer.Q(71482197);
            Object remembered = $composer.G();
            if (remembered == G.l_2.a) {
                remembered = new SettingsApplier(11);
                $composer.Z(remembered);
            }
            Function1 onChange = (Function1) remembered;
            $composer.p(false);
            AudioComposables.CheckboxItem("仅显示模式", hint, checked, enabled, onChange, $composer, 24582, 0);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 5);
        }
    }

    /**
     * Checkbox for high frame rate mode; its hint reports the current refresh rate while the mode
     * is on.
     */
    public static final void showHighRefreshToggle(int $changed, G.q_2 $composer) {
        $composer.S(1786663920);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            X0_2 highFrameRate = G.d_2.u(VisualizerSettings.highFrameRate, $composer);
            X0_2 refreshRate = G.d_2.u(VisualizerSettings.refreshRate, $composer);
            String rateText;
            // A refresh rate of 1 or less, 0 included, is treated as unknown and replaced by a
            // text saying the device's highest rate is used.
            if (((Number) refreshRate.getValue()).floatValue() <= 1.0F) {
                rateText = "按本机最高刷新率运行";
            } else {
                // Rates within 0.2 of a whole number print as an integer, otherwise with one
                // decimal: 60.0 gives "60 Hz", 59.94 rounds to 60 with a gap of 0.06 and gives "60
                // Hz", 59.7 has a gap of 0.3 and gives "59.7 Hz".
                float rounded = (float) Math.rint(((Number) refreshRate.getValue()).floatValue());
                rateText = "当前 " + (Math.abs(((Number) refreshRate.getValue()).floatValue() - rounded) < 0.2F
                        ? (int) rounded + " Hz"
                        : String.format(Locale.US, "%.1f Hz",
                        Arrays.copyOf(new Object[]{Float.valueOf(((Number) refreshRate.getValue()).floatValue())}, 1)));
            }
            // The rate text only appears while the mode is on; when off, the hint says that
            // enabling it locks the highest refresh rate.
            String hint = ((Boolean) highFrameRate.getValue()).booleanValue()
                    ? rateText + "，每一帧都按最新声音分析"
                    : "开启后锁定本机最高刷新率";
            boolean checked = (Boolean) highFrameRate.getValue();
            $composer.Q(597104542);
            Object remembered = $composer.G();
            if (remembered == G.l_2.a) {
                remembered = new SettingsApplier(12);
                $composer.Z(remembered);
            }
            Function1 onChange = (Function1) remembered;
            $composer.p(false);
            AudioComposables.CheckboxItem("高帧率模式", hint, checked, false, onChange, $composer, 24582, 8);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 7);
        }
    }

    /**
     * Input-source picker: lists every InputRoute label, reports the actual device and channel
     * layout while capturing, and shows a hint for the selected route. onInputSelected gets the
     * picked index through IndexedAction.
     */
    public static final void showInputSource(Function1 onInputSelected, G.q_2 $composer, int $changed) {
        $composer.S(-1519694887);
        // Bit 4 or bit 2 is ORed in from the check on onInputSelected; the body is left out only
        // when the result ends in binary 10, for example $changed 0 with the check false gives
        // dirty 2.
        int dirty = $changed | ($composer.h(onInputSelected) ? 4 : 2);
        if ((dirty & 3) == 2 && $composer.x()) {
            $composer.L();
        } else {
            X0_2 inputRoute = G.d_2.u(VisualizerSettings.route, $composer);
            X0_2 listening = G.d_2.u(VisualizerSettings.isCapturing, $composer);
            X0_2 deviceName = G.d_2.u(VisualizerSettings.inputDeviceName, $composer);
            X0_2 channelCount = G.d_2.u(VisualizerSettings.channelCount, $composer);
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            r.r_2 columnPolicy = r.p_2.a(r.i_2.c, S.b_2.p, $composer, 0);
            int columnHash = $composer.P;
            G.n0_2 columnLocals = $composer.m();
            S.o_2 columnModifier = S.a_2.d($composer, fillWidth);
            r0.i_2 createNode = r0.j_2.b;
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            G.d_2.R($composer, r0.j_2.f, columnPolicy);
            G.d_2.R($composer, r0.j_2.e, columnLocals);
            r0.h_2 setKeyHash = r0.j_2.g;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), columnHash)) {
                G.m_2.i(columnHash, $composer, columnHash, setKeyHash);
            }
            G.d_2.R($composer, r0.j_2.d, columnModifier);
            C1.a_2 routes = InputRoute.entries;
            // Labels are collected in InputRoute.entries order, so picker index n is the route
            // with ordinal n.
            ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routes, 10));
            J1.a_2 iterator = new J1.a_2(2, routes);
            while (iterator.hasNext()) {
                labels.add(((InputRoute) iterator.next()).label);
            }
            // indexOf on the same entries list gives the index of the current route in that order,
            // which is also its ordinal.
            int selectedIndex = InputRoute.entries.indexOf((InputRoute) inputRoute.getValue());
            $composer.Q(1665244487);
            // The IndexedAction wrapper is rebuilt when bits 1 to 3 of dirty equal 4, for example
            // $changed 0 with the check on onInputSelected true, so a new callback from the caller
            // replaces the old wrapper.
            int callbackChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = $composer.G();
            if (callbackChanged != 0 || remembered == G.l_2.a) {
                remembered = new IndexedAction(1, onInputSelected);
                $composer.Z(remembered);
            }
            Function1 onSelect = (Function1) remembered;
            $composer.p(false);
            AudioComposables.RoutePicker(labels, selectedIndex, null, onSelect, $composer, 0, 4);
            r.b_2.a($composer, androidx.compose.foundation.layout.c_2.c(S.l_2.a, 6));
            $composer.Q(1665247550);
            // The device line is drawn only while capturing; a channelCount of 2 or more reads as
            // stereo, anything lower, 0 included, as mono.
            if ((Boolean) listening.getValue()) {
                Z1_2.b("实际输入：" + (String) deviceName.getValue() + " · "
                        + (((Number) channelCount.getValue()).intValue() >= 2 ? "双声道" : "单声道"),
                        null, ((D.H_2) $composer.k(D.J_2.a)).a, TextUnitKt.getSp(12), null, 0L, 0L, 0, false, 0, 0, null,
                        $composer, 3072, 0, 131058);
            }
            $composer.p(false);
            int ordinal = ((InputRoute) inputRoute.getValue()).ordinal();
            String routeHint;
            // Ordinals 0, 1 and 4 each have their own hint, and 2 and 3 share the external-device
            // hint. Any other ordinal throws NoWhenBranchMatchedException, so a new InputRoute entry needs a branch
            // here.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        if (ordinal != 4) {
                            throw new NoWhenBranchMatchedException();
                        }
                        routeHint = "采集本机允许录制的应用媒体与游戏声音，需要 Android 10 及以上，每次开启时授权；通话和禁止录制的内容无法采集。系统声音固定为仅显示，不会外放。";
                    } else {
                        routeHint = "外接设备请先连接。AUX 需要带麦克风的耳麦或音频接口，USB 转 3.5mm 接口可能显示为 USB。";
                    }
                } else {
                    routeHint = "需要支持通话的蓝牙耳机；蓝牙输入走通话链路，由系统配对输入与输出。";
                }
            } else {
                routeHint = "使用手机自带麦克风采集周围声音。";
            }
            // The hint chosen by ordinal is drawn last, under the picker and the device line.
            AudioComposables.DescriptionText(routeHint, null, $composer, 0, 2);
            $composer.p(true);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            // OverlayPositionAction takes the callback, $changed and index 2; showResetButton uses
            // index 3 of the same class.
            scope.d = new OverlayPositionAction(onInputSelected, $changed, 2);
        }
    }

    /**
     * Five sliders for spectrum motion: decay speed, rise softness, grid density, peak hold time
     * and peak gravity, each bound to one VisualizerSettings value and one SettingsApplier
     * (indexes 13 to 17).
     */
    public static final void showSpectrumTuning(int $changed, G.q_2 $composer) {
        $composer.S(-1346985729);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            Object[] decayArgs = new Object[1];
            X0_2 decaySpeed = G.d_2.u(VisualizerSettings.decay, $composer);
            X0_2 peakHold = G.d_2.u(VisualizerSettings.peakHold, $composer);
            X0_2 peakGravity = G.d_2.u(VisualizerSettings.gravity, $composer);
            X0_2 riseSoftness = G.d_2.u(VisualizerSettings.softness, $composer);
            X0_2 gridDensity = G.d_2.u(VisualizerSettings.rows, $composer);
            Locale locale = Locale.US;
            decayArgs[0] = ((Number) decaySpeed.getValue()).floatValue();
            // Decay is shown with one decimal per second, for example 1.25 gives "1.3 /秒";
            // Locale.US keeps a dot as the decimal mark.
            String decayLabel = String.format(locale, "%.1f /秒", Arrays.copyOf(decayArgs, 1));
            float decayValue = ((Number) decaySpeed.getValue()).floatValue();
            $composer.Q(109950116);
            Object rememberedDecay = $composer.G();
            G.W_2 empty = G.l_2.a;
            if (rememberedDecay == empty) {
                rememberedDecay = new SettingsApplier(13);
                $composer.Z(rememberedDecay);
            }
            Function1 onDecayChange = (Function1) rememberedDecay;
            $composer.p(false);
            // The decay slider covers 0.3 to 5.0.
            AudioComposables.SliderSetting("衰减速度", decayLabel, decayValue, 0.3F, 5.0F, false, onDecayChange, $composer,
                    1600518, 32);
            // Softness is a 0..1 fraction shown as a truncated percent, for example 0.456 gives
            // 45.6 and the int cast turns it into "45%".
            String softnessLabel = (int) (((Number) riseSoftness.getValue()).floatValue() * 100) + "%";
            float softnessValue = ((Number) riseSoftness.getValue()).floatValue();
            $composer.Q(109954088);
            Object rememberedSoftness = $composer.G();
            if (rememberedSoftness == empty) {
                rememberedSoftness = new SettingsApplier(14);
                $composer.Z(rememberedSoftness);
            }
            Function1 onSoftnessChange = (Function1) rememberedSoftness;
            $composer.p(false);
            AudioComposables.SliderSetting("起跳柔和度", softnessLabel, softnessValue, 0.0F, 1.0F, false, onSoftnessChange,
                    $composer, 1600518, 32);
            // Grid density is truncated to a whole count, for example 64.7 gives "64 格"; its
            // slider runs from 32 to 140.
            String densityLabel = (int) ((Number) gridDensity.getValue()).floatValue() + " 格";
            float densityValue = ((Number) gridDensity.getValue()).floatValue();
            $composer.Q(109957765);
            Object rememberedDensity = $composer.G();
            if (rememberedDensity == empty) {
                rememberedDensity = new SettingsApplier(15);
                $composer.Z(rememberedDensity);
            }
            Function1 onDensityChange = (Function1) rememberedDensity;
            $composer.p(false);
            AudioComposables.SliderSetting("格子密度", densityLabel, densityValue, 32.0F, 140.0F, false, onDensityChange,
                    $composer, 1600518, 32);
            // Peak hold is shown in whole milliseconds, truncated, on a 0 to 1000 slider.
            String holdLabel = (int) ((Number) peakHold.getValue()).floatValue() + " ms";
            float holdValue = ((Number) peakHold.getValue()).floatValue();
            $composer.Q(109961380);
            Object rememberedHold = $composer.G();
            if (rememberedHold == empty) {
                rememberedHold = new SettingsApplier(16);
                $composer.Z(rememberedHold);
            }
            Function1 onHoldChange = (Function1) rememberedHold;
            $composer.p(false);
            AudioComposables.SliderSetting("峰值停留", holdLabel, holdValue, 0.0F, 1000.0F, false, onHoldChange, $composer,
                    1600518, 32);
            // Gravity is shown with one decimal on a 0.2 to 10.0 slider, so 2.0 reads "2.0".
            String gravityLabel = String.format(locale, "%.1f",
                    Arrays.copyOf(new Object[]{Float.valueOf(((Number) peakGravity.getValue()).floatValue())}, 1));
            float gravityValue = ((Number) peakGravity.getValue()).floatValue();
            $composer.Q(109965733);
            Object rememberedGravity = $composer.G();
            if (rememberedGravity == empty) {
                rememberedGravity = new SettingsApplier(17);
                $composer.Z(rememberedGravity);
            }
            Function1 onGravityChange = (Function1) rememberedGravity;
            $composer.p(false);
            AudioComposables.SliderSetting("峰值重力", gravityLabel, gravityValue, 0.2F, 10.0F, false, onGravityChange,
                    $composer, 1600518, 32);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 8);
        }
    }

    /**
     * Checkbox for noise-floor removal, bound to VisualizerSettings.quietFloor;
     * showSensitivitySection calls it right after the adaptive toggle.
     */
    public static final void showFloorNoiseToggle(int $changed, G.q_2 $composer) {
        $composer.S(1091095641);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            boolean noiseFloorRemoval = (Boolean) G.d_2.u(VisualizerSettings.quietFloor, $composer).getValue();
            $composer.Q(508709510);
            Object remembered = $composer.G();
            if (remembered == G.l_2.a) {
                remembered = new SettingsApplier(21);
                $composer.Z(remembered);
            }
            Function1 onChange = (Function1) remembered;
            $composer.p(false);
            // The fixed hint says a small steady floor is subtracted from each band in quiet
            // passages while sudden sounds still show.
            AudioComposables.CheckboxItem("底噪消除", "安静时减掉每段持续的一小截底噪，突然的声音仍会显示",
                    noiseFloorRemoval, false, onChange, $composer, 24630, 8);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 12);
        }
    }

    /**
     * Full-width button that calls onReset, with a description of what is reset (gain, input and
     * output, spectrum parameters, toggles and colors).
     */
    public static final void showResetButton(Function0 onReset, G.q_2 $composer, int $changed) {
        $composer.S(1251241401);
        // Same flag scheme as showInputSource: 4 or 2 from the check on onReset, and the body is
        // left out only when the lowest two bits of dirty are binary 10.
        int dirty = ($composer.h(onReset) ? 4 : 2) | $changed;
        if ((dirty & 3) == 2 && $composer.x()) {
            $composer.L();
        } else {
            S.l_2 modifier = S.l_2.a;
            // onReset is passed through unwrapped, and bits 1 to 3 of dirty are forwarded with the
            // fixed flags so the button gets this method's change information for it.
            D.N0_2.d(onReset, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null,
                    SpectrumSettingsLambdas.restoreAllDefaultsButton, $composer, dirty & 0xe | 0x30000030, 508);
            AudioComposables.DescriptionText("增益、输入输出、频谱参数、开关和颜色都回到初始设置",
                    androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, 4, 0.0F, 0.0F, 13), $composer, 54, 0);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new OverlayPositionAction(onReset, $changed, 3);
        }
    }

    /**
     * Button that restores the style-related settings, with a description listing what is restored
     * (style, 128 bands, motion, sensitivity, colors, noise removal) and what is kept
     * (amplification, input and output, Bluetooth sync).
     */
    public static final void showRestoreStyleNote(int $changed, G.q_2 $composer) {
        $composer.S(593550456);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            $composer.Q(-982255805);
            Object remembered = $composer.G();
            if (remembered == G.l_2.a) {
                // StateAction index 4 is the callback; showNoiseCapture uses indexes 2 and 3 of
                // the same class for its two buttons.
                remembered = new StateAction(4);
                $composer.Z(remembered);
            }
            Function0 onRestore = (Function0) remembered;
            $composer.p(false);
            S.l_2 modifier = S.l_2.a;
            D.N0_2.d(onRestore, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null,
                    SpectrumSettingsLambdas.restoreFrequencyButton, $composer, 805306422, 508);
            AudioComposables.DescriptionText("恢复样式、128 段、动态参数、灵敏度、配色与频谱开关，并复原一键消噪；保留扩音、输入输出和蓝牙延时对齐设置。",
                    androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, 4, 0.0F, 0.0F, 13), $composer, 54, 0);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 14);
        }
    }

    /**
     * Checkbox for the frequency scale under the spectrum; its hint says the scale is not shown by
     * the centered-bass, ring and waterfall styles.
     */
    public static final void showFrequencyTicksToggle(int $changed, G.q_2 $composer) {
        $composer.S(1619577167);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            boolean frequencyScale = (Boolean) G.d_2.u(VisualizerSettings.showFrequencyScale, $composer).getValue();
            $composer.Q(-995247164);
            Object remembered = $composer.G();
            if (remembered == G.l_2.a) {
                remembered = new SettingsApplier(10);
                $composer.Z(remembered);
            }
            Function1 onChange = (Function1) remembered;
            $composer.p(false);
            AudioComposables.CheckboxItem("频谱刻度", "在频谱下方显示频率刻度；低音居中、环形、瀑布图不显示",
                    frequencyScale, false, onChange, $composer, 24630, 8);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 4);
        }
    }

    /**
     * Sensitivity slider whose value depends on the input route, followed by the adaptive and
     * noise-floor toggles.
     */
    public static final void showSensitivitySection(int $changed, G.q_2 $composer) {
        $composer.S(-144691130);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            X0_2 inputRoute = G.d_2.u(VisualizerSettings.route, $composer);
            X0_2 micGain = G.d_2.u(VisualizerSettings.vizGain, $composer);
            X0_2 systemGain = G.d_2.u(VisualizerSettings.vizGainSystem, $composer);
            InputRoute route = (InputRoute) inputRoute.getValue();
            InputRoute systemAudio = InputRoute.SYSTEM_AUDIO;
            // System audio and the other routes keep separate gains: vizGainSystem is shown for
            // SYSTEM_AUDIO, vizGain for every other route.
            float gain = route == systemAudio ? ((Number) systemGain.getValue()).floatValue()
                    : ((Number) micGain.getValue()).floatValue();
            X0_2 adaptiveGain = G.d_2.u(VisualizerSettings.adaptiveGain, $composer);
            X0_2 adaptiveFactor = G.d_2.u(VisualizerSettings.adaptiveFactor, $composer);
            // With adaptive gain on, the label adds the live adaptive factor, for example gain 1.2
            // and factor 0.85 give "1.2× · 自适应 0.85×"; otherwise it is just "1.2×".
            String gainLabel = ((Boolean) adaptiveGain.getValue()).booleanValue()
                    ? String.format(Locale.US, "%.1f× · 自适应 %.2f×",
                    Arrays.copyOf(new Object[]{Float.valueOf(gain),
                    Float.valueOf(((Number) adaptiveFactor.getValue()).floatValue())}, 2))
                    : String.format(Locale.US, "%.1f×", Arrays.copyOf(new Object[]{Float.valueOf(gain)}, 1));
            $composer.Q(-83245441);
            Object remembered = $composer.G();
            if (remembered == G.l_2.a) {
                remembered = new SettingsApplier(20);
                $composer.Z(remembered);
            }
            Function1 onGainChange = (Function1) remembered;
            $composer.p(false);
            // The slider runs from 0.4 to 4.0 and always uses the SettingsApplier with index 20,
            // whichever gain is being displayed.
            AudioComposables.SliderSetting("灵敏度", gainLabel, gain, 0.4F, 4.0F, false, onGainChange, $composer, 1600518, 32);
            // The description names which gain is shown and its default, 0.8× for system audio and
            // 1.2× for the microphone.
            AudioComposables.DescriptionText((InputRoute) inputRoute.getValue() == systemAudio
                    ? "系统声音灵敏度（默认 0.8×），与麦克风分开记忆"
                    : "麦克风灵敏度（默认 1.2×），与系统声音分开记忆",
                    null, $composer, 0, 2);
            // Both nested toggles get $changed 0, so they decide on their own whether to draw.
            showAdaptiveToggle(0, $composer);
            showFloorNoiseToggle(0, $composer);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 11);
        }
    }

    /**
     * Color editor for the current spectrum style: a row of presets, three low/mid/high swatches,
     * a restore button and hue, saturation and brightness sliders for the selected swatch.
     */
    public static final void showPresetPalette(int $changed, G.q_2 $composer) {
        $composer.S(-823223273);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            G.c0_2 style = G.d_2.u(VisualizerSettings.style, $composer);
            X0_2 palettes = G.d_2.u(VisualizerSettings.palettes, $composer);
            X0_2 defaultLow = G.d_2.u(VisualizerSettings.lowColor, $composer);
            X0_2 defaultMid = G.d_2.u(VisualizerSettings.midColor, $composer);
            X0_2 defaultHigh = G.d_2.u(VisualizerSettings.highColor, $composer);
            // The palette is looked up per style; a style with no stored entry falls back to the
            // global lowColor, midColor and highColor values, and updatePaletteColor uses the same
            // fallback.
            SpectrumPalette palette = (SpectrumPalette) ((Map) palettes.getValue()).get((SpectrumStyle) style.getValue());
            if (palette == null) {
                palette = new SpectrumPalette(((Number) defaultLow.getValue()).intValue(),
                        ((Number) defaultMid.getValue()).intValue(), ((Number) defaultHigh.getValue()).intValue());
            }
            SpectrumStyle currentStyle = (SpectrumStyle) style.getValue();
            $composer.Q(1412391777);
            // The selected level is held in a state object that is rebuilt as LOW whenever the
            // style changes, so switching style always starts editing the low color.
            boolean styleChanged = $composer.f(currentStyle);
            Object rememberedLevel = $composer.G();
            G.W_2 empty = G.l_2.a;
            Level lowLevel = Level.LOW;
            // The selected band resets to low whenever the style changes.
            if (styleChanged || rememberedLevel == empty) {
                rememberedLevel = G.d_2.K(lowLevel, G.W_2.i);
                $composer.Z(rememberedLevel);
            }
            G.c0_2 selectedLevel = (G.c0_2) rememberedLevel;
            $composer.p(false);
            // Ordinal 0 selects the low color, 1 the mid color and 2 the high color. Any other
            // ordinal throws NoWhenBranchMatchedException.
            int ordinal = ((Level) selectedLevel.getValue()).ordinal();
            int low = palette.low;
            int mid = palette.mid;
            int high = palette.high;
            int selectedColor;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    selectedColor = high;
                } else {
                    selectedColor = mid;
                }
            } else {
                selectedColor = low;
            }
            // The selected color is split into hue in 0..360 and saturation and value in 0..1 by
            // android.graphics.Color.colorToHSV; these three numbers feed the sliders below.
            float[] hsv = new float[3];
            Color.colorToHSV(selectedColor, hsv);
            Z1_2.b("当前频谱：".concat(((SpectrumStyle) style.getValue()).label), null,
                    ((D.H_2) $composer.k(D.J_2.a)).q, TextUnitKt.getSp(13), null, 0L, 0L, 0, false, 0, 0, null, $composer, 3072,
                    0, 131058);
            AudioComposables.DescriptionText("每个频谱独立记忆配色，切换样式不会互相覆盖", null, $composer, 6, 2);
            S.l_2 modifier = S.l_2.a;
            r.b_2.a($composer, androidx.compose.foundation.layout.c_2.c(modifier, 6));
            AudioComposables.HintText("预设", $composer, 6);
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            n.u0_2 scrollState = m0.d_2.D($composer);
            S.o_2 scrollModifier = S.a_2.b(fillWidth, new androidx.compose.foundation.e_2(scrollState, false));
            // The preset row scrolls horizontally and spaces its items 8 apart, so all ten presets
            // remain reachable on narrow screens.
            r.c0_2 presetRowPolicy = r.b0_2.b(new r.e_2(8), S.b_2.m, $composer, 6);
            int presetRowHash = $composer.P;
            G.n0_2 presetRowLocals = $composer.m();
            S.o_2 presetRowModifier = S.a_2.d($composer, scrollModifier);
            r0.i_2 createNode = r0.j_2.b;
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            G.d_2.R($composer, r0.j_2.f, presetRowPolicy);
            G.d_2.R($composer, r0.j_2.e, presetRowLocals);
            r0.h_2 setKeyHash = r0.j_2.g;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), presetRowHash)) {
                G.m_2.i(presetRowHash, $composer, presetRowHash, setKeyHash);
            }
            G.d_2.R($composer, r0.j_2.d, presetRowModifier);
            $composer.Q(-1305935633);
            for (SpectrumTheme theme : (List<SpectrumTheme>) OverlayActions.presets) {
                // A preset is marked only when low, mid and high all match exactly.
                boolean selected = low == theme.low && (mid == theme.mid && high == theme.high);
                $composer.Q(-738175477);
                boolean themeChanged = $composer.f(theme);
                Object rememberedApply = $composer.G();
                if (themeChanged || rememberedApply == empty) {
                    // The apply callback is rebuilt when the theme object changes, so each preset
                    // keeps a callback bound to its own theme.
                    rememberedApply = new app.capture.ServiceAction(1, theme);
                    $composer.Z(rememberedApply);
                }
                Function0 onApply = (Function0) rememberedApply;
                $composer.p(false);
                D.G_2.a(selected, onApply, O.f_2.b(-345497329, new TitleContent(theme, 0), $composer), null, false,
                        O.f_2.b(-1138600110, new TitleContent(theme, 1), $composer), null, null, null, null, $composer,
                        196992, 4056);
            }
            $composer.p(false);
            $composer.p(true);
            AudioComposables.HintText("自定义", $composer, 6);
            S.o_2 customFill = androidx.compose.foundation.layout.c_2.a;
            S.f_2 centerVertically = S.b_2.n;
            r.c0_2 customRowPolicy = r.b0_2.b(new r.e_2(12), centerVertically, $composer, 54);
            int customRowHash = $composer.P;
            G.n0_2 customRowLocals = $composer.m();
            S.o_2 customRowModifier = S.a_2.d($composer, customFill);
            r0.i_2 createCustomNode = r0.j_2.b;
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createCustomNode);
            } else {
                $composer.c0();
            }
            G.d_2.R($composer, r0.j_2.f, customRowPolicy);
            G.d_2.R($composer, r0.j_2.e, customRowLocals);
            r0.h_2 setCustomKeyHash = r0.j_2.g;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), customRowHash)) {
                G.m_2.i(customRowHash, $composer, customRowHash, setCustomKeyHash);
            }
            G.d_2.R($composer, r0.j_2.d, customRowModifier);
            r.e0_2 rowScope = r.e0_2.a_3;
            // Each swatch is selected when selectedLevel holds its level, and each ActionCallback
            // (codes 7, 3 and 4 for low, mid and high) gets the selectedLevel state itself, so a
            // click can change the level without a callback from the caller.
            boolean lowSelected = (Level) selectedLevel.getValue() == lowLevel;
            $composer.Q(-1305911385);
            boolean levelChangedLow = $composer.f(selectedLevel);
            Object rememberedLow = $composer.G();
            if (levelChangedLow || rememberedLow == empty) {
                rememberedLow = new ActionCallback(selectedLevel, 7);
                $composer.Z(rememberedLow);
            }
            Function0 onSelectLow = (Function0) rememberedLow;
            $composer.p(false);
            showOptionCard("低", low, lowSelected, onSelectLow, $composer, 6);
            boolean midSelected = (Level) selectedLevel.getValue() == Level.MID;
            $composer.Q(-1305908825);
            boolean levelChangedMid = $composer.f(selectedLevel);
            Object rememberedMid = $composer.G();
            if (levelChangedMid || rememberedMid == empty) {
                rememberedMid = new ActionCallback(selectedLevel, 3);
                $composer.Z(rememberedMid);
            }
            Function0 onSelectMid = (Function0) rememberedMid;
            $composer.p(false);
            showOptionCard("中", mid, midSelected, onSelectMid, $composer, 6);
            boolean highSelected = (Level) selectedLevel.getValue() == Level.HIGH;
            $composer.Q(-1305906200);
            boolean levelChangedHigh = $composer.f(selectedLevel);
            Object rememberedHigh = $composer.G();
            if (levelChangedHigh || rememberedHigh == empty) {
                rememberedHigh = new ActionCallback(selectedLevel, 4);
                $composer.Z(rememberedHigh);
            }
            Function0 onSelectHigh = (Function0) rememberedHigh;
            $composer.p(false);
            showOptionCard("高", high, highSelected, onSelectHigh, $composer, 6);
            r.b_2.a($composer, rowScope.a(modifier));
            $composer.Q(-1305903269);
            boolean styleStateChanged = $composer.f(style);
            Object rememberedReset = $composer.G();
            if (styleStateChanged || rememberedReset == empty) {
                // The restore-colors callback is keyed on the style state object and gets that
                // state, so it acts on whatever style is current when it is clicked.
                rememberedReset = new ActionCallback(style, 5);
                $composer.Z(rememberedReset);
            }
            Function0 onResetPalette = (Function0) rememberedReset;
            $composer.p(false);
            D.N0_2.e(onResetPalette, null, false, null, null, null, SpectrumSettingsLambdas.restoreColorsButton, $composer, 805306368, 510);
            $composer.p(true);
            // The hue label is truncated to whole degrees, for example 212.7 shows "212°".
            String hueLabel = (int) hsv[0] + "°";
            float hue = hsv[0];
            $composer.Q(1412449748);
            // hsv is a new array on every pass, and it is part of the check that decides whether
            // to rebuild, together with selectedLevel.
            boolean hueChanged = $composer.f(selectedLevel) | $composer.h(hsv);
            Object rememberedHue = $composer.G();
            if (hueChanged || rememberedHue == empty) {
                // The last argument of AxisValueLambda is the hsv index its slider edits: 0 hue, 1
                // saturation, 2 brightness.
                rememberedHue = new AxisValueLambda(hsv, selectedLevel, 0);
                $composer.Z(rememberedHue);
            }
            Function1 onHueChange = (Function1) rememberedHue;
            $composer.p(false);
            AudioComposables.SliderSetting("色相", hueLabel, hue, 0.0F, 360.0F, false, onHueChange, $composer, 27654, 32);
            float saturationRaw = hsv[1];
            float percent = 100;
            // Saturation is shown as a truncated percent, for example 0.734 gives "73%".
            String saturationLabel = (int) (saturationRaw * percent) + "%";
            float saturation = hsv[1];
            $composer.Q(1412454178);
            boolean saturationChanged = $composer.f(selectedLevel) | $composer.h(hsv);
            Object rememberedSaturation = $composer.G();
            if (saturationChanged || rememberedSaturation == empty) {
                rememberedSaturation = new AxisValueLambda(hsv, selectedLevel, 1);
                $composer.Z(rememberedSaturation);
            }
            Function1 onSaturationChange = (Function1) rememberedSaturation;
            $composer.p(false);
            AudioComposables.SliderSetting("饱和度", saturationLabel, saturation, 0.0F, 1.0F, false, onSaturationChange,
                    $composer, 27654, 32);
            String brightnessLabel = (int) (hsv[2] * percent) + "%";
            float brightness = hsv[2];
            $composer.Q(1412459096);
            boolean brightnessChanged = $composer.f(selectedLevel) | $composer.h(hsv);
            Object rememberedBrightness = $composer.G();
            if (brightnessChanged || rememberedBrightness == empty) {
                rememberedBrightness = new AxisValueLambda(hsv, selectedLevel, 2);
                $composer.Z(rememberedBrightness);
            }
            Function1 onBrightnessChange = (Function1) rememberedBrightness;
            $composer.p(false);
            // Brightness starts at 0.15 rather than 0, so the slider cannot reach full black; a
            // color that is already darker still displays its real value.
            AudioComposables.SliderSetting("明度", brightnessLabel, brightness, 0.15F, 1.0F, false, onBrightnessChange,
                    $composer, 27654, 32);
            // The closing note quotes the current style's label so the user sees that restoring
            // colors affects only this style.
            AudioComposables.DescriptionText("「恢复配色」仅恢复当前“"
                    + ((SpectrumStyle) style.getValue()).label
                    + "”的配色，其他频谱不受影响", null, $composer, 0, 2);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 2);
        }
    }

    /**
     * One-tap noise removal: a capture button, a restore button, a progress bar while capturing
     * and a description that depends on the capture and calibration states. showTitle adds a
     * heading above the buttons.
     */
    public static final void showNoiseCapture(boolean showTitle, G.q_2 $composer, int $changed) {
        $composer.S(1061329878);
        // Only $changed decides here: the body is left out when its lowest two bits are binary 10
        // and $composer.x() agrees; showTitle adds no flag of its own.
        if (($changed & 3) == 2 && $composer.x()) {
            $composer.L();
        } else {
            X0_2 listening = G.d_2.u(VisualizerSettings.isCapturing, $composer);
            G.c0_2 calibration = G.d_2.u(VisualizerSettings.calibrationState, $composer);
            // capturing is true only in the CAPTURING phase; it disables the capture button, shows
            // the progress bar and selects the description below.
            boolean capturing = ((NoiseCalibrationState) calibration.getValue()).phase == CalibrationPhase.CAPTURING;
            S.l_2 modifier = S.l_2.a;
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            r.r_2 columnPolicy = r.p_2.a(r.i_2.c, S.b_2.p, $composer, 0);
            int columnHash = $composer.P;
            G.n0_2 columnLocals = $composer.m();
            S.o_2 columnModifier = S.a_2.d($composer, fillWidth);
            r0.i_2 createNode = r0.j_2.b;
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            r0.h_2 setMeasurePolicy = r0.j_2.f;
            G.d_2.R($composer, setMeasurePolicy, columnPolicy);
            r0.h_2 setLocalMap = r0.j_2.e;
            G.d_2.R($composer, setLocalMap, columnLocals);
            r0.h_2 setKeyHash = r0.j_2.g;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), columnHash)) {
                G.m_2.i(columnHash, $composer, columnHash, setKeyHash);
            }
            r0.h_2 setModifier = r0.j_2.d;
            G.d_2.R($composer, setModifier, columnModifier);
            $composer.Q(680592505);
            // The heading is optional, so the same section can be embedded under another title
            // without a duplicate one.
            if (showTitle) {
                AudioComposables.HintText("一键消噪", $composer, 6);
            }
            $composer.p(false);
            r.c0_2 rowPolicy = r.b0_2.b(new r.e_2(10), S.b_2.m, $composer, 6);
            int rowHash = $composer.P;
            G.n0_2 rowLocals = $composer.m();
            S.o_2 rowModifier = S.a_2.d($composer, fillWidth);
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            G.d_2.R($composer, setMeasurePolicy, rowPolicy);
            G.d_2.R($composer, setLocalMap, rowLocals);
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), rowHash)) {
                G.m_2.i(rowHash, $composer, rowHash, setKeyHash);
            }
            G.d_2.R($composer, setModifier, rowModifier);
            r.e0_2 rowScope = r.e0_2.a_3;
            // Capture needs live input and no capture already running; repeated taps during a
            // capture therefore have no effect.
            boolean captureEnabled = (Boolean) listening.getValue() && !capturing;
            // The capture button takes the row weight and the restore button gets only its own
            // width; both are 48 high.
            S.o_2 weighted = rowScope.a(modifier);
            float buttonHeight = 48;
            S.o_2 captureModifier = androidx.compose.foundation.layout.c_2.c(weighted, buttonHeight);
            $composer.Q(-361800548);
            Object rememberedCapture = $composer.G();
            G.W_2 empty = G.l_2.a;
            if (rememberedCapture == empty) {
                rememberedCapture = new StateAction(2);
                $composer.Z(rememberedCapture);
            }
            Function0 onCapture = (Function0) rememberedCapture;
            $composer.p(false);
            D.N0_2.b(onCapture, captureModifier, captureEnabled, null, null, null, null, null,
                    O.f_2.b(-134743648, new ButtonLabel(calibration, capturing), $composer), $composer,
                    805306374, 504);
            // Restore is enabled while capturing and as long as the phase is not OFF, so undo
            // stays available after a calibration has been applied.
            boolean restoreEnabled = (Boolean) listening.getValue()
                    && ((NoiseCalibrationState) calibration.getValue()).phase != CalibrationPhase.OFF;
            S.o_2 restoreModifier = androidx.compose.foundation.layout.c_2.c(modifier, buttonHeight);
            $composer.Q(-361790438);
            Object rememberedRestore = $composer.G();
            if (rememberedRestore == empty) {
                rememberedRestore = new StateAction(3);
                $composer.Z(rememberedRestore);
            }
            Function0 onRestore = (Function0) rememberedRestore;
            $composer.p(false);
            D.N0_2.d(onRestore, restoreModifier, restoreEnabled, null, null, null, null, SpectrumSettingsLambdas.resetButton,
                    $composer, 805306422, 504);
            $composer.p(true);
            $composer.Q(680616637);
            // The progress bar is drawn only while capturing; its value comes from an
            // ActionCallback (code 6) that reads the calibration state, and it is rebuilt when
            // that state object changes.
            if (capturing) {
                $composer.Q(680618549);
                boolean calibrationChanged = $composer.f(calibration);
                Object rememberedProgress = $composer.G();
                if (calibrationChanged || rememberedProgress == empty) {
                    rememberedProgress = new ActionCallback(calibration, 6);
                    $composer.Z(rememberedProgress);
                }
                Function0 progress = (Function0) rememberedProgress;
                $composer.p(false);
                S.o_2 progressModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, 0.0F, 8, 1);
                D.L0_2.b(progress, progressModifier, 0L, 0L, 0, 0.0F, null, $composer, 48, 124);
            }
            $composer.p(false);
            // Four descriptions in priority order: not capturing input, capture in progress (about
            // 3 seconds), noise subtracted (APPLIED), and otherwise the advice to leave only
            // ambient noise during a capture.
            AudioComposables.DescriptionText(!((Boolean) listening.getValue()).booleanValue()
                    ? "开启采集后，可采集约 3 秒环境噪声并从频谱中减去。"
                    : capturing ? "约 3 秒完成；请只保留环境噪声。"
                    : ((NoiseCalibrationState) calibration.getValue()).phase == CalibrationPhase.APPLIED
                    ? "已减去环境噪声；环境变化可重新采集，复原可撤销本次消噪。"
                    : "采集时保持只有环境噪声；仅调整频谱显示，不改变扩音声音。",
                    androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, 4, 0.0F, 0.0F, 13), $composer, 48, 0);
            $composer.p(true);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            // ToggleSectionContent keeps $changed and showTitle so the same variant, with or
            // without heading, is drawn again.
            scope.d = new ToggleSectionContent($changed, showTitle);
        }
    }

    /**
     * Floating-window settings: a main toggle and, only while it is on, lock, width, height and
     * opacity controls. An effect built from the Android Context is started again whenever any of
     * the five values changes.
     */
    public static final void showFloatingWindowSection(int $changed, G.q_2 $composer) {
        $composer.S(21428292);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            // The Context is read from the composition locals and is the one dependency of every
            // callback below; a different Context rebuilds each of them.
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            Object[] effectKeys = new Object[5];
            X0_2 overlayEnabled = G.d_2.u(VisualizerSettings.overlayEnabled, $composer);
            X0_2 overlayLocked = G.d_2.u(VisualizerSettings.overlayLocked, $composer);
            X0_2 overlayWidth = G.d_2.u(VisualizerSettings.widthScale, $composer);
            X0_2 overlayHeight = G.d_2.u(VisualizerSettings.heightScale, $composer);
            X0_2 overlayOpacity = G.d_2.u(VisualizerSettings.overlayAlpha, $composer);
            // The five effect keys are the on switch, the lock and the three scale values, in this
            // order; a change in any one of them counts as a change.
            effectKeys[0] = (Boolean) overlayEnabled.getValue();
            effectKeys[1] = (Boolean) overlayLocked.getValue();
            effectKeys[2] = ((Number) overlayWidth.getValue()).floatValue();
            effectKeys[3] = ((Number) overlayHeight.getValue()).floatValue();
            effectKeys[4] = ((Number) overlayOpacity.getValue()).floatValue();
            $composer.Q(312707755);
            boolean contextChanged = $composer.h(context);
            Object rememberedEffect = $composer.G();
            G.W_2 empty = G.l_2.a;
            // OverlayCoroutine is rebuilt only when the Context changes, not when the keys change,
            // so the same effect body sees the updated values through VisualizerSettings.
            if (contextChanged || rememberedEffect == empty) {
                rememberedEffect = new OverlayCoroutine(context, null);
                $composer.Z(rememberedEffect);
            }
            Function2 effect = (Function2) rememberedEffect;
            $composer.p(false);
            // Relaunch the overlay effect whenever any of the overlay settings change.
            CoroutineContext effectContext = $composer.b.h();
            Object[] keys = Arrays.copyOf(effectKeys, 5);
            boolean keysChanged = false;
            // |= rather than || makes $composer.f run for every key on every pass, so all five
            // keys are checked the same number of times whatever their values.
            for (Object key : keys) {
                keysChanged |= $composer.f(key);
            }
            Object rememberedLaunch = $composer.G();
            if (keysChanged || rememberedLaunch == empty) {
                $composer.Z(new G.T_2(effectContext, effect));
            }
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            r.r_2 columnPolicy = r.p_2.a(r.i_2.c, S.b_2.p, $composer, 0);
            int columnHash = $composer.P;
            G.n0_2 columnLocals = $composer.m();
            S.o_2 columnModifier = S.a_2.d($composer, fillWidth);
            r0.i_2 createNode = r0.j_2.b;
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            G.d_2.R($composer, r0.j_2.f, columnPolicy);
            G.d_2.R($composer, r0.j_2.e, columnLocals);
            r0.h_2 setKeyHash = r0.j_2.g;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), columnHash)) {
                G.m_2.i(columnHash, $composer, columnHash, setKeyHash);
            }
            G.d_2.R($composer, r0.j_2.d, columnModifier);
            boolean enabled = (Boolean) overlayEnabled.getValue();
            $composer.Q(-49404718);
            boolean contextChangedToggle = $composer.h(context);
            Object rememberedToggle = $composer.G();
            if (contextChangedToggle || rememberedToggle == empty) {
                // OverlayToggleAction indexes 0 to 4 map to the main toggle, lock, width, height
                // and opacity controls, and each one holds the Context.
                rememberedToggle = new OverlayToggleAction(context, 0);
                $composer.Z(rememberedToggle);
            }
            Function1 onToggle = (Function1) rememberedToggle;
            $composer.p(false);
            AudioComposables.CheckboxItem("悬浮窗频谱", "把频谱显示在其他应用之上，可拖动摆放；需要悬浮窗权限",
                    enabled, false, onToggle, $composer, 54, 8);
            $composer.Q(-49390547);
            // The four detail controls appear only while the floating window is on; turning it off
            // hides them but keeps their stored values.
            if ((Boolean) overlayEnabled.getValue()) {
                // The lock hint explains that a locked window lets taps pass through and unlocks
                // with the volume keys, while an unlocked one can be dragged.
                String lockHint = ((Boolean) overlayLocked.getValue()).booleanValue()
                        ? "已锁定：点击频谱会穿透，可按音量键解锁"
                        : "未锁定：可拖动悬浮窗调整位置";
                boolean locked = (Boolean) overlayLocked.getValue();
                $composer.Q(-49385165);
                boolean contextChangedLock = $composer.h(context);
                Object rememberedLock = $composer.G();
                if (contextChangedLock || rememberedLock == empty) {
                    rememberedLock = new OverlayToggleAction(context, 1);
                    $composer.Z(rememberedLock);
                }
                Function1 onLock = (Function1) rememberedLock;
                $composer.p(false);
                AudioComposables.CheckboxItem("锁定位置", lockHint, locked, false, onLock, $composer, 6, 8);
                float widthRaw = ((Number) overlayWidth.getValue()).floatValue();
                float percent = 100;
                // Width and height are scale factors shown as truncated percents, for example 1.25
                // reads "125%"; both sliders run from 0.5 to 3.0.
                String widthLabel = (int) (widthRaw * percent) + "%";
                float widthValue = ((Number) overlayWidth.getValue()).floatValue();
                $composer.Q(-49368740);
                boolean contextChangedWidth = $composer.h(context);
                Object rememberedWidth = $composer.G();
                if (contextChangedWidth || rememberedWidth == empty) {
                    rememberedWidth = new OverlayToggleAction(context, 2);
                    $composer.Z(rememberedWidth);
                }
                Function1 onWidthChange = (Function1) rememberedWidth;
                $composer.p(false);
                AudioComposables.SliderSetting("宽度", widthLabel, widthValue, 0.5F, 3.0F, false, onWidthChange, $composer,
                        27654, 32);
                String heightLabel = (int) (((Number) overlayHeight.getValue()).floatValue() * percent) + "%";
                float heightValue = ((Number) overlayHeight.getValue()).floatValue();
                $composer.Q(-49360899);
                boolean contextChangedHeight = $composer.h(context);
                Object rememberedHeight = $composer.G();
                if (contextChangedHeight || rememberedHeight == empty) {
                    rememberedHeight = new OverlayToggleAction(context, 3);
                    $composer.Z(rememberedHeight);
                }
                Function1 onHeightChange = (Function1) rememberedHeight;
                $composer.p(false);
                AudioComposables.SliderSetting("高度", heightLabel, heightValue, 0.5F, 3.0F, false, onHeightChange, $composer,
                        27654, 32);
                String opacityLabel = (int) (((Number) overlayOpacity.getValue()).floatValue() * percent) + "%";
                float opacityValue = ((Number) overlayOpacity.getValue()).floatValue();
                $composer.Q(-49353449);
                boolean contextChangedOpacity = $composer.h(context);
                Object rememberedOpacity = $composer.G();
                if (contextChangedOpacity || rememberedOpacity == empty) {
                    rememberedOpacity = new OverlayToggleAction(context, 4);
                    $composer.Z(rememberedOpacity);
                }
                Function1 onOpacityChange = (Function1) rememberedOpacity;
                $composer.p(false);
                // Opacity runs from 0.2 to 1.0, so the window cannot be made fully transparent
                // from this slider.
                AudioComposables.SliderSetting("透明度", opacityLabel, opacityValue, 0.2F, 1.0F, false, onOpacityChange,
                        $composer, 27654, 32);
                AudioComposables.DescriptionText("宽度、高度各 50%–300%，不超过屏幕；横屏时自动横向铺满，转回竖屏恢复。透明度只影响频谱画面，按钮与手柄始终清晰。悬浮窗内可拖右下角手柄拉尺寸，点「锁定」后按音量键解锁，点「关闭」直接收起。",
                        null, $composer, 6, 2);
            }
            $composer.p(false);
            $composer.p(true);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 3);
        }
    }

    /**
     * Summary list of collapsible setting groups. keyPrefix scopes each item's key so the same
     * list can be drawn in more than one place, and showOutput adds the sound-output item;
     * $default bit 4 means showOutput was not supplied and it becomes false.
     */
    public static final void showSettingsSummary(String keyPrefix, Function1 onInputSelected, boolean showOutput,
            G.q_2 $composer, int $changed, int $default) {
        $composer.S(-531660024);
        int dirty;
        // Each argument is checked only when its bits in $changed are 0: keyPrefix contributes 4
        // or 2, onInputSelected 32 or 16, and showOutput 256 or 128.
        if (($changed & 6) == 0) {
            dirty = ($composer.f(keyPrefix) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.h(onInputSelected) ? 32 : 16;
        }
        int showOutputDefault = $default & 4;
        if (showOutputDefault != 0) {
            // A defaulted showOutput sets both its bits (0x180 = 384), so it never counts as
            // changed by the caller.
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= $composer.g(showOutput) ? 256 : 128;
        }
        // The list is left out only when the mask gives 146. For example, a defaulted showOutput
        // with both checks false gives 2|16|384 = 402, and 402 & 0x93 = 146; if either check is
        // true its lower bit is missing and the list is drawn.
        if ((dirty & 0x93) == 146 && $composer.x()) {
            $composer.L();
        } else {
            // The false default is applied only on the drawing path, after the flags have been
            // worked out.
            if (showOutputDefault != 0) {
                showOutput = false;
            }
            X0_2 style = G.d_2.u(VisualizerSettings.style, $composer);
            X0_2 segmentCount = G.d_2.u(VisualizerSettings.bandCount, $composer);
            X0_2 inputRoute = G.d_2.u(VisualizerSettings.route, $composer);
            X0_2 adaptiveGain = G.d_2.u(VisualizerSettings.adaptiveGain, $composer);
            X0_2 micGain = G.d_2.u(VisualizerSettings.vizGain, $composer);
            X0_2 systemGain = G.d_2.u(VisualizerSettings.vizGainSystem, $composer);
            X0_2 calibration = G.d_2.u(VisualizerSettings.calibrationState, $composer);
            X0_2 overlayEnabled = G.d_2.u(VisualizerSettings.overlayEnabled, $composer);
            X0_2 highFrameRate = G.d_2.u(VisualizerSettings.highFrameRate, $composer);
            X0_2 syncEnabled = G.d_2.u(VisualizerSettings.bluetoothSync, $composer);
            X0_2 bluetoothConnected = G.d_2.u(VisualizerSettings.externalOutputConnected, $composer);
            X0_2 displayOnly = G.d_2.u(VisualizerSettings.displayOnly, $composer);
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            r.r_2 columnPolicy = r.p_2.a(new r.e_2(10), S.b_2.p, $composer, 6);
            int columnHash = $composer.P;
            G.n0_2 columnLocals = $composer.m();
            S.o_2 columnModifier = S.a_2.d($composer, fillWidth);
            r0.i_2 createNode = r0.j_2.b;
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            G.d_2.R($composer, r0.j_2.f, columnPolicy);
            G.d_2.R($composer, r0.j_2.e, columnLocals);
            r0.h_2 setKeyHash = r0.j_2.g;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), columnHash)) {
                G.m_2.i(columnHash, $composer, columnHash, setKeyHash);
            }
            G.d_2.R($composer, r0.j_2.d, columnModifier);
            // Item keys are keyPrefix plus a fixed suffix, for example "main" gives "main-input",
            // so two lists with different prefixes keep separate keys.
            String inputKey = keyPrefix.concat("-input");
            String routeLabel = ((InputRoute) inputRoute.getValue()).label;
            InputRoute route = (InputRoute) inputRoute.getValue();
            InputRoute systemAudio = InputRoute.SYSTEM_AUDIO;
            // The input summary adds a display-only note for system audio, which matches
            // showDisplayOnlyToggle forcing display-only on that route.
            AudioComposables.SwitchSettingItem(inputKey, "输入来源",
                    "当前：" + routeLabel + (route == systemAudio ? " · 仅显示" : ""), true,
                    (kotlin.jvm.functions.Function3) O.f_2.b(-997201994, new NavAndSectionContent(3, onInputSelected), $composer), $composer, 27696, 0);
            AudioComposables.SwitchSettingItem(keyPrefix.concat("-style"), "样式与段数",
                    ((SpectrumStyle) style.getValue()).label + " · " + ((Number) segmentCount.getValue()).intValue() + " 段",
                    true, (kotlin.jvm.functions.Function3) SpectrumSettingsLambdas.styleSection, $composer, 27696, 0);
            // The input and style groups pass true as the fourth argument, while all the others
            // pass false.
            AudioComposables.SwitchSettingItem(keyPrefix.concat("-color"), "配色", "每种频谱独立记忆低、中、高三色", false,
                    (kotlin.jvm.functions.Function3) SpectrumSettingsLambdas.colorSection, $composer, 25008, 8);
            String gainKey = keyPrefix.concat("-gain");
            StringBuilder builder = new StringBuilder();
            // The gain summary uses the same route-dependent gain as showSensitivitySection and
            // then adds adaptive and noise-removed flags, for example "灵敏度 1.2× · 自适应 · 已消噪".
            builder.append(String.format(Locale.US, "灵敏度 %.1f×",
                    Arrays.copyOf(new Object[]{Float.valueOf((InputRoute) inputRoute.getValue() == systemAudio
                    ? ((Number) systemGain.getValue()).floatValue() : ((Number) micGain.getValue()).floatValue())}, 1)));
            if ((Boolean) adaptiveGain.getValue()) {
                builder.append(" · 自适应");
            }
            if (((NoiseCalibrationState) calibration.getValue()).phase == CalibrationPhase.APPLIED) {
                builder.append(" · 已消噪");
            }
            AudioComposables.SwitchSettingItem(gainKey, "灵敏度", builder.toString(), false, (kotlin.jvm.functions.Function3) SpectrumSettingsLambdas.sensitivitySection, $composer, 24624, 8);
            AudioComposables.SwitchSettingItem(keyPrefix.concat("-motion"), "动态效果",
                    "衰减、起跳、格子密度、顶针停留与重力", false, (kotlin.jvm.functions.Function3) SpectrumSettingsLambdas.motionSection, $composer, 25008, 8);
            String displayKey = keyPrefix.concat("-display");
            // Up to two active features are collected; null entries are dropped by the loop below.
            String[] activeParts = {((Boolean) highFrameRate.getValue()).booleanValue() ? "高帧率" : null,
                    ((Boolean) overlayEnabled.getValue()).booleanValue() ? "悬浮窗已开" : null};
            List parts = new ArrayList<>();
            for (int index = 0; index < 2; index++) {
                String part = activeParts[index];
                if (part != null) {
                    parts.add(part);
                }
            }
            // With no feature active, a fixed text listing what the group contains is shown
            // instead; otherwise the active items are joined with " · ", and -1 means no length
            // limit.
            AudioComposables.SwitchSettingItem(displayKey, "显示与悬浮窗",
                    CollectionsKt.joinToString(parts.isEmpty() ? java.util.Collections.singletonList("频率刻度、高帧率、悬浮窗频谱") : parts, " · ", "", "", -1, "...", null),
                    false, (kotlin.jvm.functions.Function3) SpectrumSettingsLambdas.displaySection, $composer, 24624, 8);
            // Three Bluetooth states: not connected, connected with sync on, and connected with
            // sync off.
            AudioComposables.SwitchSettingItem(keyPrefix.concat("-bluetooth"), "蓝牙延时对齐",
                    !((Boolean) bluetoothConnected.getValue()).booleanValue()
                    ? "连接蓝牙音频设备后可用"
                    : ((Boolean) syncEnabled.getValue()).booleanValue()
                    ? "已开启 · 频谱跟随蓝牙播放"
                    : "已连接蓝牙 · 未开启", false, (kotlin.jvm.functions.Function3) SpectrumSettingsLambdas.bluetoothSection, $composer, 24624, 8);
            $composer.Q(977963373);
            // The output summary reads as passthrough playing only when display-only is off and
            // the route is not system audio, which matches the checked logic in
            // showDisplayOnlyToggle.
            if (showOutput) {
                AudioComposables.SwitchSettingItem(keyPrefix.concat("-output"), "声音输出",
                        !((Boolean) displayOnly.getValue()).booleanValue()
                        && (InputRoute) inputRoute.getValue() != InputRoute.SYSTEM_AUDIO
                        ? "直通播放中" : "仅显示模式 · 不出声",
                        false, (kotlin.jvm.functions.Function3) SpectrumSettingsLambdas.outputSection, $composer, 24624, 8);
            }
            $composer.p(false);
            $composer.p(true);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            // SectionContent keeps all three arguments plus both flag words, so the list is drawn
            // again with the same defaults.
            scope.d = new SectionContent(keyPrefix, onInputSelected, showOutput, $changed, $default);
        }
    }

    /**
     * Style details: a flow of style choices, a channel note for the two stereo LED styles, and
     * the current style's label with its description.
     */
    public static final void showStyleInfo(int $changed, G.q_2 $composer) {
        $composer.S(-2076454293);
        if ($changed == 0 && $composer.x()) {
            $composer.L();
        } else {
            G.c0_2 style = G.d_2.u(VisualizerSettings.style, $composer);
            X0_2 channelCount = G.d_2.u(VisualizerSettings.channelCount, $composer);
            X0_2 listening = G.d_2.u(VisualizerSettings.isCapturing, $composer);
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            r.r_2 columnPolicy = r.p_2.a(r.i_2.c, S.b_2.p, $composer, 0);
            int columnHash = $composer.P;
            G.n0_2 columnLocals = $composer.m();
            S.o_2 columnModifier = S.a_2.d($composer, fillWidth);
            r0.i_2 createNode = r0.j_2.b;
            $composer.T();
            if ($composer.O_3) {
                $composer.l(createNode);
            } else {
                $composer.c0();
            }
            G.d_2.R($composer, r0.j_2.f, columnPolicy);
            G.d_2.R($composer, r0.j_2.e, columnLocals);
            r0.h_2 setKeyHash = r0.j_2.g;
            if ($composer.O_3 || !Intrinsics.areEqual($composer.G(), columnHash)) {
                G.m_2.i(columnHash, $composer, columnHash, setKeyHash);
            }
            G.d_2.R($composer, r0.j_2.d, columnModifier);
            // The style choices come from a ButtonContent (code 4) holding the style state, laid
            // out with 8 spacing.
            r.E_2.a(null, new r.e_2(8), null, 0, 0, null, O.f_2.b(-1487259856, new ButtonContent(style, 4), $composer),
                    $composer, 1572912);
            $composer.Q(874780762);
            SpectrumStyle currentStyle = (SpectrumStyle) style.getValue();
            // Only LED_STEREO and LED_PRISM_STEREO get the channel note; other styles show only
            // the label line.
            if (currentStyle == SpectrumStyle.LED_STEREO || currentStyle == SpectrumStyle.LED_PRISM_STEREO) {
                // Without live capture the note explains per-side sampling; with capture, 2 or
                // more channels means independent left and right analysis, while fewer means both
                // sides show the same mono source.
                String channelHint = !((Boolean) listening.getValue()).booleanValue()
                        ? "开启后按输入设备的实际声道采样；双声道模式每侧显示所选段数"
                        : ((Number) channelCount.getValue()).intValue() >= 2
                        ? "当前为双声道采样 · 左右独立分析 · 每侧显示所选段数"
                        : "当前输入仅提供单声道 · 两侧显示同一声源，非独立左右声道";
                long textColor = ((D.H_2) $composer.k(D.J_2.a)).s;
                long fontSize = TextUnitKt.getSp(12);
                Z1_2.b(channelHint, null, textColor, fontSize, null, 0L, 0L, 0, false, 0, 0, null, $composer, 3072, 0,
                        131058);
            }
            $composer.p(false);
            // A style with an empty description shows "当前：" followed by its label instead of a
            // label and description joined by " · ".
            Z1_2.b(((SpectrumStyle) style.getValue()).description.length() > 0
                    ? ((SpectrumStyle) style.getValue()).label + " · " + ((SpectrumStyle) style.getValue()).description
                    : "当前：".concat(((SpectrumStyle) style.getValue()).label), null,
                    ((D.H_2) $composer.k(D.J_2.a)).s, TextUnitKt.getSp(12), null, 0L, 0L, 0, false, 0, 0, null, $composer, 3072,
                    0, 131058);
            $composer.p(true);
        }
        G.t0 scope = $composer.r();
        if (scope != null) {
            scope.d = new WindowAction($changed, 10);
        }
    }

    /**
     * Writes one HSV-edited color into the current style's palette: the color is rebuilt from hue,
     * saturation and value, placed into the low, mid or high slot chosen by the level, and the
     * three colors are saved with VisualizerSettings.setPalette. Saturation and value are clamped
     * to 0..1 and hue is passed on unclamped.
     */
    public static final void updatePaletteColor(Level selectedLevel, float hue, float saturation, float value) {
        // Saturation and value are clamped so slider overshoot, such as 1.02, is stored as 1.0;
        // the result is the int form of the color.
        int color = Z.J_2.E(F0.a_2.r(hue, RangesKt.coerceIn(saturation, 0.0F, 1.0F), RangesKt.coerceIn(value, 0.0F, 1.0F)));
        int ordinal = selectedLevel.ordinal();
        int channel;
        // Level ordinals 0, 1 and 2 map to channels low, mid and high. Any other ordinal throws
        // NoWhenBranchMatchedException, so a new Level entry needs a branch here and in showPresetPalette.
        if (ordinal != 0) {
            if (ordinal != 1) {
                // channel is set to 2 before the ordinal check, so reaching the throw leaves it
                // unused, and ordinal 2 keeps it.
                channel = 2;
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                channel = 1;
            }
        } else {
            channel = 0;
        }
        // Style and palettes are read straight from the state values rather than through the
        // composer, so this works from a click handler outside composition.
        SpectrumStyle style = (SpectrumStyle) VisualizerSettings.style.getValue();
        SpectrumPalette palette = (SpectrumPalette) ((Map) VisualizerSettings.palettes.getValue()).get(style);
        // Same fallback to the global low, mid and high colors as showPresetPalette, so the first
        // edit of a style with no stored palette starts from those defaults.
        if (palette == null) {
            palette = new SpectrumPalette(((Number) VisualizerSettings.lowColor.getValue()).intValue(),
                    ((Number) VisualizerSettings.midColor.getValue()).intValue(),
                    ((Number) VisualizerSettings.highColor.getValue()).intValue());
        }
        SpectrumPalette updated;
        // Only the chosen slot gets the new color; the 0 arguments and the last argument of
        // SpectrumPalette.copy (6, 5 or 3) vary with the slot, and the other two colors come from
        // palette.
        if (channel != 0) {
            if (channel != 1) {
                updated = SpectrumPalette.copy(palette, 0, 0, color, 3);
            } else {
                updated = SpectrumPalette.copy(palette, 0, color, 0, 5);
            }
        } else {
            updated = SpectrumPalette.copy(palette, color, 0, 0, 6);
        }
        // All three colors are written back together for the current style, so the other styles'
        // palettes are left as they were.
        VisualizerSettings.setPalette(style, updated.low, updated.mid, updated.high);
    }
}
