/*
 * Turns a stream of samples into per-band bar levels for a visualizer, using six analysis channels
 * that each read frames from one of a chain of decimating stages. The constructor derives
 * decimation factors and frame sizes from the sample rate, builds one stage per distinct factor,
 * and binds each channel to its stage. Values passed to advance enter the first stage; createPlan
 * maps ascending band edges to channels, and each frame then calls fillBuffers and afterwards
 * updateSpectrum with the same plan and edges. updateSpectrum spreads channel bin power over
 * output bands, optionally subtracts a captured noise floor, and updates the per-band smoothing,
 * peak and gate arrays that reset and resetSmoothing clear.
 */
package app.passthrough;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import numeric.LogConstants;
import app.mic.VisualizerSettings;
import kotlin.collections.ArraysKt;

public final class SpectrumProcessor {
    /**
     * Stages in the order their factor first appears in targets; each stage is built with the
     * previously added stage passed in.
     */
    public final ArrayList<DecimationStage> bands;
    /**
     * Six channels index-aligned with targets and delays; a channel's index is also its index into
     * the plan's firstEdge and lastEdge arrays.
     */
    public final ArrayList<BandFilter> channels;
    /**
     * The channels' bandSmoother objects in channel order, so resetting these resets the same
     * smoothers that updateSpectrum reads.
     */
    public final LatencyStats[] filters;
    /**
     * This and the next four arrays hold per-output-band state indexed by edge slot, so the edge
     * arrays may describe at most 256 bands.
     */
    public final float[] smoothed;
    public final float[] peaks;
    public final float[] peakHold;
    public final float[] holdTimers;
    public final float[] gateLevels;
    /**
     * Per-band energy summed across channels in one updateSpectrum call; only the first
     * edges.length - 1 entries are cleared and used.
     */
    public final double[] binEnergy;
    public final int sampleRate;
    public final double binScale;
    /**
     * Value of the quietFloor setting at the end of the previous updateSpectrum call.
     */
    public boolean quietFloorWasOn;
    /**
     * Set by updateSpectrum when any band reaches a level of at least 0.98.
     */
    public boolean saturated;
    public float peakOutput;

