package app.passthrough;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.media.MediaRouter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.audio.AudioManagerHelper;

import app.mic.VisualizerSettings;

import app.capture.ui.w_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Estimates output delay for an AudioTrack and publishes it through VisualizerSettings. j in
 * updateLatency is the count of frames written so far.
 */
public final class AudioLatencyTracker {
    public static final AudioAttributes PLAYBACK_ATTRIBUTES = new AudioAttributes.Builder().setUsage(1).setContentType(2).build();
    public final AudioManager audioManager;
    public final Context context;
    public final DelayEstimator estimator;
    public final Handler handler;
    public long lastCheckNanos;
    public int lastUnderrunCount;
    public AudioDeviceInfo routedDevice;
    public volatile boolean routeActive;
    public final RouteCallback routeCallback;
    public MediaRouter router;
    public volatile boolean routeSelected;
    public final AudioTimestamp timestamp;
    /**
     * An empty key means no route is being tracked. showError resets tracking only when it is
     * non-empty.
     */
    public String lastRouteKey = "";

    public AudioLatencyTracker(Context context) {
        // The application context is kept so the tracker does not retain a shorter-lived one.
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(AudioManager.class);
        this.handler = new Handler(Looper.getMainLooper());
        this.timestamp = new AudioTimestamp();
        DelayEstimator delayEstimator = new DelayEstimator();
        // -1 means no sample yet, for both the frame position and the underrun count.
        // resetTracking restores the same values.
        delayEstimator.lastFramePosition = -1L;
        this.estimator = delayEstimator;
        this.lastUnderrunCount = -1;
        this.routeCallback = new RouteCallback(this);
    }

    /**
     * SpectrumState.publish runs only when glow flips, and before the new values are stored.
     */
    public static void publishState(int i, boolean z, String str) {
        if (((Boolean) VisualizerSettings.latencyEstimateReady.getValue()).booleanValue() != z) {
            SpectrumState.publish();
        }
        VisualizerSettings.delayMs.k(null, Integer.valueOf(i));
        VisualizerSettings.bluetoothHint.k(null, str);
        VisualizerSettings.latencyEstimateReady.k(null, Boolean.valueOf(z));
    }

    /**
     * Publishes delay 0 with glow off, and clears tracking so the next valid route starts fresh.
     */
    public final void showError(String str) {
        if (this.lastRouteKey.length() > 0) {
            resetTracking();
        }
        publishState(0, false, str);
    }

    public final void updateRouteState(MediaRouter router) {
        if (this.routeActive) {
            // Only recomputed while routeActive is set; otherwise the previous value stays.
            this.routeSelected = router.getSelectedRoute(1).getDeviceType() == 3;
        }
    }

    /**
     * Restores the constructor's initial state. The underrun reset below clears the same estimator
     * fields but keeps the route key and device.
     */
    public final void resetTracking() {
        this.lastRouteKey = "";
        this.lastCheckNanos = 0L;
        this.routedDevice = null;
        this.lastUnderrunCount = -1;
        DelayEstimator delayEstimator = this.estimator;
        delayEstimator.lastFramePosition = -1L;
        delayEstimator.lastTimestampNanos = 0L;
        delayEstimator.anchorNanos = 0L;
        delayEstimator.sampleRate = 0;
        delayEstimator.stableCount = 0;
        delayEstimator.resetCount = 0;
        delayEstimator.nextResetNanos = 0L;
        delayEstimator.lastUpdateNanos = 0L;
        delayEstimator.smoothedDelayMs = null;
    }

    /**
     * Both settings must be true. Each failure publishes its own message with delay 0 and glow
     * off.
     */
    public final boolean isReadyForLatency() {
        if (!((Boolean) VisualizerSettings.externalOutputConnected.getValue()).booleanValue()) {
            showError("请先连接蓝牙音频设备");
            return false;
        }
        if (!((Boolean) VisualizerSettings.bluetoothSync.getValue()).booleanValue()) {
            showError("蓝牙延时对齐已关闭");
            return false;
        }
        return true;
    }

