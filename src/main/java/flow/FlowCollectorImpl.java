package flow;

import V1.w_2;
import V1.x_2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorImpl implements CaptureService {
    public final w_2 flow = x_2.a(2, 1);

    @Override
    public final V1.e_2 getFlow() {
        return this.flow;
    }

    /**
     * The suspension marker is returned unchanged so the caller suspends; any other result from a
     * is replaced by Unit.INSTANCE.
     */
    public final Object collect(CaptureEvent event, ContinuationImpl continuation) {
        Object collect = this.flow.a(event, continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }

    public final void emit(CaptureEvent event) {
        this.flow.q(event);
    }
}
