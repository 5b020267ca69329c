/*
 * Estimates how long audio written to an AudioTrack takes to reach a Bluetooth output, and
 * publishes a delay, a ready flag and a status note through VisualizerSettings. Each updateLatency
 * call checks the two settings and the track's routed device, then resets all tracking when the
 * device id or type changes. It then feeds underrun counts and polled playback timestamps into the
 * shared DelayEstimator and asks it for a smoothed estimate, passing a fallback built from the
 * playback head position. routeSelected is written only by updateRouteState, which AudioRouteTask
 * and RouteCallback call, and only while routeActive is set.
 */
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
 * Estimates output delay for an AudioTrack and publishes it through VisualizerSettings.
 * updateLatency takes the count of frames written so far.
 */
public final class AudioLatencyTracker {
    public static final AudioAttributes PLAYBACK_ATTRIBUTES = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
    public final AudioManager audioManager;
    public final Context context;
    public final DelayEstimator estimator;
    public final Handler handler;
    public long lastCheckNanos;
    /**
     * A value of -1 means no underrun count has been read yet, so the next reading is stored
     * without resetting the estimator.
     */
    public int lastUnderrunCount;
    public AudioDeviceInfo routedDevice;
    public volatile boolean routeActive;
    public final RouteCallback routeCallback;
    public MediaRouter router;
    public volatile boolean routeSelected;
    public final AudioTimestamp timestamp;
    /**
     * An empty key means no device is being tracked; showError resets tracking only when this is
     * non-empty.
     */
    public String lastRouteKey = "";

    public AudioLatencyTracker(Context context) {
        this.context = context.getApplicationContext();
        this.audioManager = this.context.getSystemService(AudioManager.class);
        this.handler = new Handler(Looper.getMainLooper());
        this.timestamp = new AudioTimestamp();
        DelayEstimator delayEstimator = new DelayEstimator();
        // A negative frame position marks "no anchor", so estimate uses the fallback until two
        // consistent timestamp polls have raised stableCount to 1.
        delayEstimator.lastFramePosition = -1L;
        this.estimator = delayEstimator;
        this.lastUnderrunCount = -1;
        this.routeCallback = new RouteCallback(this);
    }

    /**
     * SpectrumState.publish runs only when the ready flag flips, and before the new values are
     * stored.
     */
    public static void publishState(int delayMs, boolean ready, String note) {
        if (((Boolean) VisualizerSettings.latencyEstimateReady.getValue()).booleanValue() != ready) {
            SpectrumState.publish();
        }
        VisualizerSettings.delayMs.setValue(Integer.valueOf(delayMs));
        VisualizerSettings.bluetoothHint.setValue(note);
        VisualizerSettings.latencyEstimateReady.setValue(Boolean.valueOf(ready));
    }

    /**
     * Publishes delay 0 with the ready flag off, and clears tracking so the next valid route starts
     * fresh.
     */
    public final void showError(String message) {
        // Because resetTracking clears the key, repeated errors reset only once until a Bluetooth
        // route is tracked again.
        if (this.lastRouteKey.length() > 0) {
            resetTracking();
        }
        publishState(0, false, message);
    }

