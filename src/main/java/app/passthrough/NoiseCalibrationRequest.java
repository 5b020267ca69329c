/*
 * Holds a calibration request as an immutable sequence number plus capture flag, with equality,
 * hash and text built from both fields. The capture loop compares sequence with the analyzer's
 * snapshotVersion to decide when to reconfigure it.
 */
package app.passthrough;

public final class NoiseCalibrationRequest {
    public final long sequence;
    public final boolean capture;

    public NoiseCalibrationRequest(long sequence, boolean capture) {
        this.sequence = sequence;
        this.capture = capture;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoiseCalibrationRequest)) {
            return false;
        }
        NoiseCalibrationRequest noiseCalibrationRequest = (NoiseCalibrationRequest) obj;
        return this.sequence == noiseCalibrationRequest.sequence && this.capture == noiseCalibrationRequest.capture;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * hash(sequence) + hash(capture), so requests that are equal on both fields
        // hash alike.
        return (Long.hashCode(this.sequence) * 31) + Boolean.hashCode(this.capture);
    }

    @Override
    public final String toString() {
        return "NoiseCalibrationRequest(sequence=" + this.sequence + ", capture=" + this.capture + ")";
    }
}
