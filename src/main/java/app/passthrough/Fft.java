package app.passthrough;

/**
 * Tables for an in-place radix-2 forward FFT of size points (a power of two): the bit-reversal
 * permutation, and the twiddle factors cos(2πk/size) and -sin(2πk/size) for k below size / 2.
 * SpectrumProcessor.updateSpectrum runs the butterflies over them.
 */
public final class Fft {
    public final int size;
    public final int[] bitReverse;
    public final float[] cosTable;
    public final float[] sinTable;

    public Fft(int size) {
        if (size < 2 || Integer.bitCount(size) != 1) {
            throw new IllegalArgumentException("FFT size must be a power of two: " + size);
        }
        this.size = size;
        this.bitReverse = new int[size];
        int bits = Integer.numberOfTrailingZeros(size);
        for (int index = 0; index < size; index++) {
            this.bitReverse[index] = Integer.reverse(index) >>> (32 - bits);
        }
        this.cosTable = new float[size / 2];
        this.sinTable = new float[size / 2];
        for (int k = 0; k < size / 2; k++) {
            double angle = 2.0d * Math.PI * k / size;
            this.cosTable[k] = (float) Math.cos(angle);
            this.sinTable[k] = (float) -Math.sin(angle);
        }
    }
}
