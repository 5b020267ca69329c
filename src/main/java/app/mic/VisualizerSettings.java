/*
 * Holds the spectrum visualizer's runtime state as static MutableStateFlow fields shared by the
 * whole process, plus static setters that keep related flows in step. The route drives derived
 * values: system audio forces displayOnly on and selects vizGainSystem as the size factor.
 * palettes maps every SpectrumStyle to its colors, while lowColor, midColor and highColor carry
 * the colors of the current style; setStyle, setPalette and resetDefaults write both. getLatency
 * derives a delay from the bluetooth sync flows and a clamped offset.
 */
package app.mic;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.passthrough.NoiseCalibrationRequest;
import app.passthrough.NoiseCalibrationState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * 声频频谱运行时设置。
 */
public abstract class VisualizerSettings {
    public static final MutableStateFlow isCapturing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow isStarting = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow inputLevel = StateFlowKt.MutableStateFlow(0.0f);
    public static final MutableStateFlow sensitivity = StateFlowKt.MutableStateFlow(1.8f);
    public static final MutableStateFlow route = StateFlowKt.MutableStateFlow(InputRoute.BUILTIN);
    public static final MutableStateFlow deviceRevision = StateFlowKt.MutableStateFlow(0L);
    public static final MutableStateFlow outputRoute = StateFlowKt.MutableStateFlow(OutputRoute.SPEAKER);
    public static final MutableStateFlow echoCancel = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public static final MutableStateFlow noiseSuppress = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow autoGain = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow mirror = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow statusMessage = StateFlowKt.MutableStateFlow("未开启");
    public static final MutableStateFlow inputDeviceName = StateFlowKt.MutableStateFlow("待开启");
    public static final MutableStateFlow channelCount = StateFlowKt.MutableStateFlow(1);
    public static final MutableStateFlow outputDeviceName = StateFlowKt.MutableStateFlow("待开启");
    public static final MutableStateFlow latencyMs = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow echoCancelAvailable = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public static final MutableStateFlow noiseSuppressAvailable = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public static final MutableStateFlow autoGainAvailable = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public static final MutableStateFlow externalOutputConnected = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow latencyEstimateReady = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow delayMs = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow bluetoothHint = StateFlowKt.MutableStateFlow("连接蓝牙音频设备后可用");
    public static final MutableStateFlow bluetoothSync = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * setOffset stores this through clampOffset, and getLatency clamps it again on read, so even a
     * value written directly adds at most ±500 ms to the latency sum.
     */
    public static final MutableStateFlow bluetoothSyncOffsetMs = StateFlowKt.MutableStateFlow(0.0f);
    /**
     * Starts true; setRoute and setDisplayOnly keep it true whenever the route is SYSTEM_AUDIO.
     */
    public static final MutableStateFlow displayOnly = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public static final MutableStateFlow autoStartChecked = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow style = StateFlowKt.MutableStateFlow(SpectrumStyle.LED);
    public static final MutableStateFlow bandCount = StateFlowKt.MutableStateFlow(128);
    public static final MutableStateFlow decay = StateFlowKt.MutableStateFlow(0.8f);
    public static final MutableStateFlow peakHold = StateFlowKt.MutableStateFlow(100.0f);
    public static final MutableStateFlow gravity = StateFlowKt.MutableStateFlow(1.2f);
    public static final MutableStateFlow vizGain = StateFlowKt.MutableStateFlow(1.2f);
    public static final MutableStateFlow vizGainSystem = StateFlowKt.MutableStateFlow(0.8f);
    public static final MutableStateFlow adaptiveGain = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow adaptiveFactor = StateFlowKt.MutableStateFlow(1.0f);
    public static final MutableStateFlow quietFloor = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow calibrationState = StateFlowKt.MutableStateFlow(new NoiseCalibrationState());
    /**
     * Starts at sequence 0 with the flag false; resetDefaults replaces it with the next sequence
     * number.
     */
    public static final MutableStateFlow calibrationRequest = StateFlowKt.MutableStateFlow(new NoiseCalibrationRequest(0L, false));
    public static final MutableStateFlow showFrequencyScale = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow highFrameRate = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    /**
     * These three defaults are the same values used for every palette in the static block and in
     * resetDefaults; the setters copy the current style's palette into them.
     */
    public static final MutableStateFlow lowColor = StateFlowKt.MutableStateFlow(-16711876);
    public static final MutableStateFlow midColor = StateFlowKt.MutableStateFlow(-12288);
    public static final MutableStateFlow highColor = StateFlowKt.MutableStateFlow(-63468);
    /**
     * Replaced as a whole map on each change rather than mutated in place: setPalette copies it
     * and resetDefaults builds a new one.
     */
    public static final MutableStateFlow palettes;

