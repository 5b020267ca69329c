/*
 * Turns interleaved 16-bit PCM into per-band levels and peaks for display, one SpectrumProcessor
 * per channel. feedSamples pushes normalised samples in. updateBands, reading streamPosition under
 * stateLock, walks the stream in blocks of about a hundredth of sampleRate. For each block it
 * rebuilds the band plan when the band count changes, enables or disables bands from latency
 * headroom, adapts the gain, and publishes a SpectrumSnapshot plus calibration progress. configure
 * supplies sampleRate and channels, and must run before updateBands yields sensible steps. reset
 * and clearEnvelope return position tracking to its starting state.
 */
package app.passthrough;

import app.mic.VisualizerSettings;
import kotlin.ranges.RangesKt;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.concurrent.locks.ReentrantLock;

public final class SpectrumAnalyzer {
    public static final double[] smoothingFactors = {0.0213d, 0.0427d, 0.0853d, 0.1707d, 0.3413d, 0.6827d};
    public final float[] bandLevels;
    public int bandCount;
    public BandPlan bins;
    public int channels;
    public final float[] peakLevels;
    /**
     * One flag per band index checked in updateBands. Each flag is matched to the processor
     * channel at band + 4, and the flags feed createPlan.
     */
    public final boolean[] usableBands;
    public SpectrumProcessor leftAnalyzer;
    public SpectrumProcessor rightAnalyzer;
    /**
     * Sequence number of the last NoiseCalibrationRequest applied. configure compares against it
     * so each request is acted on only once.
     */
    public long snapshotVersion;
    public int sampleRate;
    public double[] frequencies;
    /**
     * The value -1 means no block has been processed yet. updateBands uses that to time the first
     * block.
     */
    public long lastFrame;
    public final ReentrantLock lock;
    public long streamPosition;
    public final WriteRateTracker envelope;
    public final Object stateLock;
    /**
     * Holds the left sample of a stereo pair split across two feedSamples calls.
     */
    public boolean hasPendingSample;
    public float pendingSample;

    public SpectrumAnalyzer() {
        this.lock = new ReentrantLock();
        this.stateLock = new Object();
        this.envelope = new WriteRateTracker();
        this.channels = 1;
        this.leftAnalyzer = new SpectrumProcessor(48000);
        this.rightAnalyzer = new SpectrumProcessor(48000);
        this.snapshotVersion = ((NoiseCalibrationRequest) VisualizerSettings.calibrationRequest.getValue()).sequence;
        this.lastFrame = -1L;
        this.frequencies = new double[0];
        this.bins = new BandPlan(0);
        this.usableBands = new boolean[2];
        this.bandLevels = new float[256];
        this.peakLevels = new float[256];
    }

    /**
     * Divides each short by 32768 to get a value in [-1, 1). Returns the number of frames
     * advanced, counting a stereo pair as one. Example: stereo with validShorts = 5 advances two
     * pairs, keeps data[4] as pending and returns 2. The next call pairs that sample with its
     * data[0], starts the count at 1 and continues from index 1.
     */
    public final int feedSamples(short[] data, int validShorts) {
        int framesProcessed = 0;
        int sampleIndex = 0;
        if (this.channels == 2 && this.hasPendingSample && validShorts > 0) {
            this.leftAnalyzer.advance(this.pendingSample);
            this.rightAnalyzer.advance(data[0] / 32768.0f);
            this.hasPendingSample = false;
            sampleIndex = 1;
            framesProcessed = 1;
        }
        while (sampleIndex < validShorts) {
            // In mono every short is a frame. In stereo a pair is consumed only when both of its
            // samples lie before validShorts.
            if (this.channels != 2 || sampleIndex + 1 < validShorts) {
                SpectrumProcessor spectrumProcessor = this.leftAnalyzer;
                int nextIndex = sampleIndex + 1;
                spectrumProcessor.advance(data[sampleIndex] / 32768.0f);
                if (this.channels == 2) {
                    this.rightAnalyzer.advance(data[nextIndex] / 32768.0f);
                    sampleIndex += 2;
                } else {
                    sampleIndex = nextIndex;
                }
                framesProcessed++;
            } else {
                // keep the left sample of an incomplete stereo frame for the next call
                this.pendingSample = data[sampleIndex] / 32768.0f;
                this.hasPendingSample = true;
                return framesProcessed;
            }
        }
        return framesProcessed;
    }

