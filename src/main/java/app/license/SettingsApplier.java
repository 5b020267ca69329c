/*
 * One Function1 whose behaviour is chosen by caseId, which is fixed at construction, so the same
 * class serves as many different one-argument callbacks. Case 0 and the default format a byte as
 * two hex digits, case 1 checks a line for any of four library-name markers, and case 2 shortens a
 * path. Case 3 always answers TRUE, and cases 4 through 22 write a slider or toggle value into
 * VisualizerSettings and return Unit. Each case casts its argument to the type it expects, so an
 * argument of the wrong type throws ClassCastException.
 */
package app.license;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.mic.InputRoute;
import app.mic.OutputRoute;
import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class SettingsApplier implements Function1 {
    /**
     * Selects the branch of invoke; any value outside 0..22 falls to the default, which behaves
     * like case 0.
     */
    public final int caseId;

    public SettingsApplier(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // %02x on a Byte always gives two lowercase hex digits, and negative bytes are
                // shown unsigned: -1 formats as ff and 10 as 0a.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Byte) obj).byteValue())}, 1));
            case 1:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // A line matches if it contains any of these four markers, ignoring case.
                // If none matches, the result is FALSE.
                List markers = CollectionsKt.listOf(new String[]{"frida-agent", "frida-gadget", "libxposed", "liblsposed"});
                if (!markers.isEmpty()) {
                    Iterator it = markers.iterator();
                    while (it.hasNext()) {
                        if (StringsKt.contains(line, (String) it.next(), true)) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            case 2:
                // A null path is rejected by checkNotNullParameter before any string work starts.
                String path = (String) obj;
                Intrinsics.checkNotNullParameter(path, "it");
                // Keeps the part after the last '/', or the whole string when there is no '/',
                // then at most its first 120 characters; for example, a/b/c.so becomes c.so.
                return StringsKt.take(StringsKt.substringAfterLast(path, '/', path), 120);
            case 3:
                ((Integer) obj).intValue();
                // The argument is unboxed only so that a non-Integer throws; the answer is TRUE
                // for every value.
                return Boolean.TRUE;
            case 4:
                ((Float) obj).getClass();
                // In these cases getClass only forces the null check and the cast; the boxed value
                // itself is what gets stored.
                VisualizerSettings.sensitivity.setValue(obj);
                return Unit.INSTANCE;
            case 5:
                int intValue = (Integer) obj;
                // The int is an index into OutputRoute.entries, and an index outside that range
                // throws IndexOutOfBoundsException.
                VisualizerSettings.outputRoute.setValue(OutputRoute.entries.get(intValue));
                return Unit.INSTANCE;
            case 6:
                ((Boolean) obj).getClass();
                VisualizerSettings.echoCancel.setValue(obj);
                return Unit.INSTANCE;
            case 7:
                ((Boolean) obj).getClass();
                VisualizerSettings.noiseSuppress.setValue(obj);
                return Unit.INSTANCE;
            case 8:
                ((Boolean) obj).getClass();
                VisualizerSettings.autoGain.setValue(obj);
                return Unit.INSTANCE;
            case 9:
                ((Boolean) obj).getClass();
                VisualizerSettings.keepScreenOn.setValue(obj);
                return Unit.INSTANCE;
            case 10:
                ((Boolean) obj).getClass();
                VisualizerSettings.showFrequencyScale.setValue(obj);
                return Unit.INSTANCE;
            case 11:
                // Unlike the neighbouring toggles, this one goes through setDisplayOnly instead of
                // writing a state field directly.
                VisualizerSettings.setDisplayOnly((Boolean) obj);
                return Unit.INSTANCE;
            case 12:
                ((Boolean) obj).getClass();
                VisualizerSettings.highFrameRate.setValue(obj);
                return Unit.INSTANCE;
            case 13:
                ((Float) obj).getClass();
                VisualizerSettings.decay.setValue(obj);
                return Unit.INSTANCE;
            case 14:
                ((Float) obj).getClass();
                VisualizerSettings.softness.setValue(obj);
                return Unit.INSTANCE;
            case 15:
                ((Float) obj).getClass();
                VisualizerSettings.rows.setValue(obj);
                return Unit.INSTANCE;
            case 16:
                ((Float) obj).getClass();
                VisualizerSettings.peakHold.setValue(obj);
                return Unit.INSTANCE;
            case 17:
                ((Float) obj).getClass();
                VisualizerSettings.gravity.setValue(obj);
                return Unit.INSTANCE;
            case 18:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // bluetoothSync is written only while externalOutputConnected is true. Otherwise the toggle is dropped.
                if (((Boolean) VisualizerSettings.externalOutputConnected.getValue()).booleanValue()) {
                    Boolean valueOf = Boolean.valueOf(booleanValue);
                    VisualizerSettings.bluetoothSync.setValue(valueOf);
                }
                return Unit.INSTANCE;
            case 19:
                // Example: 37 gives roundToInt(3.7) = 4, so the stored offset is 40.0; 35 gives
                // roundToInt(3.5) = 4 and also becomes 40.0.
                float floatValue = ((Float) obj).floatValue();
                // The offset changes only when externalOutputConnected and bluetoothSync are both true.
                if (((Boolean) VisualizerSettings.externalOutputConnected.getValue()).booleanValue() && ((Boolean) VisualizerSettings.bluetoothSync.getValue()).booleanValue()) {
                    // snap to the nearest multiple of 10
                    VisualizerSettings.setOffset(MathKt.roundToInt(floatValue / 10.0f) * 10.0f);
                }
                return Unit.INSTANCE;
            case 20:
                ((Float) obj).getClass();
                // The same slider writes vizGainSystem for SYSTEM_AUDIO and vizGain for every
                // other route.
                if (VisualizerSettings.route.getValue() == InputRoute.SYSTEM_AUDIO) {
                    VisualizerSettings.vizGainSystem.setValue(obj);
                } else {
                    VisualizerSettings.vizGain.setValue(obj);
                }
                return Unit.INSTANCE;
            case 21:
                ((Boolean) obj).getClass();
                VisualizerSettings.quietFloor.setValue(obj);
                return Unit.INSTANCE;
            case 22:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                VisualizerSettings.adaptiveGain.setValue(obj);
                // adaptiveGain is stored first. Switching it off also resets adaptiveFactor to 1.0, while
                // switching it on leaves adaptiveFactor as it is.
                if (!booleanValue2) {
                    VisualizerSettings.adaptiveFactor.setValue(1.0f);
                }
                return Unit.INSTANCE;
            default:
                // Formats exactly like case 0, so any unknown caseId still expects a Byte
                // argument.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Byte) obj).byteValue())}, 1));
        }
    }
}
