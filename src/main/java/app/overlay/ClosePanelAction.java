package app.overlay;

import app.mic.VisualizerSettings;
import kotlin.Unit;

public final class ClosePanelAction implements I1.a_2 {
    public final I1.a_2 block;
    public final int kind;

    public ClosePanelAction(I1.a_2 block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0: {
                this.block.d();
                return Unit.INSTANCE;
            }
            default: {
                I1.a_2 block = this.block;
                // block runs only when isCapturing, isStarting and initialized are all false. animate
                // is set to true either way. kind 0 only runs block.
                if (!((Boolean) VisualizerSettings.isCapturing.getValue()).booleanValue() && !((Boolean) VisualizerSettings.isStarting.getValue()).booleanValue() && !VisualizerSettings.initialized) {
                    block.d();
                }
                V1.H_2 mutableStateFlow = VisualizerSettings.autoStartChecked;
                Boolean bool = Boolean.TRUE;
                mutableStateFlow.getClass();
                mutableStateFlow.k(null, bool);
                return Unit.INSTANCE;
            }
        }
    }
}
