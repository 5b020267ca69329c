/*
 * A zero-argument action whose kind selects what is done with target. Kind 0 looks up the
 * AudioManager from the service, 1 applies a theme's low, mid and high values to the palette of
 * the current style, 2 sets a new spectrum style, and any other kind reads package archive info
 * for a File. Kinds 1 and 2 return Unit; the others return the lookup's result.
 */
package app.capture;

import android.content.Context;
import android.media.AudioManager;

import app.mic.SpectrumStyle;
import app.mic.VisualizerSettings;
import app.overlay.SpectrumTheme;
import app.update.UpdateManager;

import com.belviria.app.service.MicForegroundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.File;

public final class ServiceAction implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((MicForegroundService) target).getSystemService(AudioManager.class);
            case 1:
                // Passes the style currently held in VisualizerSettings, so only the palette
                // values change.
                SpectrumStyle initial = (SpectrumStyle) VisualizerSettings.style.getValue();
                SpectrumTheme spectrumTheme = (SpectrumTheme) target;
                VisualizerSettings.setPalette(initial, spectrumTheme.low, spectrumTheme.mid, spectrumTheme.high);
                return unit;
            case 2:
                MutableStateFlow mutableStateFlow = VisualizerSettings.isCapturing;
                VisualizerSettings.setStyle((SpectrumStyle) target);
                return unit;
            default:
                Context context = UpdateManager.appContext;
                // Throws UninitializedPropertyAccessException when UpdateManager.appContext has
                // not been set.
                if (context != null) {
                    return context.getPackageManager().getPackageArchiveInfo(((File) target).getAbsolutePath(), 64);
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
        }
    }
}
