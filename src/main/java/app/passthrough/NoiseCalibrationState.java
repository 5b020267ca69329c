/*
 * Pairs a calibration phase with an integer progress as an immutable value, compared, hashed and
 * printed by both fields.
 */
package app.passthrough;

public final class NoiseCalibrationState {
    public final CalibrationPhase phase;
    public final int progress;

    public NoiseCalibrationState() {
        // The default state is phase OFF with progress 0.
        this(CalibrationPhase.OFF, 0);
    }

    public NoiseCalibrationState(CalibrationPhase calibrationPhase, int progress) {
        this.phase = calibrationPhase;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoiseCalibrationState)) {
            return false;
        }
        NoiseCalibrationState noiseCalibrationState = (NoiseCalibrationState) obj;
        // Phases are enum constants, so identity comparison is enough for equality.
        return this.phase == noiseCalibrationState.phase && this.progress == noiseCalibrationState.progress;
    }

    @Override
    public final int hashCode() {
        return (this.phase.hashCode() * 31) + Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "NoiseCalibrationState(phase=" + this.phase + ", progress=" + this.progress + ")";
    }
}
