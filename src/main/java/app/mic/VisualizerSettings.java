package app.mic;

import V1.H_2;
import V1.x_2;
import app.passthrough.NoiseCalibrationRequest;
import app.passthrough.NoiseCalibrationState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * 声频频谱运行时设置。
 */
public abstract class VisualizerSettings {
    /**
     * Only the fields that resetDefaults assigns go back to their defaults there, so a default
     * changed here must also be changed there.
     */
    public static final H_2 isCapturing = x_2.b(Boolean.FALSE);
    public static final H_2 isStarting = x_2.b(Boolean.FALSE);
    public static final H_2 inputLevel = x_2.b(0.0f);
    public static final H_2 sensitivity = x_2.b(1.8f);
    public static final H_2 route = x_2.b(InputRoute.BUILTIN);
    public static final H_2 deviceRevision = x_2.b(0L);
    public static final H_2 outputRoute = x_2.b(OutputRoute.SPEAKER);
    public static final H_2 echoCancel = x_2.b(Boolean.TRUE);
    public static final H_2 noiseSuppress = x_2.b(Boolean.FALSE);
    public static final H_2 autoGain = x_2.b(Boolean.FALSE);
    public static final H_2 mirror = x_2.b(Boolean.FALSE);
    public static final H_2 statusMessage = x_2.b("未开启");
    public static final H_2 inputDeviceName = x_2.b("待开启");
    public static final H_2 channelCount = x_2.b(1);
    public static final H_2 outputDeviceName = x_2.b("待开启");
    public static final H_2 latencyMs = x_2.b(0);
    public static final H_2 echoCancelAvailable = x_2.b(Boolean.TRUE);
    public static final H_2 noiseSuppressAvailable = x_2.b(Boolean.TRUE);
    public static final H_2 autoGainAvailable = x_2.b(Boolean.TRUE);
    public static final H_2 externalOutputConnected = x_2.b(Boolean.FALSE);
    public static final H_2 latencyEstimateReady = x_2.b(Boolean.FALSE);
    public static final H_2 delayMs = x_2.b(0);
    public static final H_2 bluetoothHint = x_2.b("连接蓝牙音频设备后可用");
    public static final H_2 bluetoothSync = x_2.b(Boolean.FALSE);
    public static final H_2 bluetoothSyncOffsetMs = x_2.b(0.0f);
    public static final H_2 displayOnly = x_2.b(Boolean.TRUE);
    public static final H_2 autoStartChecked = x_2.b(Boolean.FALSE);
    public static final H_2 style = x_2.b(SpectrumStyle.LED);
    public static final H_2 bandCount = x_2.b(128);
    public static final H_2 decay = x_2.b(0.8f);
    public static final H_2 peakHold = x_2.b(100.0f);
    public static final H_2 gravity = x_2.b(1.2f);
    public static final H_2 vizGain = x_2.b(1.2f);
    public static final H_2 vizGainSystem = x_2.b(0.8f);
    public static final H_2 adaptiveGain = x_2.b(Boolean.FALSE);
    public static final H_2 adaptiveFactor = x_2.b(1.0f);
    public static final H_2 quietFloor = x_2.b(Boolean.FALSE);
    public static final H_2 calibrationState = x_2.b(new NoiseCalibrationState());
    public static final H_2 calibrationRequest = x_2.b(new NoiseCalibrationRequest(0L, false));
    public static final H_2 showFrequencyScale = x_2.b(Boolean.FALSE);
    public static final H_2 highFrameRate = x_2.b(Boolean.TRUE);
    /**
     * These three default colors are repeated in the static initializer and in resetDefaults, so
     * change all of them together.
     */
    public static final H_2 lowColor = x_2.b(-16711876);
    public static final H_2 midColor = x_2.b(-12288);
    public static final H_2 highColor = x_2.b(-63468);
    public static final H_2 palettes;

