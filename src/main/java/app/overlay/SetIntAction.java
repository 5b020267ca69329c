package app.overlay;

import app.mic.VisualizerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that stores its fixed value into barLimit. No range check is done here.
 */
public final class SetIntAction implements Function0 {
    public final int value;

    public SetIntAction(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        V1.H_2 mutableStateFlow = VisualizerSettings.bandCount;
        Integer num = this.value;
        mutableStateFlow.getClass();
        mutableStateFlow.k(null, num);
        return Unit.INSTANCE;
    }
}
