/*
 * Bundles a state holder with an integer action id into one zero-argument callback. invoke
 * switches on the id to change the held value, to start an update download, or to return a
 * progress figure read from the held state. Ids 1 and 6 return that figure instead of Unit, so
 * their callers use the result; for example, UpdateInfoContent caches ActionCallback(updateState,
 * 1) as the source of its progress indicator.
 */
package app.overlay;

import app.mic.SpectrumStyle;
import app.mic.VisualizerSettings;
import app.passthrough.NoiseCalibrationState;
import app.update.UpdateManager;
import app.update.UpdateState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * actionId fixes what stateHolder must hold. 0 and 1 need an UpdateState, 2 a Boolean, 3, 4 and
 * default a Level, 5 a SpectrumStyle, 6 a NoiseCalibrationState. A mismatched pair fails with
 * ClassCastException.
 */
public final class ActionCallback implements Function0 {
    public final int actionId;
    public final G.c0_2 stateHolder;

    public ActionCallback(G.c0_2 stateHolder, int actionId) {
        this.actionId = actionId;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit result = Unit.INSTANCE;
        G.c0_2 state = this.stateHolder;
        switch (this.actionId) {
            case 0:
                // The downloading flag keeps a second download from starting while one is running;
                // if it is already true, the call does nothing and returns Unit.
                if (!((UpdateState) state.getValue()).downloading) {
                    UpdateManager.INSTANCE.startDownload();
                }
                return result;
            case 1:
                return ((UpdateState) state.getValue()).progress;
            case 2:
                state.setValue(!(Boolean) state.getValue());
                return result;
            case 3:
                state.setValue(Level.MID);
                return result;
            case 4:
                state.setValue(Level.HIGH);
                return result;
            case 5:
                {
                    // green, amber and red
                    VisualizerSettings.setPalette((SpectrumStyle) state.getValue(), -16711876, -12288, -63468);
                    return result;
                }
            case 6:
                // Scales a percentage to a fraction; for example, progress 45 gives 0.45F.
                return ((NoiseCalibrationState) state.getValue()).progress / 100.0F;
            // Any id outside 0 to 6 lands here, so ids 3 and 4 set MID and HIGH while every other
            // unmatched id sets LOW.
            default:
                state.setValue(Level.LOW);
                return result;
        }
    }
}