    public final void updateLatency(AudioTrack track, long j) {
        AudioTimestamp audioTimestamp = this.timestamp;
        Intrinsics.checkNotNullParameter(track, "track");
        if (!isReadyForLatency()) {
            return;
        }
        Object objRoutedDevice;
        try {
            objRoutedDevice = track.getRoutedDevice();
        } catch (Throwable th) {
            objRoutedDevice = w_2.t(th);
        }
        // A failed lookup yields a v1.h_2 result and is treated like having no device.
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) (objRoutedDevice instanceof v1.h_2 ? null : objRoutedDevice);
        if (audioDeviceInfo == null) {
            showError("当前声音未输出到蓝牙设备");
            return;
        }
        int type = audioDeviceInfo.getType();
        // Bluetooth A2DP/SCO, BLE (API 31+) and BLE broadcast (API 33+) outputs are accepted.
        if (type != 7 && type != 8) {
            if (Build.VERSION.SDK_INT < 31 || (type != 26 && type != 27)) {
                if (Build.VERSION.SDK_INT < 33 || type != 30) {
                    showError("当前声音未输出到蓝牙设备");
                    return;
                }
            }
        }
        // The key combines device id and type. Any change resets the estimator and republishes.
        String str = G.m_2.d("track:", audioDeviceInfo.getId(), ":", audioDeviceInfo.getType());
        if (!Intrinsics.areEqual(this.lastRouteKey, str)) {
            resetTracking();
            this.lastRouteKey = str;
            SpectrumState.publish();
        }
        long jNanoTime = System.nanoTime();
        int sampleRate = track.getSampleRate();
        Object objUnderrunCount;
        try {
            objUnderrunCount = track.getUnderrunCount();
        } catch (Throwable th) {
            objUnderrunCount = w_2.t(th);
        }
        Integer lastCount = this.lastUnderrunCount;
        // If the count cannot be read, the previous count is reused, so no reset is triggered.
        int iIntValue = ((Number) (objUnderrunCount instanceof v1.h_2 ? lastCount : objUnderrunCount)).intValue();
        int i = this.lastUnderrunCount;
        DelayEstimator delayEstimator = this.estimator;
        // A changed underrun count invalidates the estimator's frame-to-time anchor. The first
        // read, with i below 0, is excluded.
        if (i >= 0 && iIntValue != i) {
            delayEstimator.lastFramePosition = -1L;
            delayEstimator.lastTimestampNanos = 0L;
            delayEstimator.anchorNanos = 0L;
            delayEstimator.sampleRate = 0;
            delayEstimator.stableCount = 0;
            delayEstimator.resetCount = 0;
            delayEstimator.nextResetNanos = 0L;
            delayEstimator.lastUpdateNanos = 0L;
            delayEstimator.smoothedDelayMs = null;
        }
        this.lastUnderrunCount = iIntValue;
        // Timestamps are polled only once nextResetNanos has passed. The wait is 250 ms while
        // settling, 10 s once stable, and longer after repeated resets.
        if (jNanoTime >= delayEstimator.nextResetNanos) {
            Object objTimestamp;
            try {
                objTimestamp = track.getTimestamp(audioTimestamp);
            } catch (Throwable th) {
                objTimestamp = w_2.t(th);
            }
            if ((Boolean) (objTimestamp instanceof v1.h_2 ? Boolean.FALSE : objTimestamp)) {
                long j2 = audioTimestamp.framePosition;
                long j3 = audioTimestamp.nanoTime;
                // The reported frame position is 32-bit; extend it against the frames written.
                if (j2 >= 0 && j >= 0) {
                    if (j2 < 4294967296L) {
                        // For example, j = 5,000,000,000 and j2 = 700,000,000 give 4,994,967,296,
                        // which is kept. j2 = 800,000,000 would exceed j and fall back to
                        // 800,000,000.
                        long j4 = ((j / 4294967296L) * 4294967296L) + j2;
                        j2 = (j4 <= j || j4 < 4294967296L) ? j4 : j4 - 4294967296L;
                    }
                } else {
                    // A negative input marks the position invalid so the check below rejects it.
                    j2 = -1;
                }
                // Rejected when the rate is unknown, the position is ahead of frames written, the
                // time is missing, or the timestamp is more than 2 s from now.
                if (sampleRate <= 0 || j2 < 0 || j2 > j || j3 <= 0 || Math.abs(j3 - jNanoTime) > 2000000000) {
                    delayEstimator.reset(jNanoTime);
                } else {
                    timestampUpdate:
                    {
                        long j5 = delayEstimator.lastFramePosition;
                        if (j5 < 0 || delayEstimator.sampleRate != sampleRate) {
                            delayEstimator.stableCount = 0;
                        } else {
                            long j6 = j3 - delayEstimator.lastTimestampNanos;
                            long j7 = j2 - j5;
                            // Frames advanced per second must be within 20% of the sample rate.
                            // For example, 48,000 Hz accepts 38,400 to 57,600.
                            if (j7 <= 0 || j6 <= 0 || Math.abs((((j7 * 1.0E9d) / j6) / sampleRate) - 1.0d) > 0.2d) {
                                delayEstimator.reset(jNanoTime);
                                break timestampUpdate;
                            }
                            delayEstimator.stableCount++;
                        }
                        delayEstimator.lastFramePosition = j2;
                        delayEstimator.lastTimestampNanos = j3;
                        delayEstimator.anchorNanos = jNanoTime;
                        delayEstimator.sampleRate = sampleRate;
                        delayEstimator.resetCount = 0;
                        // Two consecutive consistent polls move polling to the 10 s interval.
                        delayEstimator.nextResetNanos = (delayEstimator.stableCount >= 2 ? 10000000000L : 250000000L) + jNanoTime;
                    }
                }
            } else {
                delayEstimator.reset(jNanoTime);
            }
        }
        Object objHeadPosition;
        try {
            // The head position wraps as an unsigned 32-bit count, hence the mask before widening.
            objHeadPosition = track.getPlaybackHeadPosition() & 4294967295L;
        } catch (Throwable th) {
            objHeadPosition = w_2.t(th);
        }
        Long zero = 0L;
        // A failed read counts as 0, so everything written is treated as still buffered.
        long jLongValue = ((Number) (objHeadPosition instanceof v1.h_2 ? zero : objHeadPosition)).longValue();
        long j8 = j >= 0 ? jLongValue : -1L;
        // Same 32-bit extension against frames written as for the timestamp position.
        if (j8 >= 0 && j >= 0 && jLongValue < 4294967296L) {
            j8 = ((j / 4294967296L) * 4294967296L) + j8;
            if (j8 <= j || j8 < 4294967296L) {
                jLongValue = j8;
            } else {
                jLongValue = j8 - 4294967296L;
            }
        } else {
            jLongValue = j8;
        }
        // Buffered frames are converted to milliseconds, for example 4,800 frames at 48,000 Hz is
        // 100 ms. The device type's latency is then added to form the fallback.
        double dClamp = RangesKt.coerceIn(j - jLongValue, 0L, sampleRate) * 1000.0d;
        double d = sampleRate;
        double dDeviceLatencyMs = (dClamp / d) + AudioManagerHelper.deviceLatencyMs(audioDeviceInfo.getType());
        LatencyEstimate latencyEstimateEstimate = delayEstimator.estimate(j, sampleRate, jNanoTime, dDeviceLatencyMs);
        // The message tells whether the delay came from the playback timestamp or from the
        // fallback.
        if (latencyEstimateEstimate.fromTimestamp) {
            str = "播放时钟自动校准 · 可用偏移微调";
        } else {
            str = "蓝牙延时估算 · 设备未提供稳定播放时钟，可用偏移微调";
        }
        publishState(latencyEstimateEstimate.delayMs, true, str);
    }
}
