package app.overlay;

import app.mic.SpectrumStyle;
import app.mic.VisualizerSettings;
import app.passthrough.NoiseCalibrationState;
import app.update.UpdateManager;
import app.update.UpdateState;
import kotlin.Unit;

/**
 * actionId fixes what stateHolder must hold. 0 and 1 need an UpdateState, 2 a Boolean, 3, 4 and
 * default a Level, 5 a StyleUsageView, 6 a NoiseCalibrationState. A mismatched pair fails with
 * ClassCastException.
 */
public final class ActionCallback implements I1.a_2 {
    public final int actionId;
    public final G.c0_2 stateHolder;

    public ActionCallback(G.c0_2 stateHolder, int actionId) {
        this.actionId = actionId;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object d() {
        kotlin.Unit result = Unit.INSTANCE;
        G.c0_2 adapter = this.stateHolder;
        switch (this.actionId) {
            case 0:
                // Starts a download only while none is running, so repeated taps do not start a
                // second one.
                if (!((UpdateState) adapter.getValue()).downloading) {
                    UpdateManager manager = UpdateManager.INSTANCE;
                    manager.startDownload();
                }
                return result;
            case 1:
                return ((UpdateState) adapter.getValue()).progress;
            case 2:
                adapter.setValue(!(Boolean) adapter.getValue());
                return result;
            case 3:
                adapter.setValue(Level.MID);
                return result;
            case 4:
                adapter.setValue(Level.HIGH);
                return result;
            case 5:
                {
                    V1.H_2 capturingFlow = VisualizerSettings.isCapturing;
                    SpectrumStyle style = (SpectrumStyle) adapter.getValue();
                    // green, amber and red
                    VisualizerSettings.setPalette(style, -16711876, -12288, -63468);
                    return result;
                }
            case 6:
                // Scales a percentage to 0..1, e.g. 45 becomes 0.45. Cases 1 and 6 return a value
                // instead of unit.
                return ((NoiseCalibrationState) adapter.getValue()).progress / 100.0F;
            default:
                // Every id outside 0 to 6 sets LOW.
                adapter.setValue(Level.LOW);
                return result;
        }
    }
}