    public final void updateBands() {
        // The block length is about 10 ms. At 48000 Hz it is 480 frames, and at least 1 for very
        // low rates.
        int step = this.sampleRate / 100;
        if (step < 1) {
            step = 1;
        }
        long framePosition;
        synchronized (this.stateLock) {
            framePosition = this.streamPosition;
        }
        long latency = VisualizerSettings.getLatency();
        int rate = this.sampleRate;
        // Newest frame old enough to show after the latency setting (milliseconds) is converted to
        // frames. Example: position 96000, latency 100 ms at 48000 Hz gives 96000 - 1 - 4800 =
        // 91199.
        long newestFrame = framePosition - 1L - latency * rate / 1000L;
        if (newestFrame - this.lastFrame > rate) {
            // more than a second behind: skip ahead to the newest block
            this.lastFrame = newestFrame - step;
        }
        while (true) {
            long previousFrame = this.lastFrame;
            // Each pass handles one full block. The loop returns as soon as less than a block
            // remains, so leftover frames wait for a later call.
            if (newestFrame - previousFrame < step) {
                return;
            }
            long frame = step + previousFrame;
            // Both branches come to one block's length. Starting from -1, frame + 1 equals step.
            // Otherwise frame - previousFrame is step. At 48000 Hz that is 480 / 48000 = 0.01 s.
            double elapsedSeconds = (double) (previousFrame < 0L ? frame + 1L : frame - previousFrame) / this.sampleRate;
            this.lastFrame = frame;
            // The band count is clamped to 8..256 to fit the 256-entry bandLevels and peakLevels
            // arrays.
            int count = RangesKt.coerceIn(((Number) VisualizerSettings.bandCount.getValue()).intValue(), 8, 256);
            long latencyFrames = (long) VisualizerSettings.getLatency() * this.sampleRate / 1000L;
            if (count != this.bandCount) {
                this.bandCount = count;
                int edgeCount = count + 1;
                double[] edges = new double[edgeCount];
                for (int index = 0; index < edgeCount; index++) {
                    // logarithmic band edges from 60 Hz up to the upper limit
                    edges[index] = Math.pow(Math.min(14000.0d, this.sampleRate / 2.0d * 0.82d) / 60.0d, (double) index / count) * 60.0d;
                }
                this.frequencies = edges;
                this.bins = this.leftAnalyzer.createPlan(edges, this.usableBands);
                this.leftAnalyzer.resetSmoothing();
                this.rightAnalyzer.resetSmoothing();
                // Publishes zero-filled arrays so readers don't keep showing levels laid out for
                // the old band count.
                SpectrumState.publish();
            }
            long backlog;
            synchronized (this.stateLock) {
                WriteRateTracker writeRateTracker = this.envelope;
                backlog = (long) Math.max(writeRateTracker.lastMaxBacklog, writeRateTracker.maxBacklog) + 1L;
            }
            SpectrumProcessor spectrumProcessor = this.leftAnalyzer;
            boolean[] usable = this.usableBands;
            // Frames of latency left after the writer's largest recent backlog. A band stays
            // usable only while this covers its filter's group delay.
            long availableFrames = latencyFrames - backlog;
            boolean changed = false;
            for (int band = 0; band < usable.length; band++) {
                double groupDelay = spectrumProcessor.channels.get(band + 4).groupDelay;
                boolean wasUsable = usable[band];
                boolean nowUsable;
                if (wasUsable) {
                    nowUsable = availableFrames >= groupDelay;
                } else {
                    // extra margin before a band is enabled again
                    nowUsable = availableFrames >= groupDelay + spectrumProcessor.sampleRate / 100;
                }
                if (nowUsable != wasUsable) {
                    usable[band] = nowUsable;
                    changed = true;
                }
            }
            // The plan is rebuilt only when some flag actually flipped.
            if (changed) {
                this.bins = this.leftAnalyzer.createPlan(this.frequencies, this.usableBands);
            }
            // When this flag is off, gain is fixed at 1 and adaptiveFactor is reset to 1. When it
            // is on, adaptiveFactor becomes the gain and is adapted below.
            boolean adaptiveGain = (Boolean) VisualizerSettings.adaptiveGain.getValue();
            if (!adaptiveGain) {
                VisualizerSettings.adaptiveFactor.setValue(1.0f);
            }
            float sizeFactor = RangesKt.coerceAtLeast(VisualizerSettings.getSizeFactor(), 0.0f);
            float gain;
            if (adaptiveGain) {
                gain = RangesKt.coerceIn(((Number) VisualizerSettings.adaptiveFactor.getValue()).floatValue(), 0.15f, 4.0f);
            } else {
                gain = 1.0f;
            }
            boolean capturing = false;
            for (LatencyStats latencyStats : this.leftAnalyzer.filters) {
                if (latencyStats.mode == CalibrationPhase.CAPTURING) {
                    capturing = true;
                    break;
                }
            }
            // The right processor is checked only in stereo, because in mono it receives no
            // samples.
            if (!capturing && this.channels == 2) {
                for (LatencyStats latencyStats : this.rightAnalyzer.filters) {
                    if (latencyStats.mode == CalibrationPhase.CAPTURING) {
                        capturing = true;
                        break;
                    }
                }
            }
            synchronized (this.stateLock) {
                // Frames available after this block, capped at the latency window and never
                // negative. This is read under stateLock together with the fillBuffers calls, so
                // streamPosition can't move in between.
                long frameCount = RangesKt.coerceAtLeast(Math.min(latencyFrames, this.streamPosition - 1L - frame), 0L);
                this.leftAnalyzer.fillBuffers(frame, frameCount, this.bins, capturing);
                if (this.channels == 2) {
                    this.rightAnalyzer.fillBuffers(frame, frameCount, this.bins, capturing);
                }
            }
            float elapsed = (float) elapsedSeconds;
            float scale = sizeFactor * gain;
            this.leftAnalyzer.updateSpectrum(this.bins, this.frequencies, elapsed, scale);
            if (this.channels == 2) {
                this.rightAnalyzer.updateSpectrum(this.bins, this.frequencies, elapsed, scale);
            }
            // In mono both sides point at the left processor. The max is then just the left value,
            // and the snapshot's right arrays repeat the left ones.
            SpectrumProcessor otherAnalyzer = this.channels == 2 ? this.rightAnalyzer : this.leftAnalyzer;
            for (int band = 0; band < count; band++) {
                this.bandLevels[band] = Math.max(this.leftAnalyzer.smoothed[band], otherAnalyzer.smoothed[band]);
                this.peakLevels[band] = Math.max(this.leftAnalyzer.peaks[band], otherAnalyzer.peaks[band]);
            }
            if (adaptiveGain) {
                float peak = Math.max(this.leftAnalyzer.peakOutput, otherAnalyzer.peakOutput);
                float level = RangesKt.coerceAtLeast(sizeFactor * peak, 0.001f);
                // Clipping is a saturated processor or a scaled peak at 0.98 or above. Gain is
                // raised only when the signal is audible (peak above 0.05) but fills less than
                // half the range.
                boolean clipping = this.leftAnalyzer.saturated || otherAnalyzer.saturated || level * gain >= 0.98f;
                if (clipping || (peak > 0.05f && level * gain < 0.5f)) {
                    // Example: level 0.2 at gain 1 is not clipping, so the target is 0.72 / 0.2 =
                    // 3.6, still inside the 0.15..4 clamp.
                    float target = RangesKt.coerceIn((clipping ? 0.78f : 0.72f) / level, 0.15f, 4.0f);
                    // move quickly towards the target when clipping, slowly otherwise
                    float blend = 1.0f - (float) Math.exp(-elapsed / (clipping ? 0.16f : 1.8f));
                    VisualizerSettings.adaptiveFactor.setValue(RangesKt.coerceIn((target - gain) * blend + gain, 0.15f, 4.0f));
                }
            }
            LatencyStats[] allFilters;
            // Stereo joins left and right filters so the phase and progress below cover both
            // channels.
            if (this.channels == 2) {
                LatencyStats[] leftFilters = this.leftAnalyzer.filters;
                LatencyStats[] rightFilters = otherAnalyzer.filters;
                allFilters = Arrays.copyOf(leftFilters, leftFilters.length + rightFilters.length);
                System.arraycopy(rightFilters, 0, allFilters, leftFilters.length, rightFilters.length);
            } else {
                allFilters = this.leftAnalyzer.filters;
            }
            // CAPTURING wins if any filter captures. APPLIED needs every filter applied. Anything
            // else reports OFF.
            CalibrationPhase calibrationPhase = null;
            for (LatencyStats latencyStats : allFilters) {
                if (latencyStats.mode == CalibrationPhase.CAPTURING) {
                    calibrationPhase = CalibrationPhase.CAPTURING;
                    break;
                }
            }
            if (calibrationPhase == null) {
                calibrationPhase = CalibrationPhase.APPLIED;
                for (LatencyStats latencyStats : allFilters) {
                    if (latencyStats.mode != CalibrationPhase.APPLIED) {
                        calibrationPhase = CalibrationPhase.OFF;
                        break;
                    }
                }
            }
            if (allFilters.length == 0) {
                throw new NoSuchElementException();
            }
            // Reports the least-advanced filter. An applied filter counts as 100; others map
            // lastValue / 3 to 0..99, so a lastValue of 1.5 gives 50.
            int progress = 0;
            for (int index = 0; index < allFilters.length; index++) {
                LatencyStats latencyStats = allFilters[index];
                int value;
                if (latencyStats.mode == CalibrationPhase.APPLIED) {
                    value = 100;
                } else {
                    value = RangesKt.coerceIn((int) (latencyStats.lastValue / 3.0d * 100), 0, 99);
                }
                if (index == 0 || value < progress) {
                    progress = value;
                }
            }
            VisualizerSettings.calibrationState.setValue(new NoiseCalibrationState(calibrationPhase, progress));
            synchronized (SpectrumState.lock) {
                long nextVersion = ((Number) SpectrumState.version.getValue()).longValue() + 1L;
                // Arrays.copyOf trims each array to count and detaches it from the working arrays
                // that later blocks overwrite.
                SpectrumState.snapshot = new SpectrumSnapshot(
                        Arrays.copyOf(this.bandLevels, count),
                        Arrays.copyOf(this.peakLevels, count),
                        count,
                        this.sampleRate,
                        nextVersion,
                        Arrays.copyOf(this.leftAnalyzer.smoothed, count),
                        Arrays.copyOf(this.leftAnalyzer.peaks, count),
                        Arrays.copyOf(otherAnalyzer.smoothed, count),
                        Arrays.copyOf(otherAnalyzer.peaks, count),
                        this.channels);
                SpectrumState.activeAnalyzer = this;
                // The version is bumped only after the snapshot and activeAnalyzer are set. Anyone
                // reacting to the new version therefore finds the matching snapshot.
                SpectrumState.version.setValue(nextVersion);
            }
        }
    }

