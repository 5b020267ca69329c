/*
 * Wraps a callback for a click: kind 0 just runs block, while any other kind runs it only when the
 * visualizer is idle and then marks autoStartChecked true. Both paths return Unit.
 */
package app.overlay;

import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClosePanelAction implements Function0 {
    public final Function0 block;
    public final int kind;

    public ClosePanelAction(Function0 block, int kind) {
        // kind 0 selects the plain call; every other value selects the guarded branch.
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.block.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 block = this.block;
                // block runs only when isCapturing, isStarting and initialized are all false. animate
                // is set to true either way. kind 0 only runs block.
                if (!((Boolean) VisualizerSettings.isCapturing.getValue()).booleanValue() && !((Boolean) VisualizerSettings.isStarting.getValue()).booleanValue() && !VisualizerSettings.initialized) {
                    block.invoke();
                }
                // This write happens even when block was skipped, so autoStartChecked is true
                // after every call with a non-zero kind.
                MutableStateFlow mutableStateFlow = VisualizerSettings.autoStartChecked;
                Boolean bool = Boolean.TRUE;
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(bool);
                return Unit.INSTANCE;
            }
        }
    }
}
