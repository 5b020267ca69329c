package app.passthrough;

public final class SincFilterKernel {
    public final float[] history;
    public final double center;
    public final int kernelLength;
    public int inputCount;
    public float output;
    public final int decimation;
    public final float[] taps;
    public int writeIndex;

    public SincFilterKernel(int decimation) {
        this.decimation = decimation;
        // 14 taps per unit of decimation plus one, so the length is odd with a center tap. For
        // example, 4 gives 57 taps centered on 28.
        int tapCount = (decimation * 14) + 1;
        this.kernelLength = tapCount;
        this.history = new float[tapCount];
        this.taps = new float[tapCount];
        this.center = (decimation * 14) / 2.0d;
        // The cutoff, in cycles per sample, is 0.3 divided by decimation.
        double cutoff = 0.3d / decimation;
        double sum = 0.0d;
        // Blackman-windowed sinc low-pass, normalized to unit gain below.
        for (int tap = 0; tap < this.kernelLength; tap++) {
            double position = tap;
            double offset = position - this.center;
            // The center tap uses the limit value 2·cutoff instead of dividing by zero.
            double sinc = offset == 0.0d ? 2 * cutoff : Math.sin(6.283185307179586d * cutoff * offset) / (3.141592653589793d * offset);
            double blackman = 0.42d - (Math.cos((6.283185307179586d * position) / ((double) (this.kernelLength - 1))) * 0.5d);
            float weight = (float) (sinc * (blackman + (Math.cos((position * 12.566370614359172d) / ((double) (this.kernelLength - 1))) * 0.08d)));
            this.taps[tap] = weight;
            sum += (double) weight;
        }
        int length = this.taps.length;
        for (int index = 0; index < length; index++) {
            float[] taps = this.taps;
            taps[index] = (float) (((double) taps[index]) / sum);
        }
    }
}
