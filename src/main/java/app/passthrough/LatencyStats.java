/*
 * Fixed-size arrays for samples, weights and scratch values, plus a count, a last value and a
 * CalibrationPhase mode that starts as OFF. reset zeroes all three arrays and both scalars and
 * returns the mode to OFF. A size of zero passes allocation and then throws
 * IllegalArgumentException, while a negative size already fails when the arrays are allocated.
 */
package app.passthrough;

import java.util.Arrays;

public final class LatencyStats {
    public int count;
    public double lastValue;
    public CalibrationPhase mode;
    public final double[] samples;
    public final double[] scratch;
    public final int size;
    public final double[] weights;

    public LatencyStats(int size) {
        this.size = size;
        this.samples = new double[size];
        this.weights = new double[size];
        this.scratch = new double[size];
        this.mode = CalibrationPhase.OFF;
        if (size <= 0 || Double.isInfinite(3.0d) || Double.isNaN(3.0d)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final void reset() {
        double[] dArr = this.samples;
        Arrays.fill(dArr, 0, dArr.length, 0.0d);
        double[] dArr2 = this.weights;
        Arrays.fill(dArr2, 0, dArr2.length, 0.0d);
        double[] dArr3 = this.scratch;
        Arrays.fill(dArr3, 0, dArr3.length, 0.0d);
        this.lastValue = 0.0d;
        this.count = 0;
        this.mode = CalibrationPhase.OFF;
    }
}
