/*
 * Collects each emitted settings list and decides, under the service's shared state lock, how the
 * running passthrough engine follows it. Nothing happens unless the session id and run request are
 * still current and the service's audioEngine is still the engine given here. A system-audio route
 * that stays put only switches the visualizer to display-only. A change into or out of system
 * audio hands off to InputSwitchNotifier, unchanged settings only verify the input, and anything
 * else stops and restarts the engine. Failures are logged and become an ErrorReporter post on the
 * main handler.
 */
package app.capture;

import app.mic.InputRoute;
import app.mic.VisualizerSettings;
import app.passthrough.MicPassthrough;

import android.app.NotificationManager;
import android.util.Log;

import com.belviria.app.service.MicForegroundService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Reacts to each emitted settings list for one session and one engine. It keeps the running engine,
 * stops the session, or restarts the engine on the new devices.
 */
public final class AudioDeviceSwitcher implements FlowCollector {
    public final MicForegroundService service;
    public final long sessionId;
    public final long runRequest;
    public final MicPassthrough engine;
    /**
     * Shared mutable box holding the route the engine last started on. Writes here are seen by
     * every holder of the same Ref, so this state carries from one emission to the next.
     */
    public final Ref.ObjectRef currentRoute;
    /**
     * Shared box holding the truncated settings list that was last applied. Each new truncated
     * list is compared with it to skip needless restarts.
     */
    public final Ref.ObjectRef appliedSettings;

    public AudioDeviceSwitcher(MicForegroundService service, long sessionId, long runRequest, MicPassthrough engine, Ref.ObjectRef currentRoute, Ref.ObjectRef appliedSettings) {
        this.service = service;
        this.sessionId = sessionId;
        this.runRequest = runRequest;
        this.engine = engine;
        this.currentRoute = currentRoute;
        this.appliedSettings = appliedSettings;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object routeSettings;
        List settings = (List) value;
        Object lock = MicForegroundService.stateLock;
        MicForegroundService micForegroundService = this.service;
        long session = this.sessionId;
        long request = this.runRequest;
        MicPassthrough micPassthrough = this.engine;
        Ref.ObjectRef currentRoute = this.currentRoute;
        Ref.ObjectRef appliedSettings = this.appliedSettings;
        synchronized (lock) {
            // A stale session pair, or an engine the service has since replaced, makes the whole
            // emission a no-op.
            if (MicForegroundService.isCurrentSession(micForegroundService, session, request) && micForegroundService.audioEngine == micPassthrough) {
                // A null emission fails here, before the try block, so it is not reported through
                // ErrorReporter.
                Intrinsics.checkNotNullParameter(settings, "<this>");
                // Keep only the first four entries of the emitted list
                int limit = 4;
                // For example, six entries give the first four, and three entries give a copy of
                // all three. Only these are compared with appliedSettings.
                if (limit >= settings.size()) {
                    routeSettings = CollectionsKt.toList(settings);
                } else {
                    ArrayList arrayList = new ArrayList(limit);
                    Iterator it = settings.iterator();
                    int count = 0;
                    while (true) {
                        if (it.hasNext()) {
                            arrayList.add(it.next());
                            count++;
                            if (count == limit) {
                                routeSettings = arrayList;
                                break;
                            }
                        } else {
                            // Reached only if the iterator runs out before four items. Zero items
                            // give the shared empty list and one item gives a single-element list.
                            int size = arrayList.size();
                            if (size != 0) {
                                routeSettings = size != 1 ? arrayList : CollectionsKt.listOf(arrayList.get(0));
                            } else {
                                routeSettings = EmptyList.INSTANCE;
                            }
                            break;
                        }
                    }
                }
                try {
                    // An empty emitted list makes get(0) throw, which lands in the catch below and
                    // is reported like any failed switch.
                    if (currentRoute.element == InputRoute.SYSTEM_AUDIO && settings.get(0) == currentRoute.element) {
                        VisualizerSettings.setDisplayOnly(true);
                    } else if (settings.get(0) != currentRoute.element && (currentRoute.element == InputRoute.SYSTEM_AUDIO || settings.get(0) == InputRoute.SYSTEM_AUDIO)) {
                        // A change into or out of system audio is not restarted here. Instead, a
                        // stop is posted to the main thread.
                        micForegroundService.mainHandler.post(new InputSwitchNotifier(micForegroundService, session, request));
                    } else if (Intrinsics.areEqual(routeSettings, appliedSettings.element)) {
                        // The settings match what was last applied, so the engine keeps running
                        // and only a lost input is treated as an error.
                        if (!micPassthrough.isInputAvailable()) {
                            throw new IllegalStateException("所选音频设备已断开，请重新选择输入 / 输出");
                        }
                    } else {
                        // Stop runs under the engine's own lock, nested inside the service lock.
                        synchronized (micPassthrough.lock) {
                            micPassthrough.stop();
                        }
                        if (MicForegroundService.isCurrentSession(micForegroundService, session, request)) {
                            // The restart route is read from VisualizerSettings.route, not from
                            // the emitted list.
                            InputRoute inputRoute = (InputRoute) VisualizerSettings.route.getValue();
                            if (inputRoute == InputRoute.SYSTEM_AUDIO) {
                                // This path passes no MediaProjection to start, so a system-audio
                                // route ends in an error instead.
                                throw new IllegalStateException("请重新开启并授权系统声音采集");
                            }
                            micPassthrough.start(inputRoute, null);
                            // Route and settings are recorded only after start returns, so a
                            // throwing start leaves the previous snapshot in place.
                            currentRoute.element = inputRoute;
                            appliedSettings.element = routeSettings;
                            VisualizerSettings.isCapturing.setValue(Boolean.TRUE);
                            String str = (String) VisualizerSettings.statusMessage.getValue();
                            // Posting again under id 42 replaces the notification that
                            // CaptureStartCoroutine posted with the same id.
                            NotificationManager notificationManager = micForegroundService.getSystemService(NotificationManager.class);
                            notificationManager.notify(42, micForegroundService.buildNotification(str));
                        }
                    }
                } catch (Exception e) {
                    Log.e("AudioSvc", "switch audio device", e);
                    // Kind 1 selects the device-switch fallback message in ErrorReporter.
                    micForegroundService.mainHandler.post(new ErrorReporter(micForegroundService, session, request, e, 1));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
