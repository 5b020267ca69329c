package app.passthrough;

public final class SincFilterKernel {
    public final float[] coefficients;
    public final double center;
    public final int kernelLength;
    public int readIndex;
    public float scale;
    public final int sincScale;
    public final float[] window;
    public int writeIndex;

    public SincFilterKernel(int i) {
        this.sincScale = i;
        // 14 taps per unit of sincScale plus one, so the length is odd with a center tap. For
        // example, 4 gives 57 taps centered on 28.
        int i2 = (i * 14) + 1;
        this.kernelLength = i2;
        this.coefficients = new float[i2];
        this.window = new float[i2];
        this.center = (i * 14) / 2.0d;
        // The cutoff, in cycles per sample, is 0.3 divided by sincScale.
        double d = 0.3d / i;
        double sum = 0.0d;
        // Blackman-windowed sinc low-pass, normalized to unit gain below.
        for (int i3 = 0; i3 < this.kernelLength; i3++) {
            double d2 = i3;
            double d3 = d2 - this.center;
            // The center tap uses the limit value 2·d instead of dividing by zero.
            double dSin = d3 == 0.0d ? 2 * d : Math.sin(6.283185307179586d * d * d3) / (3.141592653589793d * d3);
            double dCos = 0.42d - (Math.cos((6.283185307179586d * d2) / ((double) (this.kernelLength - 1))) * 0.5d);
            float[] fArr = this.window;
            float fCos = (float) (dSin * (dCos + (Math.cos((d2 * 12.566370614359172d) / ((double) (this.kernelLength - 1))) * 0.08d)));
            fArr[i3] = fCos;
            sum += (double) fCos;
        }
        float[] fArr2 = this.window;
        int length = fArr2.length;
        for (int i4 = 0; i4 < length; i4++) {
            float[] fArr3 = this.window;
            fArr3[i4] = (float) (((double) fArr3[i4]) / sum);
        }
    }
}
