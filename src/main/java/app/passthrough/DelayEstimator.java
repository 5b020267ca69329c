/*
 * Holds the timestamp anchor and smoothing state, which AudioLatencyTracker writes in place after
 * each accepted poll and clears on route or underrun changes. Each rejected poll goes through
 * reset. estimate reads this state to choose between the anchor-based delay and the caller's
 * fallback, then smooths and clamps the result.
 */
package app.passthrough;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class DelayEstimator {
    public long lastFramePosition;
    public long lastTimestampNanos;
    public long anchorNanos;
    public int sampleRate;
    public int stableCount;
    public int resetCount;
    public long nextPollNanos;
    public long lastUpdateNanos;
    public Double smoothedDelayMs;

    /**
     * The anchor path needs stableCount of at least 1, a stored position, the same sample rate,
     * and an anchor age from 0 to 12 s.
     */
    public final LatencyEstimate estimate(long framesWritten, int sampleRate, long nowNanos, double fallbackDelayMs) {
        boolean fromTimestamp = true;
        // The timestamp is used only while stable and anchored less than 12 s ago.
        if (this.stableCount >= 1 && this.lastFramePosition >= 0 && this.sampleRate == sampleRate) {
            long anchorAge = nowNanos - this.anchorNanos;
            if (0 > anchorAge || anchorAge >= 12000000001L) {
                fromTimestamp = false;
            }
        } else {
            fromTimestamp = false;
        }
        double estimatedDelayMs;
        if (fromTimestamp) {
            double timestampAgeMs = (this.lastTimestampNanos - nowNanos) / 1000000d;
            // The delay is the frames written since the anchor frame, in ms, minus the time since
            // that frame was timestamped. At 48000 Hz, 9600 frames gives 200 ms; with the
            // timestamp taken 50 ms ago, the result is 150 ms.
            estimatedDelayMs = (framesWritten - this.lastFramePosition) * 1000.0d / sampleRate + timestampAgeMs;
        } else {
            estimatedDelayMs = 0.0d;
        }
        // Results outside -100 to 2500 ms fall back to fallbackDelayMs and clear the fromTimestamp
        // flag.
        if (!(-100.0d <= estimatedDelayMs) || !(estimatedDelayMs <= 2500.0d)) {
            fromTimestamp = false;
        }
        double delayMs = RangesKt.coerceIn(fromTimestamp ? estimatedDelayMs : fallbackDelayMs, 0.0d, 1500.0d);
        Double previous = this.smoothedDelayMs;
        // Exponential smoothing with a one-second time constant.
        double smoothing = 1.0d - Math.exp(-RangesKt.coerceIn(nowNanos - this.lastUpdateNanos, 0L, 1000000000L) / 1000000000.0d);
        if (previous != null) {
            delayMs = ((delayMs - previous.doubleValue()) * smoothing) + previous.doubleValue();
        }
        this.smoothedDelayMs = Double.valueOf(delayMs);
        this.lastUpdateNanos = nowNanos;
        return new LatencyEstimate(RangesKt.coerceIn(MathKt.roundToInt(delayMs), 0, 1500), fromTimestamp);
    }

    /**
     * resetCount counts consecutive rejections because the tracker clears it on each accepted
     * poll; the eighth in a row raises the backoff from 0.5 s to 5 s.
     */
    public final void reset(long nowNanos) {
        this.lastFramePosition = -1L;
        this.stableCount = 0;
        int resets = this.resetCount + 1;
        this.resetCount = resets;
        this.nextPollNanos = nowNanos + (resets >= 8 ? 5000000000L : 500000000L);
    }
}
