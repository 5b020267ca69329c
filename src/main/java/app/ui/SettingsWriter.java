/*
 * Reacts to values collected from a flow, choosing its action by the mode fixed at construction
 * together with a target object. Mode 0 keeps a running count in the target from interaction
 * events, and mode 1 ignores the value and saves a snapshot of every visualizer setting into the
 * SharedPreferences target. Mode 2 passes the emitted number to the target's d field, and other
 * modes start stylus handwriting on Android 14 and above. Every branch returns Unit directly,
 * without suspending.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting;

import java.util.Map;
import java.util.Set;

import app.mic.SpectrumStyle;
import app.mic.InputRoute;
import app.mic.OutputRoute;
import app.mic.SpectrumPalette;
import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SettingsWriter implements FlowCollector {
    /**
     * 0, 1 and 2 pick their own branch in emit; every other value runs the handwriting branch.
     */
    public final int mode;
    /**
     * Cast according to mode: G.g0_2 for 0, SharedPreferences for 1, s0.x0_2 for 2, and x.t_2
     * otherwise, so a mismatched pair fails with ClassCastException on the first emit.
     */
    public final Object target;

    public SettingsWriter(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                boolean pressed = value instanceof q.m_2;
                G.g0_2 counter = (G.g0_2) target;
                // q.m_2 and q.d_2 add one; q.n_2, q.e_2 and q.l_2 subtract one; any other value
                // leaves the count alone. Two m_2 values followed by one n_2 leave a net +1, and
                // nothing stops the count going below zero.
                if (pressed || (value instanceof q.d_2)) {
                    counter.h(counter.g() + 1);
                } else if (value instanceof q.n_2 || (value instanceof q.e_2)) {
                    counter.h(counter.g() - 1);
                } else if (value instanceof q.l_2) {
                    counter.h(counter.g() - 1);
                }
                return unit;
            }
            case 1: {
                // The sync offset is applied before the save.
                VisualizerSettings.setOffset(((Number) VisualizerSettings.bluetoothSyncOffsetMs.getValue()).floatValue());
                // Every value is read through getValue at save time; enum settings are stored by
                // name(), so renaming an enum constant changes what is written. The "ready" flag
                // and "defaults_rev" 5 are written with every save.
                SharedPreferences.Editor editor = ((SharedPreferences) target).edit().putBoolean("ready", true).putFloat("gain", ((Number) VisualizerSettings.sensitivity.getValue()).floatValue()).putString("route", ((OutputRoute) VisualizerSettings.outputRoute.getValue()).name()).putString("input_route", ((InputRoute) VisualizerSettings.route.getValue()).name()).putBoolean("echo", ((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue()).putBoolean("noise", ((Boolean) VisualizerSettings.noiseSuppress.getValue()).booleanValue()).putBoolean("agc", ((Boolean) VisualizerSettings.autoGain.getValue()).booleanValue()).putBoolean("display_only", VisualizerSettings.isDisplayOnly()).putBoolean("bluetooth_sync", ((Boolean) VisualizerSettings.bluetoothSync.getValue()).booleanValue()).putFloat("bluetooth_sync_offset_ms", ((Number) VisualizerSettings.bluetoothSyncOffsetMs.getValue()).floatValue()).putString("viz_style", ((SpectrumStyle) VisualizerSettings.style.getValue()).name()).putInt("bands", ((Number) VisualizerSettings.bandCount.getValue()).intValue()).putFloat("decay", ((Number) VisualizerSettings.decay.getValue()).floatValue()).putFloat("hold", ((Number) VisualizerSettings.peakHold.getValue()).floatValue()).putFloat("gravity", ((Number) VisualizerSettings.gravity.getValue()).floatValue()).putFloat("viz_gain", ((Number) VisualizerSettings.vizGain.getValue()).floatValue()).putFloat("viz_gain_system", ((Number) VisualizerSettings.vizGainSystem.getValue()).floatValue()).putBoolean("adaptive", ((Boolean) VisualizerSettings.adaptiveGain.getValue()).booleanValue()).putBoolean("quiet_floor", ((Boolean) VisualizerSettings.quietFloor.getValue()).booleanValue()).putBoolean("scale", ((Boolean) VisualizerSettings.showFrequencyScale.getValue()).booleanValue()).putBoolean("high_fps", ((Boolean) VisualizerSettings.highFrameRate.getValue()).booleanValue()).putFloat("softness", ((Number) VisualizerSettings.softness.getValue()).floatValue()).putFloat("rows", ((Number) VisualizerSettings.rows.getValue()).floatValue()).putBoolean("keep_screen", ((Boolean) VisualizerSettings.keepScreenOn.getValue()).booleanValue()).putBoolean("overlay_enabled", ((Boolean) VisualizerSettings.overlayEnabled.getValue()).booleanValue()).putBoolean("overlay_locked", ((Boolean) VisualizerSettings.overlayLocked.getValue()).booleanValue()).putFloat("overlay_width", ((Number) VisualizerSettings.widthScale.getValue()).floatValue()).putFloat("overlay_height", ((Number) VisualizerSettings.heightScale.getValue()).floatValue()).putFloat("overlay_scale", ((Number) VisualizerSettings.overlayScale.getValue()).floatValue()).putFloat("overlay_alpha", ((Number) VisualizerSettings.overlayAlpha.getValue()).floatValue()).putInt("defaults_rev", 5);
                // Each palette entry yields three keys built from the style's name, "palette_"
                // plus name plus "_low", "_mid" or "_high", so a map with two styles adds six int
                // entries.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) VisualizerSettings.palettes.getValue()).entrySet()) {
                    SpectrumStyle style = (SpectrumStyle) entry.getKey();
                    SpectrumPalette spectrumPalette = (SpectrumPalette) entry.getValue();
                    editor.putInt(new StringBuilder("palette_").append(style.name()).append("_low").toString(), spectrumPalette.low);
                    editor.putInt(new StringBuilder("palette_").append(style.name()).append("_mid").toString(), spectrumPalette.mid);
                    editor.putInt(new StringBuilder("palette_").append(style.name()).append("_high").toString(), spectrumPalette.high);
                }
                // getPalette() is called once per color, so each call reads its value
                // separately.
                editor.putInt("color_low", VisualizerSettings.getPalette().low).putInt("color_mid", VisualizerSettings.getPalette().mid).putInt("color_high", VisualizerSettings.getPalette().high);
                // apply() puts the whole batch into the in-memory preferences at once and writes
                // to disk in the background, giving no success result; none of the puts above take
                // effect before this call.
                editor.apply();
                return unit;
            }
            // The emitted value has to be a Number; its float value is passed to h on the target's
            // d field.
            case 2:
                ((s0.x0_2) target).d.h(((Number) value).floatValue());
                return unit;
            default: {
                x.t_2 node = (x.t_2) target;
                // Below API level 34 this branch does nothing, and the guard keeps the API 34
                // handwriting call from running on older versions.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34StartStylusHandwriting.INSTANCE.startStylusHandwriting(node.n(), (View) node.b);
                }
                return unit;
            }
        }
    }
}
