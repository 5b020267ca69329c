package app.overlay;

import kotlin.jvm.functions.Function0;
import app.mic.VisualizerSettings;
import app.passthrough.NoiseCalibrationRequest;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/// Visualizer settings actions selected by kind.
public final class StateAction implements Function0 {
  public final int kind;

  public StateAction(int kind) {
    this.kind = kind;
  }

  /**
   * Kind 0 does nothing, and kind 1 returns whatever G.d_2.I(0) returns rather than Unit. Kinds 2
   * and 3 store a new calibration request, and any other kind resets defaults.
   */
  @Override public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0:
        return unit;
      case 1:
        return G.d_2.I(0);
      case 2: {
        // A request is stored only while isCapturing is true. Each attempt builds a request whose
        // serial is one above the value just read.
        if ((Boolean) VisualizerSettings.isCapturing.getValue()) {
            MutableStateFlow flow = VisualizerSettings.calibrationRequest;
            Object current;
            NoiseCalibrationRequest request;
            // Compare-and-set retry until the incremented request is stored.
            do {
                current = flow.getValue();
                request = (NoiseCalibrationRequest) current;
            } while (!flow.compareAndSet(current, new NoiseCalibrationRequest(request.sequence + 1L, true)));
        }
        return unit;
      }
      case 3: {
        MutableStateFlow flow;
        Object current;
        NoiseCalibrationRequest request;
        // Unlike kind 2, this runs whatever isCapturing holds, and it stores the flag as false.
        do {
            flow = VisualizerSettings.calibrationRequest;
            current = flow.getValue();
            request = (NoiseCalibrationRequest) current;
        } while (!flow.compareAndSet(current, new NoiseCalibrationRequest(request.sequence + 1L, false)));
        return unit;
      }
      default: {
        VisualizerSettings.resetDefaults();
        // resetCounter is read after resetDefaults, so the increment applies to whatever value the
        // reset left.
        MutableStateFlow resetCounter = VisualizerSettings.resetCounter;
        resetCounter.setValue(((Number) resetCounter.getValue()).intValue() + 1);
        return unit;
      }
    }
  }
}
