package app.overlay;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that shows the overlay and then refreshes its layout, in that order. g builds a
 * fresh instance for each call and runs it at once.
 */
public final class OverlayCoroutine extends B1.j_2 implements Function2<Object, Object, Object> {
    public final Context context;

    public OverlayCoroutine(Context context, z1.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final z1.d_2 b(Object obj, z1.d_2 continuation) {
        return new OverlayCoroutine(this.context, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        OverlayCoroutine coroutine = (OverlayCoroutine) b((S1.w_2) obj, (z1.d_2) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object $result) {
        ResultKt.throwOnFailure($result);
        Context context = this.context;
        OverlayManager.showOverlay(context);
        OverlayManager.updateOverlayLayout(context);
        return Unit.INSTANCE;
    }
}