    static {
        // Every style starts with its own copy of the default palette.
        C1.a_2 entries = SpectrumStyle.entries;
        int capacity;
        // The map capacity is never below 16, even when there are few styles.
        Map map = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(w1.m_2.P(entries))) < 16 ? 16 : capacity);
        J1.a_2 iterator = new J1.a_2(2, entries);
        while (iterator.hasNext()) {
            map.put(iterator.next(), new SpectrumPalette(-16711876, -12288, -63468));
        }
        palettes = x_2.b(map);
    }

    public static final H_2 overlayEnabled = x_2.b(Boolean.FALSE);
    public static final H_2 overlayLocked = x_2.b(Boolean.FALSE);
    public static final H_2 widthScale = x_2.b(1.0f);
    public static final H_2 heightScale = x_2.b(1.0f);
    public static final H_2 overlayScale = x_2.b(1.0f);
    public static final H_2 overlayAlpha = x_2.b(0.9f);
    public static final H_2 overlayShown = x_2.b(Boolean.FALSE);
    public static final H_2 refreshRate = x_2.b(0.0f);
    public static final H_2 softness = x_2.b(0.06f);
    public static final H_2 rows = x_2.b(96.0f);
    public static final H_2 keepScreenOn = x_2.b(Boolean.FALSE);
    public static final H_2 resetCounter = x_2.b(0);
    public static final H_2 landscapeCheckPending = x_2.b(Boolean.FALSE);
    public static volatile boolean initialized;
    public static final AtomicLong sequence = new AtomicLong(0L);

    /**
     * Any route other than SYSTEM_AUDIO counts as built-in here and in getSizeFactor.
     */
    public static boolean isSystemAudio() {
        return route.getValue() == InputRoute.SYSTEM_AUDIO;
    }

    public static boolean isDisplayOnly() {
        return isSystemAudio() || (Boolean) displayOnly.getValue();
    }

    public static void setRoute(InputRoute inputRoute) {
        Intrinsics.checkNotNullParameter(inputRoute, "route");
        // displayOnly is set before route so that code reading route already sees displayOnly true for
        // system audio.
        if (inputRoute == InputRoute.SYSTEM_AUDIO) {
            displayOnly.k(null, Boolean.TRUE);
        }
        route.k(null, inputRoute);
    }

    /**
     * This is nonzero only when bluetoothSync, externalOutputConnected and latencyEstimateReady are all true. For example, delayMs 200
     * and bluetoothSyncOffsetMs -50.7 give 200 + (-50) = 150, because the int cast truncates toward zero. The sum
     * is then passed with the bounds 0 and 1500.
     */
    public static int getLatency() {
        return (Boolean) bluetoothSync.getValue() && (Boolean) externalOutputConnected.getValue() && (Boolean) latencyEstimateReady.getValue()
                        ? (int)
                                RangesKt.coerceIn(
                                        (long) ((Number) delayMs.getValue()).intValue()
                                                + (int) clampOffset(((Number) bluetoothSyncOffsetMs.getValue()).floatValue()),
                                        0L,
                                        1500L)
                        : 0;
    }

    /**
     * A style with no map entry falls back to the current low, mid and high colors.
     */
    public static SpectrumPalette getPalette() {
        SpectrumPalette palette = (SpectrumPalette) ((Map) palettes.getValue()).get(style.getValue());
        return palette == null
                ? new SpectrumPalette(
                        ((Number) lowColor.getValue()).intValue(),
                        ((Number) midColor.getValue()).intValue(),
                        ((Number) highColor.getValue()).intValue())
                : palette;
    }

    public static void setStyle(SpectrumStyle composeState) {
        Intrinsics.checkNotNullParameter(composeState, "style");
        style.k(null, composeState);
        SpectrumPalette palette = (SpectrumPalette) ((Map) palettes.getValue()).get(composeState);
        // With no entry for the style, the previous colors stay in place.
        if (palette != null) {
            lowColor.k(null, palette.low);
            midColor.k(null, palette.mid);
            highColor.k(null, palette.high);
        }
    }

    public static float getSizeFactor() {
        return ((Number) (route.getValue() == InputRoute.SYSTEM_AUDIO ? vizGainSystem : vizGain).getValue())
                .floatValue();
    }

    public static void resetDefaults() {
        style.k(null, SpectrumStyle.LED);
        bandCount.k(null, 128);
        decay.k(null, 0.8f);
        peakHold.k(null, 100.0f);
        gravity.k(null, 1.2f);
        vizGain.k(null, 1.2f);
        vizGainSystem.k(null, 0.8f);
        adaptiveGain.k(null, Boolean.FALSE);
        adaptiveFactor.k(null, 1.0f);
        quietFloor.k(null, Boolean.FALSE);
        H_2 mutableStateFlow = calibrationRequest;
        // This repeats until i accepts a request built from the value just read. The sequence goes
        // up by one, for example 41 to 42, and the flag is set to false.
        while (true) {
            Object object = mutableStateFlow.getValue();
            if (mutableStateFlow.i(
                    object, new NoiseCalibrationRequest(((NoiseCalibrationRequest) object).sequence + 1L, false))) {
                showFrequencyScale.k(null, Boolean.FALSE);
                highFrameRate.k(null, Boolean.TRUE);
                // Every style shares this one instance, which works because SpectrumPalette fields
                // are final.
                SpectrumPalette spectrumPalette = new SpectrumPalette(-16711876, -12288, -63468);
                C1.a_2 enumValuesList = SpectrumStyle.entries;
                // The variable is reused for palettes because the loop always ends at the return
                // below.
                mutableStateFlow = palettes;
                int capacity;
                Map mapLinkedHashMap =
                        new LinkedHashMap<>((capacity = MapsKt.mapCapacity(w1.m_2.P(enumValuesList))) < 16 ? 16 : capacity);
                J1.a_2 iterator = new J1.a_2(2, enumValuesList);
                while (iterator.hasNext()) {
                    mapLinkedHashMap.put(iterator.next(), spectrumPalette);
                }
                mutableStateFlow.k(null, mapLinkedHashMap);
                lowColor.k(null, spectrumPalette.low);
                midColor.k(null, spectrumPalette.mid);
                highColor.k(null, spectrumPalette.high);
                softness.k(null, 0.06f);
                rows.k(null, 96.0f);
                return;
            }
        }
    }

    public static float clampOffset(float offsetMs) {
        // NaN and infinite inputs become 0 instead of reaching the bounds check.
        if (Float.isInfinite(offsetMs) || Float.isNaN(offsetMs)) {
            return 0.0f;
        }
        return RangesKt.coerceIn(offsetMs, -500.0f, 500.0f);
    }

    public static void setOffset(float offsetMs) {
        bluetoothSyncOffsetMs.k(null, clampOffset(offsetMs));
    }

    public static void setDisplayOnly(boolean on) {
        // displayOnly cannot be turned off while the route is SYSTEM_AUDIO.
        displayOnly.k(null, on || isSystemAudio());
    }

    public static void setWidthScale(float scale) {
        // Both scales are bounded to 0.5 through 3.0.
        widthScale.k(null, RangesKt.coerceIn(scale, 0.5f, 3.0f));
    }

    public static void setHeightScale(float scale) {
        heightScale.k(null, RangesKt.coerceIn(scale, 0.5f, 3.0f));
    }

    public static void setPalette(SpectrumStyle composeState, int low, int mid, int high) {
        Intrinsics.checkNotNullParameter(composeState, "style");
        H_2 mutableStateFlow = palettes;
        Map mapCopyToLinkedMap = MapsKt.toMutableMap((Map) mutableStateFlow.getValue());
        mapCopyToLinkedMap.put(composeState, new SpectrumPalette(low, mid, high));
        mutableStateFlow.k(null, mapCopyToLinkedMap);
        // The live colors change only when the edited style is the current one.
        if (composeState == style.getValue()) {
            lowColor.k(null, low);
            midColor.k(null, mid);
            highColor.k(null, high);
        }
    }
}
