/*
 * Runnable posted by SessionCollector that carries one message from an engine. It stops the
 * service with that message only when the engine in the shared Ref is still the service's
 * audioEngine and the session pair is current. Messages from a replaced engine or an old session
 * are dropped.
 */
package app.capture;

import app.passthrough.MicPassthrough;

import com.belviria.app.service.MicForegroundService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MessageReporter implements Runnable {
    public final MicForegroundService service;
    public final Ref.ObjectRef engineRef;
    public final long sessionId;
    public final long runRequest;
    public final String message;

    public MessageReporter(MicForegroundService service, Ref.ObjectRef engineRef, long sessionId, long runRequest, String message) {
        this.service = service;
        this.engineRef = engineRef;
        this.sessionId = sessionId;
        this.runRequest = runRequest;
        this.message = message;
    }

    @Override
    public final void run() {
        MicForegroundService micForegroundService = this.service;
        Ref.ObjectRef objectRef = this.engineRef;
        long session = this.sessionId;
        long request = this.runRequest;
        String message = this.message;
        MicPassthrough micPassthrough = micForegroundService.audioEngine;
        // CaptureStartCoroutine fills the Ref right after the engine is built. If it were still
        // empty, this code throws UninitializedPropertyAccessException instead of stopping.
        Object next = objectRef.element;
        if (next != null) {
            if (micPassthrough == ((MicPassthrough) next) && MicForegroundService.isCurrentSession(micForegroundService, session, request)) {
                MicForegroundService.stopWithReason(micForegroundService, message);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("next");
        throw null;
    }
}
