/*
 * Immutable result of DelayEstimator.estimate: a delay in whole milliseconds, from 0 to 1500, and
 * whether it came from the playback timestamp rather than the fallback. Equality, hashing and
 * toString all use both fields.
 */
package app.passthrough;

public final class LatencyEstimate {
    public final int delayMs;
    public final boolean fromTimestamp;

    public LatencyEstimate(int delayMs, boolean fromTimestamp) {
        this.delayMs = delayMs;
        this.fromTimestamp = fromTimestamp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatencyEstimate)) {
            return false;
        }
        LatencyEstimate latencyEstimate = (LatencyEstimate) obj;
        return this.delayMs == latencyEstimate.delayMs && this.fromTimestamp == latencyEstimate.fromTimestamp;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.fromTimestamp) + (Integer.hashCode(this.delayMs) * 31);
    }

    public final String toString() {
        return "Estimate(delayMs=" + this.delayMs + ", fromTimestamp=" + this.fromTimestamp + ")";
    }
}
