package app.passthrough;

/**
 * One stage of a decimation chain with a power-of-two ring buffer of its output. A stage built
 * with a previous stage links itself as that stage's next.
 */
public final class DecimationStage {
    public final int bufferLen;
    public final float[] buffer;
    public final int capacity;
    public final double fraction;
    public final SincFilterKernel kernel;
    public final int mask;
    public DecimationStage next;
    public final DecimationStage previous;
    public long position;
    public final double threshold;
    public final double totalDelay;

    public DecimationStage(int i, int i2, int i3, DecimationStage delayLine) {
        this.capacity = i;
        this.previous = delayLine;
        double d = (double) i2;
        double d2 = (double) i;
        this.fraction = d / d2;
        // A kernel is only needed when this stage decimates further than the previous one.
        this.kernel = i > (delayLine != null ? delayLine.capacity : 1) ? new SincFilterKernel(i / (delayLine != null ? delayLine.capacity : 1)) : null;
        double d3 = delayLine != null ? delayLine.totalDelay : 0.0d;
        SincFilterKernel sincFilterKernel = this.kernel;
        // Adds this kernel's centre, scaled by the previous capacity, to the delay accumulated
        // upstream.
        this.totalDelay = ((sincFilterKernel != null ? sincFilterKernel.center : 0.0d) * ((double) (delayLine != null ? delayLine.capacity : 1))) + d3;
        // Capacity 1 uses half the fraction, and other stages use 0.3 of it.
        this.threshold = ((double) i) == 1.0d ? this.fraction / 2.0d : 0.3d * this.fraction;
        // Rounds fraction*1.75 + i3 up to a power of two so mask can wrap indices. Example:
        // fraction 100 and i3 20 give 194, rounded up to 256.
        this.bufferLen = Integer.highestOneBit((((int) (this.fraction * 1.75d)) + i3) - 1) << 1;
        this.buffer = new float[this.bufferLen];
        this.mask = this.bufferLen - 1;
        if (delayLine != null) {
            delayLine.next = this;
        }
    }

    public final void push(float f) {
        SincFilterKernel sincFilterKernel = this.kernel;
        if (sincFilterKernel != null) {
            int writeIndex = sincFilterKernel.writeIndex;
            float[] history = sincFilterKernel.coefficients;
            history[writeIndex] = f;
            int kernelLength = sincFilterKernel.kernelLength;
            int i = (writeIndex + 1) % kernelLength;
            sincFilterKernel.writeIndex = i;
            // Only every sincScale-th input produces a filtered output sample.
            if (++sincFilterKernel.readIndex < sincFilterKernel.sincScale) {
                return;
            }
            sincFilterKernel.readIndex = 0;
            float[] window = sincFilterKernel.window;
            float sum = 0.0f;
            // Walks the history backwards from the newest sample, pairing it with tap 0.
            for (float tap : window) {
                if (--i < 0) {
                    i = kernelLength - 1;
                }
                sum += history[i] * tap;
            }
            sincFilterKernel.scale = sum;
            f = sincFilterKernel.scale;
        }
        long j = this.position;
        int index = (int) (this.mask & j);
        this.buffer[index] = f;
        this.position = j + 1L;
        // The next stage receives only the samples this stage emits, so its input rate is already
        // reduced.
        DecimationStage delayLine = this.next;
        if (delayLine != null) {
            delayLine.push(f);
        }
    }

    /**
     * Squared magnitude of this stage's kernel at d, multiplied by every upstream stage's
     * response. A stage without a kernel contributes 1.
     */
    public final double response(double d) {
        double d2;
        SincFilterKernel sincFilterKernel = this.kernel;
        if (sincFilterKernel == null) {
            d2 = 1.0d;
        } else {
            double sincScale = d / (this.fraction * ((double) sincFilterKernel.sincScale));
            double d4 = 0.0d;
            for (int i2 = 0; i2 < sincFilterKernel.kernelLength; i2++) {
                // 6.283185307179586 is 2π.
                d4 += ((double) sincFilterKernel.window[i2]) * Math.cos(((double) (i2 - sincFilterKernel.center)) * (sincScale * 6.283185307179586d));
            }
            d2 = d4 * d4;
        }
        DecimationStage delayLine = this.previous;
        return d2 * (delayLine != null ? delayLine.response(d) : 1.0d);
    }
}
