/*
 * Drives SpectrumAnalyzer directly with synthetic 16-bit PCM at 48 kHz. feed splits the input into
 * 10 ms blocks and runs each through the same locked steps the capture loop uses, then updateBands
 * publishes SpectrumState.snapshot. The tests check that a tone's loudest band brackets its
 * frequency in analyzer.frequencies. They also check that stereo channels keep separate bands,
 * that silence gives zero, and that a long Bluetooth delay still shows a low tone. Calibration is
 * read from the shared static VisualizerSettings, and the last test shows a captured noise floor
 * being subtracted.
 */
package app.passthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.mic.VisualizerSettings;

import java.util.Random;

import org.junit.Test;

/** The spectrum analysis of PCM input, fed the way the capture loop feeds it. */
public class SpectrumAnalyzerTest {
    /**
     * One rate serves both tone generation and configure, so the analyzer's Hz-per-band mapping
     * matches the generated frequencies.
     */
    private static final int RATE = 48000;

    /**
     * JUnit builds a new test instance per test, so each test starts with a fresh analyzer and no
     * carried-over band state.
     */
    private final SpectrumAnalyzer analyzer = new SpectrumAnalyzer();
    /**
     * A fake monotonic clock in nanoseconds, advanced once per block and handed to the envelope.
     */
    private long clock;

    /** What CaptureRunnable does with each buffer it reads: store, count, track, then analyse. */
    private void feed(short[] pcm, int channels) {
        // configure runs on every feed, so a calibration request changed between feeds is picked
        // up by the next one.
        analyzer.configure(RATE, channels, (NoiseCalibrationRequest) VisualizerSettings.calibrationRequest.getValue());
        // Each block is 480 frames, which is 10 ms at 48 kHz. Samples are interleaved, so a stereo
        // block holds 960 shorts, and the last block may be shorter.
        for (int start = 0; start < pcm.length; start += 480 * channels) {
            short[] block = java.util.Arrays.copyOfRange(pcm, start, Math.min(pcm.length, start + 480 * channels));
            // 10,000,000 ns is 10 ms, the length of a full block.
            clock += 10_000_000L;
            // The sample write, the stream position and the envelope advance together under
            // stateLock, as in the capture loop; updateBands runs after the lock is released.
            synchronized (analyzer.stateLock) {
                int frames = analyzer.feedSamples(block, block.length);
                analyzer.streamPosition += frames;
                analyzer.envelope.onWrite(frames, RATE, clock);
            }
            analyzer.updateBands();
        }
    }

    private static short[] tone(double hz, double seconds, double amplitude, Random noise) {
        // RATE × seconds samples of mono audio, so 1.0 second gives 48000 samples.
        short[] pcm = new short[(int) (RATE * seconds)];
        for (int i = 0; i < pcm.length; i++) {
            // The amplitude is a fraction of full scale, and the optional noise is Gaussian with a
            // 0.05 full-scale deviation.
            double value = amplitude * Math.sin(2 * Math.PI * hz * i / RATE);
            if (noise != null) {
                value += noise.nextGaussian() * 0.05;
            }
            // Clamping before the cast makes an overshoot saturate at the limits instead of
            // wrapping to the opposite sign.
            pcm[i] = (short) Math.max(-32768, Math.min(32767, Math.round(value * 32767)));
        }
        return pcm;
    }

    /**
     * Returns the index of the largest level; ties keep the lower index, and an all-zero array
     * gives 0.
     */
    private static int loudest(float[] bands) {
        int best = 0;
        for (int i = 1; i < bands.length; i++) {
            if (bands[i] > bands[best]) {
                best = i;
            }
        }
        return best;
    }

    @Test
    public void sineLandsInTheBandOfItsFrequency() {
        // At 0.02 of full scale (about -34 dBFS) the tone is quiet yet must still show.
        feed(tone(1000, 1.0, 0.02, null), 1);
        SpectrumSnapshot snapshot = SpectrumState.snapshot;
        assertEquals(128, snapshot.bandCount);
        int band = loudest(snapshot.bands);
        // The level must be clearly lit but not pinned at the top.
        assertTrue(snapshot.bands[band] > 0.3f && snapshot.bands[band] < 1f);
        // Band i spans frequencies[i] to frequencies[i + 1], so the 1000 Hz tone has to fall
        // between those edges.
        assertTrue(analyzer.frequencies[band] <= 1000 && 1000 <= analyzer.frequencies[band + 1]);
        // far from the tone, nothing shows
        assertEquals(0f, snapshot.bands[band / 2], 0f);
        // Math.min keeps the index inside the 128 bands when the tone's band is near the top.
        assertEquals(0f, snapshot.bands[Math.min(127, band + 40)], 0f);
    }