    public SpectrumProcessor(int sampleRate) {
        this.sampleRate = sampleRate;
        int fftSize;

        // Rates of 94 kHz and up are halved, so 96000 gives a decimated rate of 48000.
        int decimation = sampleRate >= 94_000 ? 2 : 1;
        int spectrumSize = sampleRate / decimation;
        // True when the decimated rate is at least 32 kHz: 44100 qualifies, 22050 does not.
        boolean deepBands = spectrumSize >= 32_000;
        fftSize = sampleRate > 48_000 ? 8_192 : 4_096;
        // fftSize is used only here. At 48000 it is 4096, giving 4095 * 0.375 * 48000 / 1024² ≈
        // 70.3.
        binScale = (fftSize - 1) * 3.0 / 8.0 * sampleRate / Math.pow(fftSize * 0.25, 2);
        smoothed = new float[256];
        peaks = new float[256];
        peakHold = new float[256];
        holdTimers = new float[256];
        gateLevels = new float[256];
        binEnergy = new double[256];
        // Decimation of the three upper channels: 16 times the base factor when deepBands,
        // otherwise the rate over 3000 rounded, for example 7 at 22050.
        int topShift = deepBands ? 16 * decimation : Math.max(1, MathKt.roundToInt(sampleRate / 3_000.0));
        // Per-channel decimation: 48000 gives {1,2,4,16,16,16} and 22050 gives {1,1,1,7,7,7}.
        int[] targets = deepBands
                ? new int[]{decimation, decimation * 2, decimation * 4, topShift, topShift, topShift}
                : new int[]{1, 1, 1, topShift, topShift, topShift};
        int[] delays = new int[6];

        // frame length per channel: power of two of at least 64 samples
        for (int i = 0; i < delays.length; i++) {
            // Rounds log2 of the channel's length in decimated samples to the nearest power of
            // two; a factor of 0.05 at 48000 and target 1 would give 2400 samples, exponent 11,
            // frame 2048.
            int exp = MathKt.roundToInt(
                    Math.log(SpectrumAnalyzer.smoothingFactors[i] * this.sampleRate / targets[i]) / LogConstants.logOfTwo);
            if (exp < 6) {
                exp = 6;
            }
            delays[i] = 1 << exp;
        }

        ArrayList<DecimationStage> newBands = new ArrayList<>();
        // The LinkedHashSet drops repeated factors but keeps first-seen order, so 48000 yields
        // four stages and 22050 yields two.
        Collection<Integer> uniqueTargets = new LinkedHashSet<>(MapsKt.mapCapacity(targets.length));
        for (int target : targets) {
            uniqueTargets.add(target);
        }

        for (Object value : CollectionsKt.toList(uniqueTargets)) {
            int shift = ((Number) value).intValue();
            // Collects the frame sizes of every channel on this factor so the stage can be sized
            // for the largest.
            ArrayList<Integer> caps = new ArrayList<>();
            for (int i = 0; i < delays.length; i++) {
                int fft = delays[i];
                if (targets[i] == shift) {
                    caps.add(fft);
                }
            }

            Iterator<Integer> iterator = caps.iterator();
            // Every distinct factor came from targets, so caps has at least one entry here.
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }

            int maxCap = iterator.next();
            while (iterator.hasNext()) {
                int cap = iterator.next();
                if (maxCap < cap) {
                    maxCap = cap;
                }
            }

            // lastOrNull returns null for the first stage, since newBands is still empty.
            DecimationStage prev = (DecimationStage) CollectionsKt.lastOrNull(newBands);
            DecimationStage line = new DecimationStage(shift, this.sampleRate, maxCap, prev);
            newBands.add(line);
        }

        bands = newBands;
        ArrayList<BandFilter> newChannels = new ArrayList<>(6);

