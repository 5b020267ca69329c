/*
 * Checks the rules that VisualizerSettings keeps in its shared static state. The system-audio
 * route forces display-only on and sets a route-specific size factor. Latency counts only once
 * sync, an external output and an estimate are all set, and the offset and the total are clamped.
 * Palettes are stored per spectrum style, and resetDefaults restores the spectrum settings while
 * advancing the calibration request. Every test alters static values, so restore puts them back
 * after each one.
 */
package app.mic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.passthrough.NoiseCalibrationRequest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** The rules of the runtime settings that the screens and the capture rely on. */
public class VisualizerSettingsTest {

    /**
     * The settings are static and outlive the test instance, so without this a changed route,
     * delay or flag would leak into later tests, including other classes that read delayMs and
     * calibrationRequest.
     */
    @After
    public void restore() {
        VisualizerSettings.setRoute(InputRoute.BUILTIN);
        VisualizerSettings.setDisplayOnly(true);
        VisualizerSettings.bluetoothSync.setValue(false);
        VisualizerSettings.externalOutputConnected.setValue(false);
        VisualizerSettings.latencyEstimateReady.setValue(false);
        VisualizerSettings.delayMs.setValue(0);
        VisualizerSettings.setOffset(0f);
        VisualizerSettings.resetDefaults();
    }

    @Test
    public void systemAudioKeepsDisplayOnlyOn() {
        VisualizerSettings.setRoute(InputRoute.BUILTIN);
        VisualizerSettings.setDisplayOnly(false);
        assertFalse(VisualizerSettings.isDisplayOnly());
        // Switching to system audio turns display-only back on, even though it was turned off just
        // above.
        VisualizerSettings.setRoute(InputRoute.SYSTEM_AUDIO);
        assertTrue((Boolean) VisualizerSettings.displayOnly.getValue());
        VisualizerSettings.setDisplayOnly(false);
        assertTrue("display-only cannot be turned off for system audio", (Boolean) VisualizerSettings.displayOnly.getValue());
        // The size factor depends on the route: 0.8 for system audio here and 1.2 for Bluetooth
        // below.
        assertEquals(0.8f, VisualizerSettings.getSizeFactor(), 0f);
        // Off system audio the lock lifts, and setDisplayOnly(false) takes effect again.
        VisualizerSettings.setRoute(InputRoute.BLUETOOTH);
        VisualizerSettings.setDisplayOnly(false);
        assertFalse(VisualizerSettings.isDisplayOnly());
        assertEquals(1.2f, VisualizerSettings.getSizeFactor(), 0f);
    }

    @Test
    public void latencyNeedsSyncConnectionAndEstimate() {
        VisualizerSettings.delayMs.setValue(200);
        VisualizerSettings.setOffset(-50.7f);
        VisualizerSettings.bluetoothSync.setValue(true);
        VisualizerSettings.externalOutputConnected.setValue(true);
        // Sync and a connected output are not enough: with no estimate ready the latency stays 0.
        assertEquals(0, VisualizerSettings.getLatency());
        VisualizerSettings.latencyEstimateReady.setValue(true);
        // The 200 ms delay with a -50.7 ms offset reads back as 150 once all three flags hold.
        assertEquals(150, VisualizerSettings.getLatency());
        VisualizerSettings.delayMs.setValue(1400);
        // Both values are clamped: 900 is stored as 500, and 1400 + 500 = 1900 is capped at 1500.
        VisualizerSettings.setOffset(900f);
        assertEquals(500f, (Float) VisualizerSettings.bluetoothSyncOffsetMs.getValue(), 0f);
        assertEquals(1500, VisualizerSettings.getLatency());
        // A NaN offset is stored as 0 rather than kept.
        VisualizerSettings.setOffset(Float.NaN);
        assertEquals(0f, (Float) VisualizerSettings.bluetoothSyncOffsetMs.getValue(), 0f);
    }

    @Test
    public void eachStyleKeepsItsOwnPalette() {
        VisualizerSettings.setStyle(SpectrumStyle.WATERFALL);
        VisualizerSettings.setPalette(SpectrumStyle.WATERFALL, 1, 2, 3);
        // Setting LED's palette while WATERFALL is the active style must not touch the live
        // colours.
        VisualizerSettings.setPalette(SpectrumStyle.LED, 4, 5, 6);
        assertEquals(1, VisualizerSettings.lowColor.getValue());
        assertEquals(new SpectrumPalette(1, 2, 3), VisualizerSettings.getPalette());
        // Switching style loads that style's stored palette into lowColor and highColor.
        VisualizerSettings.setStyle(SpectrumStyle.LED);
        assertEquals(4, VisualizerSettings.lowColor.getValue());
        assertEquals(6, VisualizerSettings.highColor.getValue());
    }

    @Test
    public void resetDefaultsRestoresSpectrumSettingsAndBumpsCalibration() {
        VisualizerSettings.setStyle(SpectrumStyle.CURVE);
        VisualizerSettings.bandCount.setValue(32);
        VisualizerSettings.setPalette(SpectrumStyle.CURVE, 7, 8, 9);
        // The old map is kept so the test can show that reset installs a new map instead of
        // clearing this one in place.
        Map<?, ?> before = (Map<?, ?>) VisualizerSettings.palettes.getValue();
        long sequence = ((NoiseCalibrationRequest) VisualizerSettings.calibrationRequest.getValue()).sequence;
        // Marking the request pending with the same sequence lets the assertion below show that
        // reset both increments the sequence and clears the flag.
        VisualizerSettings.calibrationRequest.setValue(new NoiseCalibrationRequest(sequence, true));

        VisualizerSettings.resetDefaults();

        assertEquals(SpectrumStyle.LED, VisualizerSettings.style.getValue());
        assertEquals(128, VisualizerSettings.bandCount.getValue());
        assertEquals(new NoiseCalibrationRequest(sequence + 1, false), VisualizerSettings.calibrationRequest.getValue());
        assertNotSame(before, VisualizerSettings.palettes.getValue());
        // After reset the active palette is LED's default, and highColor mirrors its third colour.
        assertEquals(new SpectrumPalette(-16711876, -12288, -63468), VisualizerSettings.getPalette());
        assertEquals(-63468, VisualizerSettings.highColor.getValue());
    }
}