    @Test
    public void aBluetoothDelayOfOverASecondStillShowsLowTones() {
        // With all three flags set the spectrum is delayed by 1200 ms. 2.5 s of input covers the
        // delay plus enough of the 64 Hz tone to resolve it.
        VisualizerSettings.delayMs.setValue(1200);
        VisualizerSettings.bluetoothSync.setValue(true);
        VisualizerSettings.externalOutputConnected.setValue(true);
        VisualizerSettings.latencyEstimateReady.setValue(true);
        try {
            feed(tone(64, 2.5, 0.5, null), 1);
        } finally {
            VisualizerSettings.bluetoothSync.setValue(false);
        }
        int band = loudest(SpectrumState.snapshot.bands);
        assertTrue(SpectrumState.snapshot.bands[band] > 0.3f);
        assertTrue(analyzer.frequencies[band] <= 64 && 64 <= analyzer.frequencies[band + 1]);
    }

    @Test
    public void stereoKeepsEachChannelInItsOwnBands() {
        short[] left = tone(300, 1.0, 0.5, null);
        short[] right = tone(5000, 1.0, 0.5, null);
        // Interleaved stereo: even indexes carry the left channel and odd indexes the right.
        short[] pcm = new short[left.length * 2];
        for (int i = 0; i < left.length; i++) {
            pcm[2 * i] = left[i];
            pcm[2 * i + 1] = right[i];
        }
        feed(pcm, 2);
        SpectrumSnapshot snapshot = SpectrumState.snapshot;
        assertEquals(2, snapshot.inputChannels);
        int leftBand = loudest(snapshot.leftBands);
        int rightBand = loudest(snapshot.rightBands);
        assertTrue(analyzer.frequencies[leftBand] <= 300 && 300 <= analyzer.frequencies[leftBand + 1]);
        assertTrue(analyzer.frequencies[rightBand] <= 5000 && 5000 <= analyzer.frequencies[rightBand + 1]);
        // The right channel's 5000 Hz tone must not spill into the left bands.
        assertEquals(0f, snapshot.leftBands[rightBand], 0f);
    }

    @Test
    public void silenceGivesNoBars() {
        // One second of zeros.
        feed(new short[RATE], 1);
        for (float level : SpectrumState.snapshot.bands) {
            assertEquals(0f, level, 0f);
        }
    }

    @Test
    public void noiseCalibrationCapturesAFloorThenAppliesIt() {
        // A fixed seed makes the noise, and so the calibrated floor, repeatable.
        Random random = new Random(7);
        // With amplitude 0 the signal is noise alone.
        feed(tone(1000, 1.0, 0.0, random), 1);
        float before = sum(SpectrumState.snapshot.bands);
        assertTrue("noise alone shows bars before calibration", before > 1f);

        NoiseCalibrationRequest current = (NoiseCalibrationRequest) VisualizerSettings.calibrationRequest.getValue();
        // A sequence one higher with the pending flag set is a new request, which the configure
        // call in the next feed picks up.
        VisualizerSettings.calibrationRequest.setValue(new NoiseCalibrationRequest(current.sequence + 1, true));
        // One second does not finish the capture: the phase is CAPTURING with progress strictly
        // between 0 and 100.
        feed(tone(1000, 1.0, 0.0, random), 1);
        NoiseCalibrationState capturing = (NoiseCalibrationState) VisualizerSettings.calibrationState.getValue();
        assertEquals(CalibrationPhase.CAPTURING, capturing.phase);
        assertTrue(capturing.progress > 0 && capturing.progress < 100);

        // Three more seconds complete it, so the state becomes APPLIED at 100.
        feed(tone(1000, 3.0, 0.0, random), 1);
        NoiseCalibrationState applied = (NoiseCalibrationState) VisualizerSettings.calibrationState.getValue();
        assertEquals(new NoiseCalibrationState(CalibrationPhase.APPLIED, 100), applied);
        // A fresh half-second makes the snapshot reflect spectra computed with the floor applied.
        feed(tone(1000, 0.5, 0.0, random), 1);
        assertTrue("the floor is subtracted", sum(SpectrumState.snapshot.bands) < before / 10);

        // a tone above the floor still shows
        feed(tone(2000, 0.5, 0.5, random), 1);
        int band = loudest(SpectrumState.snapshot.bands);
        assertTrue(analyzer.frequencies[band] <= 2000 && 2000 <= analyzer.frequencies[band + 1]);
    }

    private static float sum(float[] values) {
        float total = 0;
        for (float value : values) {
            total += value;
        }
        return total;
    }
}
