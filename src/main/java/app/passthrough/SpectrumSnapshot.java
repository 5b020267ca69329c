/*
 * Holds one published frame of band levels and peaks: combined, left and right, plus band count,
 * sample rate, channel count and a version. SpectrumAnalyzer builds these from copied arrays, and
 * SpectrumState builds zero-filled ones. Fields are final, but the arrays inside them can still be
 * written.
 */
package app.passthrough;

import hashing.IntHashing;
import kotlin.jvm.internal.Intrinsics;
import mixing.LongHashing;

import java.util.Arrays;

public final class SpectrumSnapshot {
    public final float[] bands;
    public final int bandCount;
    public final int inputChannels;
    public final float[] leftBands;
    public final float[] leftPeaks;
    public final float[] peaks;
    public final float[] rightBands;
    public final float[] rightPeaks;
    public final int sampleRate;
    public final long version;

    public SpectrumSnapshot(float[] bands, float[] peaks, int bandCount, int sampleRate, long version, float[] leftBands, float[] leftPeaks, float[] rightBands, float[] rightPeaks, int inputChannels) {
        this.bands = bands;
        this.peaks = peaks;
        this.bandCount = bandCount;
        this.sampleRate = sampleRate;
        this.version = version;
        this.leftBands = leftBands;
        this.leftPeaks = leftPeaks;
        this.rightBands = rightBands;
        this.rightPeaks = rightPeaks;
        this.inputChannels = inputChannels;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpectrumSnapshot)) {
            return false;
        }
        SpectrumSnapshot spectrumSnapshot = (SpectrumSnapshot) other;
        // Array fields go through Intrinsics.areEqual, which for arrays falls back to
        // Object.equals, meaning reference identity. Two snapshots with equal contents in separate
        // arrays are therefore not equal.
        if (!Intrinsics.areEqual(this.bands, spectrumSnapshot.bands) || !Intrinsics.areEqual(this.peaks, spectrumSnapshot.peaks) || this.bandCount != spectrumSnapshot.bandCount || this.sampleRate != spectrumSnapshot.sampleRate || this.version != spectrumSnapshot.version || !Intrinsics.areEqual(this.leftBands, spectrumSnapshot.leftBands) || !Intrinsics.areEqual(this.leftPeaks, spectrumSnapshot.leftPeaks) || !Intrinsics.areEqual(this.rightBands, spectrumSnapshot.rightBands) || !Intrinsics.areEqual(this.rightPeaks, spectrumSnapshot.rightPeaks) || this.inputChannels != spectrumSnapshot.inputChannels) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Array fields contribute their content hashes via Arrays.hashCode, folded with factors of
        // 31 in constructor order. Because equal snapshots share the same arrays, they also
        // produce the same hash.
        return Integer.hashCode(this.inputChannels) + ((Arrays.hashCode(this.rightPeaks) + ((Arrays.hashCode(this.rightBands) + ((Arrays.hashCode(this.leftPeaks) + ((Arrays.hashCode(this.leftBands) + LongHashing.mask(IntHashing.nullablePrime(this.sampleRate, IntHashing.nullablePrime(this.bandCount, (Arrays.hashCode(this.peaks) + (Arrays.hashCode(this.bands) * 31)) * 31, 31), 31), 31, this.version)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints every array in full, so for up to 256 bands per array the string can get long.
        return "SpectrumSnapshot(bands=" + Arrays.toString(this.bands) + ", peaks=" + Arrays.toString(this.peaks) + ", count=" + this.bandCount + ", sampleRate=" + this.sampleRate + ", version=" + this.version + ", leftBands=" + Arrays.toString(this.leftBands) + ", leftPeaks=" + Arrays.toString(this.leftPeaks) + ", rightBands=" + Arrays.toString(this.rightBands) + ", rightPeaks=" + Arrays.toString(this.rightPeaks) + ", inputChannels=" + this.inputChannels + ")";
    }
}