    /**
     * Setting sampleRate to 0 makes the next configure rebuild both processors. Setting bandCount
     * to 0 makes the next updateBands rebuild the band plan. Resyncing snapshotVersion stops the
     * current calibration request from being re-applied.
     */
    public final void reset() {
        this.lock.lock();
        try {
            this.leftAnalyzer.reset();
            this.rightAnalyzer.reset();
            clearEnvelope();
            this.sampleRate = 0;
            this.bandCount = 0;
            this.snapshotVersion = ((NoiseCalibrationRequest) VisualizerSettings.calibrationRequest.getValue()).sequence;
        } finally {
            this.lock.unlock();
        }
        // Runs after the analyzer lock is released, and clears SpectrumState.activeAnalyzer only
        // if it still points at this instance.
        VisualizerSettings.calibrationState.setValue(new NoiseCalibrationState());
        synchronized (SpectrumState.lock) {
            if (SpectrumState.activeAnalyzer == this) {
                SpectrumState.activeAnalyzer = null;
            }
        }
        SpectrumState.publish();
    }

    public final void configure(int inputSampleRate, int inputChannels, NoiseCalibrationRequest noiseCalibrationRequest) {
        // New processors are created only when rate or channel count changes. Otherwise their
        // smoothing and calibration state survive repeated configure calls.
        if (this.sampleRate != inputSampleRate || this.channels != inputChannels) {
            this.sampleRate = inputSampleRate;
            this.channels = inputChannels;
            this.leftAnalyzer = new SpectrumProcessor(inputSampleRate);
            this.rightAnalyzer = new SpectrumProcessor(inputSampleRate);
            clearEnvelope();
            this.bandCount = 0;
            SpectrumState.publish();
            VisualizerSettings.calibrationState.setValue(new NoiseCalibrationState());
        }
        long request = noiseCalibrationRequest.sequence;
        if (request != this.snapshotVersion) {
            this.snapshotVersion = request;
            boolean capturing = noiseCalibrationRequest.capture;
            this.leftAnalyzer.setCapturing(capturing);
            this.rightAnalyzer.setCapturing(capturing);
            // Starting a capture also restarts position tracking, so capture begins from a fresh
            // stream position.
            if (capturing) {
                clearEnvelope();
            }
            SpectrumState.publish();
        }
    }

    /**
     * Puts position tracking under stateLock back to its start. With lastFrame at -1, the next
     * updateBands times its first block from zero, and any half-finished stereo pair is dropped.
     */
    public final void clearEnvelope() {
        synchronized (this.stateLock) {
            this.streamPosition = 0L;
            this.lastFrame = -1L;
            this.hasPendingSample = false;
            this.envelope.nanosPerFrame = 0.0d;
            this.envelope.framesWritten = 0L;
        }
    }
}
