/*
 * Lists the phases a NoiseCalibrationState can hold; its no-argument constructor starts at OFF.
 */
package app.passthrough;

public enum CalibrationPhase {
    OFF,
    CAPTURING,
    APPLIED
}
