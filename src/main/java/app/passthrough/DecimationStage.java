package app.passthrough;

/**
 * One stage of a decimation chain with a power-of-two ring buffer of its output. A stage built
 * with a previous stage links itself as that stage's next.
 */
public final class DecimationStage {
    public final int bufferLen;
    public final float[] buffer;
    public final int decimation;
    public final double fraction;
    public final SincFilterKernel kernel;
    public final int mask;
    public DecimationStage next;
    public final DecimationStage previous;
    public long position;
    public final double threshold;
    public final double totalDelay;

    public DecimationStage(int decimation, int sampleRate, int frameSize, DecimationStage previous) {
        this.decimation = decimation;
        this.previous = previous;
        this.fraction = (double) sampleRate / (double) decimation;
        // A kernel is only needed when this stage decimates further than the previous one.
        this.kernel = decimation > (previous != null ? previous.decimation : 1) ? new SincFilterKernel(decimation / (previous != null ? previous.decimation : 1)) : null;
        double upstreamDelay = previous != null ? previous.totalDelay : 0.0d;
        SincFilterKernel sincFilterKernel = this.kernel;
        // Adds this kernel's centre, scaled by the previous decimation, to the delay accumulated
        // upstream.
        this.totalDelay = ((sincFilterKernel != null ? sincFilterKernel.center : 0.0d) * ((double) (previous != null ? previous.decimation : 1))) + upstreamDelay;
        // Decimation 1 uses half the fraction, and other stages use 0.3 of it.
        this.threshold = ((double) decimation) == 1.0d ? this.fraction / 2.0d : 0.3d * this.fraction;
        // Rounds fraction*1.75 + frameSize up to a power of two so mask can wrap indices. Example:
        // fraction 100 and frameSize 20 give 194, rounded up to 256.
        this.bufferLen = Integer.highestOneBit((((int) (this.fraction * 1.75d)) + frameSize) - 1) << 1;
        this.buffer = new float[this.bufferLen];
        this.mask = this.bufferLen - 1;
        if (previous != null) {
            previous.next = this;
        }
    }

    public final void push(float sample) {
        SincFilterKernel sincFilterKernel = this.kernel;
        if (sincFilterKernel != null) {
            int writeIndex = sincFilterKernel.writeIndex;
            float[] history = sincFilterKernel.history;
            history[writeIndex] = sample;
            int kernelLength = sincFilterKernel.kernelLength;
            int readPos = (writeIndex + 1) % kernelLength;
            sincFilterKernel.writeIndex = readPos;
            // Only every decimation-th input produces a filtered output sample.
            if (++sincFilterKernel.inputCount < sincFilterKernel.decimation) {
                return;
            }
            sincFilterKernel.inputCount = 0;
            float[] taps = sincFilterKernel.taps;
            float sum = 0.0f;
            // Walks the history backwards from the newest sample, pairing it with tap 0.
            for (float tap : taps) {
                if (--readPos < 0) {
                    readPos = kernelLength - 1;
                }
                sum += history[readPos] * tap;
            }
            sincFilterKernel.output = sum;
            sample = sincFilterKernel.output;
        }
        long pos = this.position;
        int index = (int) (this.mask & pos);
        this.buffer[index] = sample;
        this.position = pos + 1L;
        // The next stage receives only the samples this stage emits, so its input rate is already
        // reduced.
        DecimationStage next = this.next;
        if (next != null) {
            next.push(sample);
        }
    }

    /**
     * Squared magnitude of this stage's kernel at frequency, multiplied by every upstream stage's
     * response. A stage without a kernel contributes 1.
     */
    public final double response(double frequency) {
        double gain;
        SincFilterKernel sincFilterKernel = this.kernel;
        if (sincFilterKernel == null) {
            gain = 1.0d;
        } else {
            double normalized = frequency / (this.fraction * ((double) sincFilterKernel.decimation));
            double sum = 0.0d;
            for (int tap = 0; tap < sincFilterKernel.kernelLength; tap++) {
                // 6.283185307179586 is 2π.
                sum += ((double) sincFilterKernel.taps[tap]) * Math.cos(((double) (tap - sincFilterKernel.center)) * (normalized * 6.283185307179586d));
            }
            gain = sum * sum;
        }
        DecimationStage previous = this.previous;
        return gain * (previous != null ? previous.response(frequency) : 1.0d);
    }
}
