package flow;

import V1.x_2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FlowCollectorImpl implements CaptureService {
    public final MutableSharedFlow flow = x_2.a(2, 1);

    @Override
    public final MutableSharedFlow getFlow() {
        return this.flow;
    }

    /**
     * The suspension marker is returned unchanged so the caller suspends; any other result from emit
     * is replaced by Unit.INSTANCE.
     */
    public final Object collect(CaptureEvent event, ContinuationImpl continuation) {
        Object collect = this.flow.emit(event, continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }

    public final void emit(CaptureEvent event) {
        this.flow.tryEmit(event);
    }
}
