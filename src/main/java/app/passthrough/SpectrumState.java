/*
 * Global publication point for spectrum data shared between the analyzer and its readers. lock
 * guards replacing snapshot and advancing version, which both publish and
 * SpectrumAnalyzer.updateBands do. publish swaps in a zero-filled snapshot with the same shape and
 * bumps both counters.
 */
package app.passthrough;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class SpectrumState {

    public static volatile SpectrumAnalyzer activeAnalyzer;

    public static final Object lock = new Object();

    /**
     * Before any analyzer runs, readers see 32 silent mono bands at 48000 Hz with version 0.
     */
    public static volatile SpectrumSnapshot snapshot = new SpectrumSnapshot(new float[32], new float[32], 32, 48000, 0L, new float[32], new float[32], new float[32], new float[32], 1);

    public static final MutableStateFlow version = StateFlowKt.MutableStateFlow(0L);

    public static final MutableStateFlow sequence = StateFlowKt.MutableStateFlow(0L);

    public static void publish() {
        synchronized (lock) {
            long nextVersion = ((Number) version.getValue()).longValue() + 1L;
            int bandCount = snapshot.bandCount;
            int sampleRate = snapshot.sampleRate;
            int inputChannels = snapshot.inputChannels;
            snapshot = new SpectrumSnapshot(new float[bandCount], new float[bandCount], bandCount, sampleRate, nextVersion, new float[bandCount], new float[bandCount], new float[bandCount], new float[bandCount], inputChannels);
            Object value;
            // retry until the increment is applied atomically
            while (!sequence.compareAndSet(value = sequence.getValue(), ((Number) value).longValue() + 1L)) {
            }
            // Set last, so observers of version find the cleared snapshot already in place.
            version.setValue(nextVersion);
        }
    }
}