    static {
        // Every style starts with its own copy of the default palette.
        C1.a_2 entries = SpectrumStyle.entries;
        int capacity;
        // The initial capacity comes from the number of styles so filling the map needs no resize,
        // and it is never below 16.
        Map map = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10))) < 16 ? 16 : capacity);
        J1.a_2 iterator = new J1.a_2(2, entries);
        while (iterator.hasNext()) {
            // Each style gets a separate SpectrumPalette instance with the default colors.
            map.put(iterator.next(), new SpectrumPalette(-16711876, -12288, -63468));
        }
        palettes = StateFlowKt.MutableStateFlow(map);
    }

    public static final MutableStateFlow overlayEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow overlayLocked = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow widthScale = StateFlowKt.MutableStateFlow(1.0f);
    public static final MutableStateFlow heightScale = StateFlowKt.MutableStateFlow(1.0f);
    public static final MutableStateFlow overlayScale = StateFlowKt.MutableStateFlow(1.0f);
    public static final MutableStateFlow overlayAlpha = StateFlowKt.MutableStateFlow(0.9f);
    public static final MutableStateFlow overlayShown = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow refreshRate = StateFlowKt.MutableStateFlow(0.0f);
    public static final MutableStateFlow softness = StateFlowKt.MutableStateFlow(0.06f);
    public static final MutableStateFlow rows = StateFlowKt.MutableStateFlow(96.0f);
    public static final MutableStateFlow keepScreenOn = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow resetCounter = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow landscapeCheckPending = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static volatile boolean initialized;
    public static final AtomicLong sequence = new AtomicLong(0L);

    public static boolean isSystemAudio() {
        return route.getValue() == InputRoute.SYSTEM_AUDIO;
    }

    public static boolean isDisplayOnly() {
        // Short-circuits, so for system audio the result is true whatever displayOnly holds.
        return isSystemAudio() || (Boolean) displayOnly.getValue();
    }

    public static void setRoute(InputRoute inputRoute) {
        Intrinsics.checkNotNullParameter(inputRoute, "route");
        // displayOnly is set before route so that code reading route already sees displayOnly true for
        // system audio.
        if (inputRoute == InputRoute.SYSTEM_AUDIO) {
            displayOnly.setValue(Boolean.TRUE);
        }
        route.setValue(inputRoute);
    }

    /**
     * This is nonzero only when bluetoothSync, externalOutputConnected and latencyEstimateReady are all true. For example, delayMs 200
     * and bluetoothSyncOffsetMs -50.7 give 200 + (-50) = 150, because the int cast truncates toward zero. The sum
     * is then passed with the bounds 0 and 1500.
     */
    public static int getLatency() {
        // If any of the three flags is false, the result is 0 and delayMs is never read. The sum
        // is widened to long before clamping, so a sum of 1700 returns 1500 and a sum of -30
        // returns 0.
        return (Boolean) bluetoothSync.getValue() && (Boolean) externalOutputConnected.getValue() && (Boolean) latencyEstimateReady.getValue()
                        ? (int)
                                RangesKt.coerceIn(
                                        (long) ((Number) delayMs.getValue()).intValue()
                                                + (int) clampOffset(((Number) bluetoothSyncOffsetMs.getValue()).floatValue()),
                                        0L,
                                        1500L)
                        : 0;
    }

    public static SpectrumPalette getPalette() {
        // Falls back to a palette built from the three color flows when the map has no entry for
        // the current style.
        SpectrumPalette palette = (SpectrumPalette) ((Map) palettes.getValue()).get(style.getValue());
        return palette == null
                ? new SpectrumPalette(
                        ((Number) lowColor.getValue()).intValue(),
                        ((Number) midColor.getValue()).intValue(),
                        ((Number) highColor.getValue()).intValue())
                : palette;
    }

    /**
     * The style is stored first. The color flows change only if the map holds a palette for that
     * style; otherwise they keep their previous values, which getPalette then returns as its
     * fallback.
     */
    public static void setStyle(SpectrumStyle composeState) {
        Intrinsics.checkNotNullParameter(composeState, "style");
        style.setValue(composeState);
        SpectrumPalette palette = (SpectrumPalette) ((Map) palettes.getValue()).get(composeState);
        if (palette != null) {
            lowColor.setValue(palette.low);
            midColor.setValue(palette.mid);
            highColor.setValue(palette.high);
        }
    }

    public static float getSizeFactor() {
        // Picks the gain flow for the current route: vizGainSystem (default 0.8) for system audio,
        // vizGain (default 1.2) otherwise.
        return ((Number) (route.getValue() == InputRoute.SYSTEM_AUDIO ? vizGainSystem : vizGain).getValue())
                .floatValue();
    }

    /**
     * Restores the look-and-feel flows to the same values as their field initializers. Route,
     * capture state, bluetooth, overlay, scale and screen flows are left unchanged.
     */
    public static void resetDefaults() {
        style.setValue(SpectrumStyle.LED);
        bandCount.setValue(128);
        decay.setValue(0.8f);
        peakHold.setValue(100.0f);
        gravity.setValue(1.2f);
        vizGain.setValue(1.2f);
        vizGainSystem.setValue(0.8f);
        adaptiveGain.setValue(Boolean.FALSE);
        adaptiveFactor.setValue(1.0f);
        quietFloor.setValue(Boolean.FALSE);
        MutableStateFlow mutableStateFlow = calibrationRequest;
        // This repeats until compareAndSet accepts a request built from the value just read. The sequence goes
        // up by one, for example 41 to 42, and the flag is set to false.
        while (true) {
            Object object = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(
                    object, new NoiseCalibrationRequest(((NoiseCalibrationRequest) object).sequence + 1L, false))) {
                // Reached only after compareAndSet has succeeded; the return below ends the retry
                // loop.
                showFrequencyScale.setValue(Boolean.FALSE);
                highFrameRate.setValue(Boolean.TRUE);
                // One instance is shared by every style here, unlike the static block; its fields
                // are final, so no style can alter another's colors through it.
                SpectrumPalette spectrumPalette = new SpectrumPalette(-16711876, -12288, -63468);
                C1.a_2 enumValuesList = SpectrumStyle.entries;
                // The local variable is reused to point at palettes now that the calibration
                // request is done.
                mutableStateFlow = palettes;
                int capacity;
                Map mapLinkedHashMap =
                        new LinkedHashMap<>((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(enumValuesList, 10))) < 16 ? 16 : capacity);
                J1.a_2 iterator = new J1.a_2(2, enumValuesList);
                while (iterator.hasNext()) {
                    mapLinkedHashMap.put(iterator.next(), spectrumPalette);
                }
                mutableStateFlow.setValue(mapLinkedHashMap);
                // Since style was just set to LED and every style maps to this palette, the color
                // flows are set straight from it.
                lowColor.setValue(spectrumPalette.low);
                midColor.setValue(spectrumPalette.mid);
                highColor.setValue(spectrumPalette.high);
                softness.setValue(0.06f);
                rows.setValue(96.0f);
                return;
            }
        }
    }

    /**
     * Infinite and NaN offsets become 0 instead of ±500; coerceIn alone would return NaN
     * unchanged. Finite values are bounded, for example 720 becomes 500 and -800 becomes -500.
     */
    public static float clampOffset(float offsetMs) {
        if (Float.isInfinite(offsetMs) || Float.isNaN(offsetMs)) {
            return 0.0f;
        }
        return RangesKt.coerceIn(offsetMs, -500.0f, 500.0f);
    }

    public static void setOffset(float offsetMs) {
        bluetoothSyncOffsetMs.setValue(clampOffset(offsetMs));
    }

    public static void setDisplayOnly(boolean on) {
        // displayOnly cannot be turned off while the route is SYSTEM_AUDIO.
        displayOnly.setValue(on || isSystemAudio());
    }

    public static void setWidthScale(float scale) {
        // Bounds the factor to 0.5–3.0, so 4.0 is stored as 3.0 and 0.2 as 0.5; heightScale below
        // uses the same range.
        widthScale.setValue(RangesKt.coerceIn(scale, 0.5f, 3.0f));
    }

    public static void setHeightScale(float scale) {
        heightScale.setValue(RangesKt.coerceIn(scale, 0.5f, 3.0f));
    }

    /**
     * Works on a copy of the map, so a map obtained earlier from palettes does not change under
     * its reader. The color flows are written only when the edited style is the current one.
     */
    public static void setPalette(SpectrumStyle composeState, int low, int mid, int high) {
        Intrinsics.checkNotNullParameter(composeState, "style");
        MutableStateFlow mutableStateFlow = palettes;
        // The copy keeps the insertion order of the styles, and the put replaces any existing
        // entry for this style.
        Map mapCopyToLinkedMap = MapsKt.toMutableMap((Map) mutableStateFlow.getValue());
        mapCopyToLinkedMap.put(composeState, new SpectrumPalette(low, mid, high));
        mutableStateFlow.setValue(mapCopyToLinkedMap);
        if (composeState == style.getValue()) {
            lowColor.setValue(low);
            midColor.setValue(mid);
            highColor.setValue(high);
        }
    }
}