    /**
     * Sets routeSelected to true only when the selected live-audio route has the Bluetooth device
     * type; while routeActive is false the old value is kept.
     */
    public final void updateRouteState(MediaRouter router) {
        if (this.routeActive) {
            this.routeSelected = router.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO).getDeviceType() == MediaRouter.RouteInfo.DEVICE_TYPE_BLUETOOTH;
        }
    }

    /**
     * Returns the tracker and estimator to their constructed state; a null smoothedDelayMs makes
     * the next estimate unsmoothed.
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
        delayEstimator.nextPollNanos = 0L;
        delayEstimator.lastUpdateNanos = 0L;
        delayEstimator.smoothedDelayMs = null;
    }

    /**
     * Both settings must be true. Each failure publishes its own message with delay 0 and the
     * ready flag off.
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

    /**
     * Called with the total frames written so far; every exit either publishes an error with the
     * ready flag off or publishes a fresh estimate with it on.
     */
    public final void updateLatency(AudioTrack track, long framesWritten) {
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
        // If getRoutedDevice throws, its result comes from w_2.t, and a v1.h_2 result is treated
        // like a null device, giving the not-Bluetooth message.
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) (objRoutedDevice instanceof v1.h_2 ? null : objRoutedDevice);
        if (audioDeviceInfo == null) {
            showError("当前声音未输出到蓝牙设备");
            return;
        }
        int type = audioDeviceInfo.getType();
        // Bluetooth A2DP/SCO, BLE (API 31+) and BLE broadcast (API 33+) outputs are accepted.
        if (type != AudioDeviceInfo.TYPE_BLUETOOTH_SCO && type != AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (type != AudioDeviceInfo.TYPE_BLE_HEADSET && type != AudioDeviceInfo.TYPE_BLE_SPEAKER)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || type != AudioDeviceInfo.TYPE_BLE_BROADCAST) {
                    showError("当前声音未输出到蓝牙设备");
                    return;
                }
            }
        }
        // The key is built from the device id and type, so switching to another device, or to the
        // same id with another type, counts as a new route.
        String str = G.m_2.d("track:", audioDeviceInfo.getId(), ":", audioDeviceInfo.getType());
        // Resetting here keeps a timestamp anchor or smoothed value from one device from carrying
        // over to the next.
        if (!Intrinsics.areEqual(this.lastRouteKey, str)) {
            resetTracking();
            this.lastRouteKey = str;
            SpectrumState.publish();
        }
        long now = System.nanoTime();
        int sampleRate = track.getSampleRate();
        Object objUnderrunCount;
        try {
            objUnderrunCount = track.getUnderrunCount();
        } catch (Throwable th) {
            objUnderrunCount = w_2.t(th);
        }
        Integer lastCount = this.lastUnderrunCount;
        // When the underrun query fails, the last stored count is used instead, so a failed read
        // never triggers the reset below; before any success this stays -1.
        int underruns = ((Number) (objUnderrunCount instanceof v1.h_2 ? lastCount : objUnderrunCount)).intValue();
        int previousCount = this.lastUnderrunCount;
        DelayEstimator delayEstimator = this.estimator;
        // A changed underrun count invalidates the estimator's frame-to-time anchor. The first
        // read, with previousCount below 0, is excluded.
        if (previousCount >= 0 && underruns != previousCount) {
            delayEstimator.lastFramePosition = -1L;
            delayEstimator.lastTimestampNanos = 0L;
            delayEstimator.anchorNanos = 0L;
            delayEstimator.sampleRate = 0;
            delayEstimator.stableCount = 0;
            delayEstimator.resetCount = 0;
            delayEstimator.nextPollNanos = 0L;
            delayEstimator.lastUpdateNanos = 0L;
            delayEstimator.smoothedDelayMs = null;
        }
        this.lastUnderrunCount = underruns;
        // Timestamps are polled only once nextPollNanos has passed. The wait is 250 ms while
        // settling, 10 s once stable, and longer after repeated resets.
        if (now >= delayEstimator.nextPollNanos) {
            Object objTimestamp;
            try {
                objTimestamp = track.getTimestamp(audioTimestamp);
            } catch (Throwable th) {
                objTimestamp = w_2.t(th);
            }
            // A false return or a failure counts as a rejected poll and goes through
            // DelayEstimator.reset, which backs off the next poll.
            if ((Boolean) (objTimestamp instanceof v1.h_2 ? Boolean.FALSE : objTimestamp)) {
                long framePosition = audioTimestamp.framePosition;
                long timestampNanos = audioTimestamp.nanoTime;
                // The reported frame position is 32-bit; extend it against the frames written.
                if (framePosition >= 0 && framesWritten >= 0) {
                    if (framePosition < 4294967296L) {
                        // For example, framesWritten = 5,000,000,000 and framePosition =
                        // 700,000,000 give 4,994,967,296, which is kept. framePosition =
                        // 800,000,000 would exceed framesWritten and fall back to 800,000,000.
                        long extended = ((framesWritten / 4294967296L) * 4294967296L) + framePosition;
                        framePosition = (extended <= framesWritten || extended < 4294967296L) ? extended : extended - 4294967296L;
                    }
                } else {
                    // Negative positions become -1 so the validity check below rejects them.
                    framePosition = -1;
                }
                // Rejects a position beyond what was written, a missing clock value, or a
                // timestamp more than 2 s away from now.
                if (sampleRate <= 0 || framePosition < 0 || framePosition > framesWritten || timestampNanos <= 0 || Math.abs(timestampNanos - now) > 2000000000) {
                    delayEstimator.reset(now);
                } else {
                    timestampUpdate:
                    {
                        long lastPos = delayEstimator.lastFramePosition;
                        // On the first anchor, or after a sample-rate change, there is nothing to
                        // compare against, so the anchor is stored with stableCount 0.
                        if (lastPos < 0 || delayEstimator.sampleRate != sampleRate) {
                            delayEstimator.stableCount = 0;
                        } else {
                            long dt = timestampNanos - delayEstimator.lastTimestampNanos;
                            long dFrames = framePosition - lastPos;
                            // The measured frame rate must be within 20% of sampleRate. At 48000
                            // Hz with dt 250 ms, 12000 frames gives a ratio of 1.0 and is kept;
                            // 9000 frames gives 0.75, which is 0.25 off, so the estimator resets.
                            if (dFrames <= 0 || dt <= 0 || Math.abs((((dFrames * 1.0E9d) / dt) / sampleRate) - 1.0d) > 0.2d) {
                                delayEstimator.reset(now);
                                break timestampUpdate;
                            }
                            delayEstimator.stableCount++;
                        }
                        delayEstimator.lastFramePosition = framePosition;
                        delayEstimator.lastTimestampNanos = timestampNanos;
                        delayEstimator.anchorNanos = now;
                        delayEstimator.sampleRate = sampleRate;
                        delayEstimator.resetCount = 0;
                        // stableCount reaches 2 only after three consistent polls, so the 10 s
                        // interval starts from the third accepted timestamp.
                        delayEstimator.nextPollNanos = (delayEstimator.stableCount >= 2 ? 10000000000L : 250000000L) + now;
                    }
                }
            } else {
                delayEstimator.reset(now);
            }
        }
        Object objHeadPosition;
        try {
            // The head position is an unsigned 32-bit counter held in an int, so it is masked to a
            // non-negative long.
            objHeadPosition = track.getPlaybackHeadPosition() & 4294967295L;
        } catch (Throwable th) {
            objHeadPosition = w_2.t(th);
        }
        Long zero = 0L;
        // If the head position cannot be read it counts as 0 frames played, which makes the
        // pending backlog as large as the clamp below allows.
        long played = ((Number) (objHeadPosition instanceof v1.h_2 ? zero : objHeadPosition)).longValue();
        long headPosition = framesWritten >= 0 ? played : -1L;
        // Extends the 32-bit head position against framesWritten in the same way as the
        // timestamp's frame position; a negative framesWritten leaves played at -1.
        if (headPosition >= 0 && framesWritten >= 0 && played < 4294967296L) {
            headPosition = ((framesWritten / 4294967296L) * 4294967296L) + headPosition;
            if (headPosition <= framesWritten || headPosition < 4294967296L) {
                played = headPosition;
            } else {
                played = headPosition - 4294967296L;
            }
        } else {
            played = headPosition;
        }
        // Frames still queued are clamped to at most one second of audio and converted to ms. At
        // 48000 Hz, 100000 written and 90400 played leave 9600 frames, which is 200 ms, before the
        // device-type latency is added.
        double dClamp = RangesKt.coerceIn(framesWritten - played, 0L, sampleRate) * 1000.0d;
        double fallbackMs = (dClamp / sampleRate) + AudioManagerHelper.deviceLatencyMs(audioDeviceInfo.getType());
        LatencyEstimate estimate = delayEstimator.estimate(framesWritten, sampleRate, now, fallbackMs);
        // The note tells the user whether the estimate came from the track's playback clock or
        // from the fallback.
        if (estimate.fromTimestamp) {
            str = "播放时钟自动校准 · 可用偏移微调";
        } else {
            str = "蓝牙延时估算 · 设备未提供稳定播放时钟，可用偏移微调";
        }
        publishState(estimate.delayMs, true, str);
    }
}
