package app.overlay;

import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Click action that stores its fixed value into bandCount. No range check is done here.
 */
public final class SetIntAction implements Function0 {
    public final int value;

    public SetIntAction(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow mutableStateFlow = VisualizerSettings.bandCount;
        Integer num = this.value;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(num);
        return Unit.INSTANCE;
    }
}
