package app.passthrough;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * lastFramePosition -1 means no timestamp anchor. The tracker clears all fields together on route
 * or underrun changes.
 */
public final class DelayEstimator {
    public long lastFramePosition;
    public long lastTimestampNanos;
    public long anchorNanos;
    public int sampleRate;
    public int stableCount;
    public int resetCount;
    public long nextResetNanos;
    public long lastUpdateNanos;
    public Double smoothedDelayMs;

    public final LatencyEstimate estimate(long j, int i, long j2, double d) {
        boolean z = true;
        // The timestamp is used only while stable and anchored less than 12 s ago.
        if (this.stableCount >= 1 && this.lastFramePosition >= 0 && this.sampleRate == i) {
            long j3 = j2 - this.anchorNanos;
            if (0 > j3 || j3 >= 12000000001L) {
                z = false;
            }
        } else {
            z = false;
        }
        double estimatedDelayMs;
        if (z) {
            // Projects the anchored frame forward to now. For example, 9,600 frames at 48,000 Hz
            // is 200 ms, and a timestamp 50 ms old gives 150 ms.
            double d2 = (this.lastTimestampNanos - j2) / 1000000d;
            estimatedDelayMs = (j - this.lastFramePosition) * 1000.0d / i + d2;
        } else {
            estimatedDelayMs = 0.0d;
        }
        // Results outside -100 to 2500 ms fall back to d and clear the fromTimestamp flag.
        if (!(-100.0d <= estimatedDelayMs) || !(estimatedDelayMs <= 2500.0d)) {
            z = false;
        }
        double dClamp = RangesKt.coerceIn(z ? estimatedDelayMs : d, 0.0d, 1500.0d);
        Double d3 = this.smoothedDelayMs;
        // Exponential smoothing with a one-second time constant.
        double smoothing = 1.0d - Math.exp(-RangesKt.coerceIn(j2 - this.lastUpdateNanos, 0L, 1000000000L) / 1000000000.0d);
        // The first value is stored unsmoothed.
        if (d3 != null) {
            dClamp = ((dClamp - d3.doubleValue()) * smoothing) + d3.doubleValue();
        }
        this.smoothedDelayMs = Double.valueOf(dClamp);
        this.lastUpdateNanos = j2;
        return new LatencyEstimate(RangesKt.coerceIn(MathKt.roundToInt(dClamp), 0, 1500), z);
    }

    public final void reset(long j) {
        this.lastFramePosition = -1L;
        this.stableCount = 0;
        int i = this.resetCount + 1;
        this.resetCount = i;
        // After 8 consecutive resets the retry wait grows from 0.5 s to 5 s. A good poll sets
        // resetCount back to zero.
        this.nextResetNanos = j + (i >= 8 ? 5000000000L : 500000000L);
    }
}