        outer:
        for (int i = 0; i < delays.length; i++) {
            int fft = delays[i];
            int targetShift = targets[i];
            for (DecimationStage element : bands) {
                // A channel binds to the first line whose decimation equals its target. The throw
                // below fires only if none matches.
                if (element.decimation == targetShift) {
                    newChannels.add(new BandFilter(element, fft));
                    continue outer;
                }
            }

            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        channels = newChannels;
        // The size argument only sets the initial capacity.
        ArrayList<LatencyStats> newFilters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));

        for (BandFilter element : channels) {
            newFilters.add(element.bandSmoother);
        }

        // toArray with a typed array argument returns a LatencyStats[], so the cast holds.
        Object[] filterArray = newFilters.toArray(new LatencyStats[0]);
        filters = (LatencyStats[]) filterArray;
    }

    public final void advance(float dt) {
        // Only the first stage receives values here.
        bands.get(0).push(dt);
    }

    public final void reset() {
        for (DecimationStage element : bands) {
            // A stage's kernel may be null; when present its history, write index, input count and
            // output are cleared.
            SincFilterKernel kernel = element.kernel;
            if (kernel != null) {
                ArraysKt.fill(kernel.history, 0.0f, 0, kernel.history.length);
                kernel.writeIndex = 0;
                kernel.inputCount = 0;
                kernel.output = 0.0f;
            }

            ArraysKt.fill(element.buffer, 0.0f, 0, element.buffer.length);
            // With position back at 0, fillBuffers finds no complete frame until the stage is
            // refilled.
            element.position = 0L;
        }

        for (BandFilter channel : channels) {
            ArraysKt.fill(channel.spectrumRe, 0.0f, 0, channel.spectrumRe.length);
            ArraysKt.fill(channel.spectrumIm, 0.0f, 0, channel.spectrumIm.length);
            // Unprimed channels are skipped by updateSpectrum until fillBuffers fills them again.
            channel.primed = false;
            channel.bandSmoother.reset();
        }

        // Per-band display state is cleared last, after all stage and channel buffers.
        resetSmoothing();
    }

    public final void resetSmoothing() {
        ArraysKt.fill(smoothed, 0.0f, 0, smoothed.length);
        ArraysKt.fill(peaks, 0.0f, 0, peaks.length);
        ArraysKt.fill(peakHold, 0.0f, 0, peakHold.length);
        ArraysKt.fill(holdTimers, 0.0f, 0, holdTimers.length);
        ArraysKt.fill(gateLevels, 0.0f, 0, gateLevels.length);
        // Cleared so the next frame with the quiet floor on seeds the gates afresh.
        quietFloorWasOn = false;
    }

    /**
     * For each channel the plan uses, or every channel when force is set, copies the frame ending
     * at the anchor sample from its stage's ring buffer into the FFT buffers and sets primed to
     * show whether a full frame was available.
     */
    public final void fillBuffers(long offset, long length, BandPlan plan, boolean force) {
        for (int i = 0; i < channels.size(); i++) {
            BandFilter channel = channels.get(i);
            if (force || ((int[]) plan.firstEdge)[i] >= 0) {
                // The channel's group delay is added but capped at length, and the +1 makes the
                // converted anchor an exclusive end, so startFrame is its last sample.
                long anchor = (offset + Math.min(length, (long) channel.groupDelay)) + 1L;
                int fft = channel.frameSize;
                DecimationStage line = channel.stream;
                // anchor is converted to the line's sample units. startFrame is the newest sample
                // of the frame and readStart the oldest. Example: anchor 1000, decimation 4 and fft
                // 64 give 249 and 186.
                long startFrame = anchor / line.decimation - 1L;
                long readStart = startFrame - fft + 1L;
                boolean primed = false;
                // the frame must still be fully held in the ring buffer
                if (readStart >= 0L) {
                    long writePos = line.position;
                    // The newest sample must already be written, and the oldest must not yet be
                    // overwritten, so it must be within bufferLen of the write position.
                    if (startFrame < writePos && writePos - readStart <= line.bufferLen) {
                        primed = true;
                    }
                }

                channel.primed = primed;
                if (primed) {
                    int mask = line.mask;
                    // Masking wraps the absolute readStart into the ring buffer; the same mask
                    // wraps each readIndex + j below.
                    int readIndex = (int) (readStart & mask);

                    double sum;
                    int j;
                    sum = 0.0;
                    for (j = 0; j < fft; j++) {
                        sum += line.buffer[readIndex + j & mask];
                    }

                    // The frame mean is removed so DC does not leak through the window into low
                    // bins.
                    double mean = sum / fft;

                    // remove DC, apply both windows and store in bit-reversed order
                    for (int k = 0; k < fft; k++) {
                        float sample = (float) (line.buffer[readIndex + k & mask] - mean);
                        // The windowed frame becomes the real part and the derivative-windowed
                        // frame the imaginary part, so one complex FFT transforms both; writing at
                        // bitReverse[k] readies the data for the in-place butterflies in
                        // updateSpectrum.
                        int target = ((int[]) channel.transform.bitReverse)[k];
                        float windowed = channel.window[k] * sample;
                        channel.inputBuffer[target] = windowed;
                        float derivative = sample * channel.windowDerivative[k];
                        channel.outputBuffer[target] = derivative;
                    }
                }
            } else {
                channel.primed = false;
            }
        }
    }

    /**
     * Transforms each primed channel, runs noise-floor capture when active, spreads bin energy
     * over the bands its plan range covers, then converts each band's energy into a display level
     * and updates smoothing, peaks and gates.
     */
    public final void updateSpectrum(BandPlan plan, double[] edges, float dt, float gain0) {
        int count = edges.length - 1;
        double[] energy = binEnergy;
        // edges.length - 1 must not exceed 256, or this fill and the per-band arrays overflow.
        Arrays.fill(energy, 0, count, 0.0);

        for (int i = 0; i < channels.size(); i++) {
            BandFilter channel = channels.get(i);
            if (channel.primed) {
                Fft spectrum = channel.transform;
                float[] re = channel.inputBuffer;
                float[] im = channel.outputBuffer;

                // iterative radix-2 butterflies over the bit-reversed input
                for (int end = 2; end <= spectrum.size; end *= 2) {
                    int half = end / 2;
                    int stride = spectrum.size / end;

                    for (int block = 0; block < spectrum.size; block += end) {
                        for (int pair = 0; pair < half; pair++) {
                            int upper = block + pair;
                            int lower = upper + half;
                            // Twiddle index: with size 8 and end 4, stride is 2 and pair 1 reads
                            // table entry 2.
                            int idx = pair * stride;
                            float wre = ((float[]) spectrum.cosTable)[idx];
                            float wim = ((float[]) spectrum.sinTable)[idx];
                            float tre = re[lower] * wre - im[lower] * wim;
                            float tim = im[lower] * wre + re[lower] * wim;
                            re[lower] = re[upper] - tre;
                            im[lower] = im[upper] - tim;
                            re[upper] = re[upper] + tre;
                            im[upper] = im[upper] + tim;
                        }
                    }
                }

                // Power overwrites spectrumRe and the correction overwrites spectrumIm, so both
                // hold results rather than input after this loop.
                float[] powers = channel.spectrumRe;

                // split the two packed real transforms into power and reassignment correction
                for (int frame = 0; frame < channel.halfSize; frame++) {
                    // k is the mirror bin N - frame, with bin 0 as its own mirror; for a 64-point
                    // frame, bin 5 pairs with 59.
                    int k = frame == 0 ? 0 : channel.frameSize - frame;
                    // Using conjugate symmetry, re0/im0 is the windowed transform X = (Z[f] + conj
                    // Z[N-f]) / 2 and re1/im1 the derivative transform Y = (Z[f] - conj Z[N-f]) /
                    // 2i.
                    float re0 = (re[frame] + re[k]) * 0.5f;
                    float im0 = (im[frame] - im[k]) * 0.5f;
                    float re1 = (im[frame] + im[k]) * 0.5f;
                    float im1 = (re[k] - re[frame]) * 0.5f;
                    float power = im0 * im0 + re0 * re0;
                    powers[frame] = power;
                    // The correction is -Im(Y · conj X) / |X|²; bins with power at or below 1e-20
                    // get 0 instead of a near-zero division.
                    float correction = power > 1.0E-20f
                            ? -(im1 * re0 - re1 * im0) / power
                            : 0.0f;
                    // The negated test also catches NaN; any value outside ±8 becomes 0.
                    if (!(Math.abs(correction) <= 8.0f)) {
                        correction = 0.0f;
                    }

                    channel.spectrumIm[frame] = correction;
                }

                double observedLag = dt;
                LatencyStats smoother = channel.bandSmoother;
                int size = smoother.size;
                if (powers.length != size) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                double[] peakValues = smoother.scratch;
                double[] weights = smoother.weights;
                double[] samples = smoother.samples;

                // running mean, variance and maximum of the noise floor while capturing
                if (smoother.mode == CalibrationPhase.CAPTURING && !(observedLag <= 0.0)
                        && !Double.isInfinite(observedLag) && !Double.isNaN(observedLag)) {
                    // A long gap counts as at most 0.1 of weight, so a 0.5 step adds only 0.1.
                    if (observedLag > 0.1) {
                        observedLag = 0.1;
                    }

                    // lastValue holds the capture weight accumulated so far.
                    double totalWeight = smoother.lastValue + observedLag;

                    for (int bin = 0; bin < size; bin++) {
                        Float powerValue = powers[bin];
                        Float powerReading = powerValue;
                        // Infinite, NaN or negative powers count as 0 in the statistics.
                        if (powerReading.isInfinite()
                                || powerReading.isNaN()
                                || !(powerReading >= 0.0f)) {
                            powerReading = null;
                        }

                        double spectrumValue = powerReading != null ? (double) powerReading : 0.0;
                        double previousMean = samples[bin];
                        double contribution = (spectrumValue - previousMean) * observedLag;
                        // Weighted running mean per bin; the next line accumulates the weighted
                        // sum of squared deviations, later divided by lastValue to give the
                        // variance.
                        samples[bin] = contribution / totalWeight + previousMean;
                        weights[bin] = (spectrumValue - samples[bin]) * contribution + weights[bin];
                        if (spectrumValue > peakValues[bin]) {
                            peakValues[bin] = spectrumValue;
                        }
                    }

                    smoother.lastValue = totalWeight;
                    int updates = ++smoother.count;
                    // Capture ends once the weight reaches 3 and at least 16 updates have run: at
                    // dt 1/60 that takes 180 calls, at dt 0.5 (clamped to 0.1) 30 calls; the
                    // display state is then cleared.
                    if (!(totalWeight + 1.0E-9 < 3.0) && updates >= 16) {
                        smoother.mode = CalibrationPhase.APPLIED;
                        resetSmoothing();
                    }
                }

                // A negative first edge means the plan gives this channel no bands.
                int startEdge = ((int[]) plan.firstEdge)[i];
                if (startEdge >= 0) {
                    int endEdge = ((int[]) plan.lastEdge)[i];
                    double startFreq = edges[startEdge];
                    double endFreq = edges[endEdge + 1];
                    // The ratio of the first two edges is used as the spacing of all bands.
                    double ratio = edges[1] / edges[0];
                    double binWidth = channel.binWidth;
                    // The bin range is padded by 8 bins each side and clamped to 1 … halfSize - 1,
                    // so bin 0 is skipped and start - 1 is never negative.
                    int start = (int) Math.floor(startFreq / binWidth) - 8;
                    if (start < 1) {
                        start = 1;
                    }

                    int lastBin = (int) Math.ceil(endFreq / binWidth) + 8;
                    if (lastBin > channel.halfSize - 1) {
                        lastBin = channel.halfSize - 1;
                    }

                    double currentFreq = channel.binFrequency(start - 1);
                    double nextFreq = channel.binFrequency(start);

                    // following is always start + 1, so each pass handles exactly one bin.
                    while (start <= lastBin) {
                        int following = start + 1;
                        double futureFreq = channel.binFrequency(following);
                        if (powers.length != size || start < 0 || following > size || start >= following) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }

                        double total = 0.0;
                        double deviation = 0.0;
                        double meanSum = 0.0;
                        double peak = 0.0;

                        for (int bin = start; bin < following; bin++) {
                            Float power = powers[bin];
                            if (power.isInfinite() || power.isNaN() || !(power >= 0.0f)) {
                                power = null;
                            }

                            float realPower = power != null ? power : 0.0f;
                            total += (double) realPower;
                            if (smoother.mode == CalibrationPhase.APPLIED) {
                                meanSum += samples[bin];
                                double variance = weights[bin] / smoother.lastValue;
                                if (variance < 0.0) {
                                    variance = 0.0;
                                }

                                deviation = Math.sqrt(variance) + deviation;
                                peak += peakValues[bin];
                            }
                        }

                        float noise;
                        // Before capture has been applied, a bin's value is its raw power.
                        if (smoother.mode != CalibrationPhase.APPLIED) {
                            noise = (float) (total / (following - start));
                        } else {
                            // subtract the captured noise floor
                            double noiseFloor = 0.12 * meanSum + deviation * 2.5;
                            if (noiseFloor < 1.0E-12) {
                                noiseFloor = 1.0E-12;
                            }

                            // With mean 1, deviation 0.2 and peak 2, the floor is 0.62 and the
                            // threshold max(1.62, 2.04) = 2.04; power 3 then gives excess 0.96,
                            // scaled by 1, yielding 2, while power 2.5 gives 1.5 * 0.742 ≈ 1.11.
                            double excess = total - Math.max(meanSum + noiseFloor, peak * 1.02 + 1.0E-12);
                            noise = excess <= 0.0
                                    ? 0.0f
                                    : (float) ((total - meanSum) * RangesKt.coerceIn(excess / noiseFloor, 0.0, 1.0)
                                            / (following - start));
                        }

                        float energyValue = noise * channel.binCorrections[start];
                        if (energyValue > 0.0f) {
                            // The bin spans from halfway to the previous bin frequency to halfway
                            // to the next; min and max keep the edges ordered whatever order
                            // binFrequency returns.
                            double lowerSum = currentFreq + nextFreq;
                            double upperSum = nextFreq + futureFreq;
                            double lowerEdge = Math.min(lowerSum, upperSum) / 2.0;
                            double upperEdge = Math.max(lowerSum, upperSum) / 2.0;
                            // A span narrower than half a band's width at this frequency is
                            // widened around its middle; with ratio 1.1 at 1000 Hz the minimum is
                            // 50 Hz.
                            double minWidth = (ratio - 1.0) * nextFreq * 0.5;
                            if (upperEdge - lowerEdge < minWidth) {
                                double middle = (lowerEdge + upperEdge) / 2.0;
                                double halfWidth = minWidth / 2.0;
                                lowerEdge = middle - halfWidth;
                                upperEdge = middle + halfWidth;
                            }

                            // spread the bin's energy over the overlapping output bands
                            if (upperEdge > startFreq && lowerEdge < endFreq) {
                                int cursor;
                                // The log estimate of the band holding lowerEdge is clamped to the
                                // plan range, then stepped back until edges[cursor] no longer
                                // exceeds lowerEdge.
                                for (cursor = RangesKt.coerceIn(
                                        startEdge + (int) (Math.log(Math.max(lowerEdge, startFreq) / startFreq)
                                                / Math.log(ratio)),
                                        startEdge, endEdge);
                                        cursor > startEdge && edges[cursor] > lowerEdge; cursor--) {
                                }

                                // Energy is shared in proportion to overlap: a span of 990 to 1010
                                // Hz around an edge at 1000 Hz puts half in each neighbouring
                                // band.
                                while (cursor <= endEdge && edges[cursor] < upperEdge) {
                                    int index = cursor + 1;
                                    double overlap = Math.min(upperEdge, edges[index]) - Math.max(lowerEdge, edges[cursor]);
                                    if (overlap > 0.0) {
                                        energy[cursor] = energyValue * overlap / (upperEdge - lowerEdge) + energy[cursor];
                                    }

                                    cursor = index;
                                }
                            }
                        }

                        // Breaking here stops before the frequencies shift past the last bin.
                        if (start == lastBin) {
                            break;
                        }

                        currentFreq = nextFreq;
                        nextFreq = futureFreq;
                        start = following;
                    }
                }
            }
        }

        // Settings are read once per call; decay is floored at 0.05 per second and the hold time
        // is converted from milliseconds to seconds.
        float dropSpeed = RangesKt.coerceAtLeast(((Number) VisualizerSettings.decay.getValue()).floatValue(), 0.05f);
        float holdDelay = RangesKt.coerceAtLeast(((Number) VisualizerSettings.peakHold.getValue()).floatValue(), 0.0f) / 1000.0f;
        float peakGravity = RangesKt.coerceAtLeast(((Number) VisualizerSettings.gravity.getValue()).floatValue(), 0.0f);
        float release = RangesKt.coerceIn(((Number) VisualizerSettings.softness.getValue()).floatValue(), 0.0f, 1.0f);
        float smoothing;
        if (release < 0.02f) {
            smoothing = 1.0f;
        } else {
            // Exponential attack factor: softness 0.5 at dt 1/60 gives a time constant of 0.1455 s
            // and a factor of about 0.108; below 0.02 the bars follow the level at once.
            smoothing = 1.0f - (float) Math.exp(-dt / (release * release * 0.55f + 0.008f));
        }

        float fastSmoothing;
        if (release < 0.02f) {
            fastSmoothing = 1.0f;
        } else {
            // Shorter time constant for low bands: the same inputs give about 0.27.
            fastSmoothing = 1.0f - (float) Math.exp(-dt / (release * release * 0.18f + 0.008f));
        }

        peakOutput = 0.0f;
        saturated = false;

        // count is reused here as the output band index.
        for (count = 0; count < edges.length - 1; count++) {
            double bottom = edges[count];
            double top = edges[count + 1];
            // The geometric mean is the band centre on a log axis.
            float centreFreq = (float) Math.sqrt(bottom * top);
            BandFilter channel = channels.get(((int[]) plan.bandIndex)[count]);
            double energyValue = energy[count];
            double windowScale = channel.frameSize * channel.windowEnergy;
            // Energy is divided by band width in Hz and by frame size times window energy of the
            // channel chosen for the band, then scaled by binScale.
            double powerSpectrum = energyValue / ((top - bottom) * windowScale) * binScale;
            float signalLevel;
            if (powerSpectrum > 0.0) {
                // The 1e-8 floor limits the result to -160 dB.
                float db = (float) Math.log10(RangesKt.coerceAtLeast((float) Math.sqrt(powerSpectrum), 1.0E-8f)) * 20.0f;
                float trebleBoost;
                // Treble boost is 0 up to 2 kHz, rises on a log scale to 6 dB at 8 kHz and falls
                // linearly back to 0 at 16 kHz; 4 kHz and 12 kHz both get 3 dB.
                if (centreFreq <= 2000.0f) {
                    trebleBoost = 0.0f;
                } else {
                    float boostProgress;
                    if (centreFreq < 8000.0f) {
                        boostProgress = RangesKt.coerceIn(
                                (float) Math.log(centreFreq / 2000.0f) / (float) Math.log(4.0f), 0.0f, 1.0f);
                    } else {
                        boostProgress = 1.0f - RangesKt.coerceIn((centreFreq - 8000.0f) / 8000.0f, 0.0f, 1.0f);
                    }

                    trebleBoost = boostProgress * 6.0f;
                }

                // -72 dB maps to 0 and -6 dB to 1; the pre-gain value is capped at 1.25 and the
                // result at 1, so -30 dB at gain 1 gives about 0.636.
                signalLevel = RangesKt.coerceIn(
                        RangesKt.coerceIn((db + trebleBoost + 72.0f) / 66.0f, 0.0f, 1.25f) * gain0, 0.0f, 1.0f);
                if (signalLevel < 0.045f) {
                    signalLevel = 0.0f;
                }

                boolean quietFloor = (Boolean) VisualizerSettings.quietFloor.getValue();
                if (quietFloor) {
                    // On the first frame with the quiet floor on, the gate is seeded from the
                    // current level instead of ramping up from 0.
                    if (!quietFloorWasOn) {
                        gateLevels[count] = RangesKt.coerceAtMost(signalLevel, 0.12f);
                    }

                    float target = RangesKt.coerceAtMost(signalLevel, 0.12f);
                    float startLevel = gateLevels[count];
                    float delta = target - startLevel;
                    // The gate falls toward a lower target with a 0.28 s time constant and rises
                    // with 2.6 s, so brief peaks barely lift it.
                    gateLevels[count] = (1.0f - (float) Math.exp(-dt / (target < startLevel ? 0.28f : 2.6f))) * delta
                            + startLevel;
                    signalLevel = RangesKt.coerceAtLeast(signalLevel - gateLevels[count], 0.0f);
                    if (signalLevel < 0.03f) {
                        signalLevel = 0.0f;
                    }
                } else {
                    gateLevels[count] = 0.0f;
                }
            } else {
                signalLevel = 0.0f;
            }

            saturated = saturated || signalLevel >= 0.98f;
            if (gain0 > 0.05f) {
                // peakOutput records the largest level with gain divided back out, and is left at
                // 0 when gain0 is at most 0.05.
                peakOutput = Math.max(peakOutput, signalLevel / gain0);
            }

            // Bands centred below 150 Hz use the faster attack.
            float smoothingAmount = centreFreq < 150.0f ? fastSmoothing : smoothing;
            // Rising levels approach exponentially; falling ones drop linearly by dropSpeed per
            // second but never below the new level.
            smoothed[count] = signalLevel >= smoothed[count]
                    ? smoothed[count] + (signalLevel - smoothed[count]) * smoothingAmount
                    : RangesKt.coerceAtLeast(smoothed[count] - dropSpeed * dt, signalLevel);
            // A new peak restarts the hold timer. After the hold, the peak falls with a speed that
            // grows by peakGravity per second, and that speed resets when the peak meets the bar.
            if (smoothed[count] >= peaks[count]) {
                peaks[count] = smoothed[count];
                peakHold[count] = 0.0f;
                holdTimers[count] = holdDelay;
            } else if (holdTimers[count] > 0.0f) {
                holdTimers[count] = RangesKt.coerceAtLeast(holdTimers[count] - dt, 0.0f);
            } else {
                peakHold[count] = peakHold[count] + peakGravity * dt;
                peaks[count] = RangesKt.coerceAtLeast(peaks[count] - peakHold[count] * dt, smoothed[count]);
                if (peaks[count] == smoothed[count]) {
                    peakHold[count] = 0.0f;
                }
            }
        }

        // This is compared on the next call to detect the first quiet-floor frame.
        quietFloorWasOn = (Boolean) VisualizerSettings.quietFloor.getValue();
    }

    /**
     * Turning capture on clears all buffers and puts every smoother in CAPTURING; turning it off
     * resets the smoothers and the display state.
     */
    public final void setCapturing(boolean active) {
        if (active) {
            reset();

            for (LatencyStats filter : filters) {
                filter.reset();
                filter.mode = CalibrationPhase.CAPTURING;
            }
        } else {
            for (LatencyStats filter : filters) {
                filter.reset();
            }

            resetSmoothing();
        }
    }

    /**
     * Assigns each output band to a channel and records, per channel, the first and last band
     * slots it serves.
     */
    public final BandPlan createPlan(double[] edges, boolean[] longUsable) {
        BandPlan plan = new BandPlan(channels.size());

        for (int slot = 0; slot < edges.length - 1; slot++) {
            int selected = 0;
            int candidate = 0;

            // first usable channel that reaches the band and resolves it; else the last one reaching it
            while (true) {
                if (candidate >= channels.size()) {
                    candidate = selected;
                    break;
                }

                // Channels 0 to 3 are always candidates; channel 4 and up only when longUsable at
                // index minus 4 is set.
                if (candidate < 4 || longUsable[candidate - 4]) {
                    double maxFrequency = channels.get(candidate).stream.threshold;
                    // A channel is considered only if its stage threshold reaches the band's top
                    // edge; if its bin width also fits inside the band it is chosen, otherwise it
                    // is remembered as a fallback.
                    if (!(maxFrequency < edges[slot + 1])) {
                        if (channels.get(candidate).binWidth <= edges[slot + 1] - edges[slot]) {
                            break;
                        }

                        selected = candidate;
                    }
                }

                candidate++;
            }

            ((int[]) plan.bandIndex)[slot] = candidate;
            int[] firstEdge = (int[]) plan.firstEdge;
            // A negative entry marks a channel with no band yet, so the first slot assigned
            // replaces it.
            if (firstEdge[candidate] < 0) {
                firstEdge[candidate] = slot;
            }

            ((int[]) plan.lastEdge)[candidate] = slot;
        }

        return plan;
    }
}
