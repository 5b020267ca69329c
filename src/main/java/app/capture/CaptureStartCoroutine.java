/*
 * Starts capture for one session id and run request while holding the service's shared state lock.
 * It releases what the service held, obtains and stores a MediaProjection when the route is system
 * audio, and builds a MicPassthrough whose messages flow through SessionCollector. That engine is
 * then registered as the service's audioEngine and started. After a successful start the session
 * is checked again: if it is still current, the code takes the wake lock, updates the capture
 * flags, launches capture and posts the notification; otherwise it releases again. Any exception
 * releases resources and posts an ErrorReporter of kind 0.
 */
package app.capture;

import app.mic.InputRoute;
import app.mic.VisualizerSettings;
import app.passthrough.MicPassthrough;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.Log;

import com.belviria.app.service.MicForegroundService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class CaptureStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MicForegroundService service;
    public final long sessionId;
    public final long runRequest;
    /**
     * Input route captured when the start was requested; later changes to the selected route do
     * not affect this start.
     */
    public final InputRoute sourceSnapshot;
    /**
     * Permission result data used to obtain the MediaProjection; it is needed only for system
     * audio.
     */
    public final Intent projectionData;

    public CaptureStartCoroutine(MicForegroundService micForegroundService, long sessionId, long runRequest, InputRoute inputRoute, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.service = micForegroundService;
        this.sessionId = sessionId;
        this.runRequest = runRequest;
        this.sourceSnapshot = inputRoute;
        this.projectionData = intent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CaptureStartCoroutine(this.service, this.sessionId, this.runRequest, this.sourceSnapshot, this.projectionData, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CaptureStartCoroutine coroutine = (CaptureStartCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Object lock = MicForegroundService.stateLock;
        MicForegroundService micForegroundService = this.service;
        synchronized (lock) {
            long session = this.sessionId;
            // A start for a stale session or request does nothing at all.
            if (MicForegroundService.isCurrentSession(micForegroundService, session, this.runRequest)) {
                // Whatever the service holds is released first. The pair is then checked again, so
                // setup proceeds only if it is still current at that point.
                micForegroundService.releaseResources();
                if (MicForegroundService.isCurrentSession(micForegroundService, session, this.runRequest)) {
                    InputRoute inputRoute = this.sourceSnapshot;
                    Intent intent = this.projectionData;
                    MediaProjection mediaProjection = null;
                    try {
                        // Only system audio needs a projection. For other routes mediaProjection
                        // stays null and start receives null.
                        if (inputRoute == InputRoute.SYSTEM_AUDIO) {
                            MediaProjectionManager projectionManager = micForegroundService.getSystemService(MediaProjectionManager.class);
                            // Missing permission data fails with IllegalArgumentException, which
                            // is caught below like every other start failure.
                            if (intent == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            MediaProjection mediaProjection2 = projectionManager.getMediaProjection(Activity.RESULT_OK, intent);
                            if (mediaProjection2 == null) {
                                throw new IllegalArgumentException("系统声音授权已失效，请重新开启");
                            }
                            // Stored before the callback is registered, so ProjectionCallback's
                            // identity check against service.mediaProjection matches this
                            // projection. The callback is delivered on the main handler.
                            micForegroundService.mediaProjection = mediaProjection2;
                            ProjectionCallback projectionCallback = new ProjectionCallback(micForegroundService, mediaProjection2, session, this.runRequest);
                            micForegroundService.projectionCallback = projectionCallback;
                            mediaProjection2.registerCallback(projectionCallback, micForegroundService.mainHandler);
                            mediaProjection = mediaProjection2;
                        }
                        // The Ref is created empty before the engine so that SessionCollector can
                        // hold it, and is then filled with the engine it belongs to.
                        // MessageReporter later compares its content with service.audioEngine.
                        Ref.ObjectRef objectRef = new Ref.ObjectRef();
                        MicPassthrough micPassthrough = new MicPassthrough(micForegroundService, new SessionCollector(micForegroundService, objectRef, session, this.runRequest));
                        objectRef.element = micPassthrough;
                        // Set before start so that AudioDeviceSwitcher and MessageReporter, which
                        // compare against audioEngine, recognize this engine.
                        micForegroundService.audioEngine = micPassthrough;
                        Object next = objectRef.element;
                        // The Ref was just filled, so this test and the one after start pass. An
                        // empty Ref would throw UninitializedPropertyAccessException.
                        if (next != null) {
                            ((MicPassthrough) next).start(inputRoute, mediaProjection);
                            // Checked again after start: only a still-current pair gets the wake
                            // lock, the capturing flags and the launched capture.
                            if (MicForegroundService.isCurrentSession(micForegroundService, session, this.runRequest)) {
                                MicForegroundService.acquireWakeLock(micForegroundService);
                                VisualizerSettings.isCapturing.setValue(Boolean.TRUE);
                                VisualizerSettings.isStarting.setValue(Boolean.FALSE);
                                Object started = objectRef.element;
                                if (started == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("next");
                                    throw null;
                                }
                                MicForegroundService.launchCapture(micForegroundService, (MicPassthrough) started, inputRoute, session, this.runRequest);
                                NotificationManager notificationManager = micForegroundService.getSystemService(NotificationManager.class);
                                String str = (String) VisualizerSettings.statusMessage.getValue();
                                // Id 42 is the same id AudioDeviceSwitcher posts under, so its
                                // later updates replace this notification.
                                notificationManager.notify(42, micForegroundService.buildNotification(str));
                            } else {
                                // The session changed while starting: drop what was just set up
                                micForegroundService.releaseResources();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("next");
                            throw null;
                        }
                    } catch (Exception e) {
                        Log.e("AudioSvc", "capture start failed", e);
                        // Resources are released at once, before the error is reported on the main
                        // thread. Kind 0 selects the start-failure fallback message.
                        micForegroundService.releaseResources();
                        micForegroundService.mainHandler.post(new ErrorReporter(micForegroundService, session, this.runRequest, e, 0));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
