/*
 * Builds the fixed per-frame data for analysing one DecimationStage: an asymmetric window and its
 * derivative, the window's energy, the window's group delay in input samples, and an
 * inverse-response gain for each bin below halfSize. All of it is computed once in the constructor
 * from stream.fraction, stream.decimation, stream.totalDelay and stream.response. binFrequency
 * then turns a bin index, plus a fractional offset read from spectrumIm, into a frequency in the
 * same units as binWidth.
 */
package app.passthrough;


/**
 * Windows one frame of frameSize samples from a DecimationStage for an FFT, with per-bin corrections for
 * the stream's response.
 */
public final class BandFilter {
    public final LatencyStats bandSmoother;
    public final float[] binCorrections;
    public final DecimationStage stream;
    public final Fft transform;
    public final float[] inputBuffer;
    public final float[] outputBuffer;
    public final float[] window;
    public final float[] windowDerivative;
    public final float[] spectrumRe;
    public final float[] spectrumIm;
    public final double windowEnergy;
    public final double groupDelay;
    public final int frameSize;
    public final int halfSize;
    /**
     * Spacing between adjacent bins: stream.fraction divided by frameSize.
     */
    public final double binWidth;
    public boolean primed;

    public BandFilter(DecimationStage stream, int size) {
        this.stream = stream;
        this.frameSize = size;
        this.halfSize = size / 2;
        this.binWidth = stream.fraction / size;
        this.bandSmoother = new LatencyStats(this.halfSize);
        this.spectrumRe = new float[this.halfSize];
        this.spectrumIm = new float[this.halfSize];
        this.window = new float[size];
        this.windowDerivative = new float[size];
        this.binCorrections = new float[this.halfSize];
        this.transform = new Fft(size);
        this.inputBuffer = new float[size];
        this.outputBuffer = new float[size];
        // asymmetric window: long sin^2 rise followed by a short cos^2 fall
        int riseLength = size - size / 4;
        int fallLength = size - riseLength;
        double energy = 0.0d;
        double weightedSum = 0.0d;
        double sum = 0.0d;
        for (int index = 0; index < size; index++) {
            if (index < riseLength) {
                double length = riseLength;
                // The half-sample offset samples each segment at the centre of each index. This
                // keeps the window's first and last values away from exact zero and one.
                double phase = ((index + 0.5d) * 1.5707963267948966d) / length;
                double sin = Math.sin(phase);
                this.window[index] = (float) (Math.sin(phase) * sin);
                // The rise and fall use the same expression with opposite sign, so the derivative
                // is positive while the window rises and negative while it falls.
                this.windowDerivative[index] = (float) ((Math.sin(2 * phase) * this.frameSize) / (length * 4.0d));
            } else {
                double length = fallLength;
                double phase = (((index - riseLength) + 0.5d) * 1.5707963267948966d) / length;
                this.window[index] = (float) (Math.cos(phase) * Math.cos(phase));
                this.windowDerivative[index] = (float) (((-Math.sin(2 * phase)) * this.frameSize) / (length * 4.0d));
            }
            double value = this.window[index];
            sum += value;
            // Each weight is the sample's distance from the last sample of the frame. weightedSum
            // / sum is therefore the window's centroid, counted back from the newest sample.
            weightedSum += value * (this.frameSize - 1 - index);
            energy = value * value + energy;
        }
        this.windowEnergy = energy;
        // The centroid is in decimated samples. Multiplying by decimation and adding the stream's
        // own totalDelay expresses the whole delay in input samples.
        this.groupDelay = ((weightedSum / sum) * this.stream.decimation) + this.stream.totalDelay;
        for (int bin = 0; bin < this.halfSize; bin++) {
            double response = this.stream.response(bin * this.binWidth);
            // Only responses above 0.0625 are inverted, so no correction exceeds 16. A bin with a
            // weaker response gets 0 instead of a large gain.
            this.binCorrections[bin] = response > 0.0625d ? (float) (1.0d / response) : 0.0f;
        }
    }

    /**
     * For bins 1 through halfSize - 1, spectrumIm[index] is added as a fractional bin offset. For
     * example, index 10 with 0.25 stored gives 10.25 * binWidth. Bin 0 and any index outside that
     * range use the bare index.
     */
    public final double binFrequency(int index) {
        double position;
        if (1 <= index && index < this.halfSize) {
            position = index + this.spectrumIm[index];
        } else {
            position = index;
        }
        return position * this.binWidth;
    }
}
