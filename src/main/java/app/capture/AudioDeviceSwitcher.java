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
 * Reacts to each emitted device list for one session and one engine. It keeps the running engine,
 * stops the session, or restarts the engine on the new devices.
 */
public final class AudioDeviceSwitcher implements FlowCollector {
    public final MicForegroundService service;
    public final long lifecycleSequence;
    public final long captureStartGeneration;
    public final MicPassthrough engine;
    public final Ref.ObjectRef currentRoute;
    public final Ref.ObjectRef lastDevices;

    public AudioDeviceSwitcher(MicForegroundService service, long lifecycleSequence, long captureStartGeneration, MicPassthrough engine, Ref.ObjectRef currentRoute, Ref.ObjectRef lastDevices) {
        this.service = service;
        this.lifecycleSequence = lifecycleSequence;
        this.captureStartGeneration = captureStartGeneration;
        this.engine = engine;
        this.currentRoute = currentRoute;
        this.lastDevices = lastDevices;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object devices;
        List list = (List) value;
        Object lock = MicForegroundService.stateLock;
        MicForegroundService micForegroundService = this.service;
        long sequence = this.lifecycleSequence;
        long generation = this.captureStartGeneration;
        MicPassthrough micPassthrough = this.engine;
        Ref.ObjectRef objectRef = this.currentRoute;
        Ref.ObjectRef objectRef2 = this.lastDevices;
        synchronized (lock) {
            // Emissions for an old session or a replaced engine are ignored. Holding stateLock
            // keeps this from racing a capture start.
            if (MicForegroundService.isCurrentSession(micForegroundService, sequence, generation) && micForegroundService.audioEngine == micPassthrough) {
                Intrinsics.checkNotNullParameter(list, "<this>");
                // Keep only the first four entries of the emitted list
                int i = 4;
                // For example, six entries give the first four, and three entries give a copy of
                // all three. Only these are compared with lastDevices.
                if (i >= list.size()) {
                    devices = CollectionsKt.toList(list);
                } else {
                    ArrayList arrayList = new ArrayList(i);
                    Iterator it = list.iterator();
                    int count = 0;
                    while (true) {
                        if (it.hasNext()) {
                            arrayList.add(it.next());
                            count++;
                            if (count == i) {
                                devices = arrayList;
                                break;
                            }
                        } else {
                            int size = arrayList.size();
                            if (size != 0) {
                                devices = size != 1 ? arrayList : CollectionsKt.listOf(arrayList.get(0));
                            } else {
                                devices = EmptyList.INSTANCE;
                            }
                            break;
                        }
                    }
                }
                try {
                    // Item 0 is compared with the route in use. An empty list makes get(0) throw,
                    // which the catch below reports like any switch failure.
                    if (objectRef.element == InputRoute.SYSTEM_AUDIO && list.get(0) == objectRef.element) {
                        VisualizerSettings.setDisplayOnly(true);
                    } else if (list.get(0) != objectRef.element && (objectRef.element == InputRoute.SYSTEM_AUDIO || list.get(0) == InputRoute.SYSTEM_AUDIO)) {
                        micForegroundService.mainHandler.post(new InputSwitchNotifier(micForegroundService, sequence, generation));
                    } else if (Intrinsics.areEqual(devices, objectRef2.element)) {
                        if (!micPassthrough.isInputAvailable()) {
                            throw new IllegalStateException("所选音频设备已断开，请重新选择输入 / 输出");
                        }
                    } else {
                        // Stopped under the engine's own lock so stop does not run alongside other
                        // work guarded by it.
                        synchronized (micPassthrough.lock) {
                            micPassthrough.stop();
                        }
                        // stop may take time, so the session is rechecked before restarting.
                        if (MicForegroundService.isCurrentSession(micForegroundService, sequence, generation)) {
                            // Restarts on the route currently in settings, not on the emitted item
                            // 0. System audio is refused here because there is no projection.
                            InputRoute inputRoute = (InputRoute) VisualizerSettings.route.getValue();
                            if (inputRoute == InputRoute.SYSTEM_AUDIO) {
                                throw new IllegalStateException("请重新开启并授权系统声音采集");
                            }
                            micPassthrough.start(inputRoute, null);
                            // Route and devices are recorded only after start returns, so a
                            // throwing start leaves the previous snapshot in place.
                            objectRef.element = inputRoute;
                            objectRef2.element = devices;
                            VisualizerSettings.isCapturing.k(null, Boolean.TRUE);
                            String str = (String) VisualizerSettings.statusMessage.getValue();
                            Object systemService = micForegroundService.getSystemService(NotificationManager.class);
                            ((NotificationManager) systemService).notify(42, micForegroundService.buildNotification(str));
                        }
                    }
                } catch (Exception e) {
                    Log.e("AudioSvc", "switch audio device", e);
                    micForegroundService.mainHandler.post(new ErrorReporter(micForegroundService, sequence, generation, e, 1));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
