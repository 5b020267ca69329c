/*
 * Callback handed to each MicPassthrough that CaptureStartCoroutine builds. Each string it
 * receives is wrapped in a MessageReporter, together with the engine Ref and session pair, and
 * posted to the main handler, where the stop decision is made.
 */
package app.capture;

import com.belviria.app.service.MicForegroundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class SessionCollector implements Function1 {
    public final MicForegroundService service;
    public final Ref.ObjectRef engineRef;
    public final long sessionId;
    public final long runRequest;

    public SessionCollector(MicForegroundService service, Ref.ObjectRef engineRef, long sessionId, long runRequest) {
        this.service = service;
        this.engineRef = engineRef;
        this.sessionId = sessionId;
        this.runRequest = runRequest;
    }

    @Override
    public final Object invoke(Object value) {
        String message = (String) value;
        MicForegroundService micForegroundService = this.service;
        // Returns at once; the check and any stop happen later on the main thread.
        micForegroundService.mainHandler.post(new MessageReporter(micForegroundService, this.engineRef, this.sessionId, this.runRequest, message));
        return Unit.INSTANCE;
    }
}
