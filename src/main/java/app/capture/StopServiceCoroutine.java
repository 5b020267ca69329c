/*
 * Coroutine body that ends the foreground service for one session. If the service's sessionId
 * still equals the captured one and the service is not already stopped, it removes the foreground
 * notification and stops the service. A later session or an earlier stop makes it do nothing.
 */
package app.capture;

import android.app.Service;

import com.belviria.app.service.MicForegroundService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StopServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long sessionId;
    public final MicForegroundService service;
    /**
     * Start id to stop with, or null to stop unconditionally through stopSelf.
     */
    public final Integer startId;

    public StopServiceCoroutine(long sessionId, MicForegroundService micForegroundService, Integer num, Continuation continuation) {
        super(2, continuation);
        this.sessionId = sessionId;
        this.service = micForegroundService;
        this.startId = num;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StopServiceCoroutine(this.sessionId, this.service, this.startId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StopServiceCoroutine coroutine = (StopServiceCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        long id = this.sessionId;
        MicForegroundService micForegroundService = this.service;
        if (id == micForegroundService.sessionId && !micForegroundService.stopped) {
            micForegroundService.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            Integer num = this.startId;
            if (num != null) {
                // stopSelfResult stops the service only if this start id is the most recent one,
                // so a newer start request keeps it running.
                micForegroundService.stopSelfResult(num.intValue());
            } else {
                micForegroundService.stopSelf();
            }
        }
        return Unit.INSTANCE;
    }
}
