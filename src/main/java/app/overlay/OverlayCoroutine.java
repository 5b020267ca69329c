package app.overlay;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shows the overlay and then refreshes its layout, in that order. invoke builds a
 * fresh instance for each call and runs it at once.
 */
public final class OverlayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public OverlayCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OverlayCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OverlayCoroutine coroutine = (OverlayCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Context context = this.context;
        OverlayManager.showOverlay(context);
        OverlayManager.updateOverlayLayout(context);
        return Unit.INSTANCE;
    }
}
