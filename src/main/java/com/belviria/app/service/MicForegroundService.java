/*
 * Runs audio capture as an Android foreground service, driven by START and STOP intents that carry
 * a runRequest number. onStartCommand checks that the request is current, that the route matches
 * the selected one, that a license is held and that no forced update is pending. It then enters
 * the foreground and hands off to a coroutine on Dispatchers.IO. Each accepted command bumps
 * sessionId, and isCurrentSession compares it and runRequest with VisualizerSettings so outdated
 * coroutines can be detected. Stopping goes through reportStatus, which cancels captureJob and
 * launches a stop coroutine; onDestroy releases the engine, projection and wake lock under
 * stateLock.
 */
package com.belviria.app.service;

import bandplan.BandPlan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import jvm.EntryIterator;

import notification.NotificationBuilder;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.belviria.app.MainActivity;
import com.belviria.app.R;

import app.compose.ui.ComposeUtils;

import app.mic.InputRoute;
import app.mic.AudioDeviceListener;
import app.mic.VisualizerSettings;

import app.passthrough.AudioLatencyTracker;
import app.passthrough.MicPassthrough;

import androidx.core.app.ServiceCompat;

import app.capture.ServiceAction;
import app.capture.ProjectionCallback;
import app.capture.CaptureStartCoroutine;
import app.capture.MicStopCoroutine;
import app.capture.MicStartCoroutine;
import app.capture.MicHeartbeatLoop;
import app.capture.MicRetryLoop;

import app.update.UpdateManager;

import kotlin.Lazy;
import runtime.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import app.capture.ui.CaptureUiKt;

import app.audio.AudioManagerHelper;

import androidx.core.content.IntentCompat;

import kotlin.enums.EnumEntries;

import app.license.LicenseManager;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MicForegroundService extends Service {
    /**
     * Notification channel ID, shared by the channel created in onStartCommand and the builder in
     * buildNotification.
     */
    private static final String CHANNEL_ID = "mic_passthrough";

    /**
     * Static monitor that onDestroy holds around releaseResources; being static, it is shared by
     * every instance of the service.
     */
    public static final Object stateLock = new Object();
    public volatile MediaProjection mediaProjection;
    public volatile MicPassthrough audioEngine;
    /**
     * Set only in onDestroy; once it is true, stopWithReason returns early and isCurrentSession is
     * false.
     */
    public volatile boolean stopped;
    /**
     * runRequest of the latest accepted command, starting at -1; onStartCommand drops any
     * non-negative request below it.
     */
    public volatile long lastRunRequest = -1L;
    /**
     * Resolved on first use through ServiceAction; every use casts the value to AudioManager.
     */
    public final Lazy audioManager = kotlin.LazyKt.lazy(new ServiceAction(0, this));
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final AudioDeviceListener audioDeviceCallback = new AudioDeviceListener(this, 1);
    public ProjectionCallback projectionCallback;
    /**
     * Job of the coroutine started by launchCapture; launchCapture, reportStatus, releaseResources
     * and onDestroy cancel it, and only releaseResources clears it.
     */
    public Job captureJob;
    /**
     * Set by acquireWakeLock, then released and cleared in releaseResources.
     */
    public PowerManager.WakeLock wakeLock;

    public MicForegroundService() {
        // A SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
        // children.
        Job supervisor = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher sharedDispatcher = Dispatchers.getDefault();
        // Coroutines run in a scope on the main dispatcher, but every launch in this class passes
        // Dispatchers.IO explicitly.
        this.scope = CoroutineScopeKt.CoroutineScope(supervisor.plus(Dispatchers.getMain().getImmediate()));
    }

    /**
     * Generation counter, incremented on each accepted command, in stopWithReason and in
     * onDestroy; isCurrentSession compares a coroutine's session against it.
     */
    public volatile long sessionId;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CoroutineScope scope;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The update and license managers are set up before the first onStartCommand, which reads
        // forceUpdate and isLicensed.
        UpdateManager.INSTANCE.initialize(this);
        LicenseManager.INSTANCE.init(this);
        ((AudioManager) this.audioManager.getValue()).registerAudioDeviceCallback(this.audioDeviceCallback, null);
        // Reading the field makes sure AudioLatencyTracker is initialized.
        AudioAttributes attributes = AudioLatencyTracker.PLAYBACK_ATTRIBUTES;
        AudioManagerHelper.updateCaptureLabels((AudioManager) this.audioManager.getValue());
        // These two loops start once per service creation and end when the scope is cancelled in
        // onDestroy.
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MicHeartbeatLoop(this, null));
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MicRetryLoop(this, null));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int serviceType;
        // A missing intent or extra gives -1, which skips the staleness check below.
        long runRequest = intent != null ? intent.getLongExtra("runRequest", -1L) : -1L;
        // Ignore requests older than the latest one handled.
        if (runRequest >= 0 && runRequest < this.lastRunRequest) {
            return START_NOT_STICKY;
        }
        // Every command that passes the check starts a new session, so coroutines holding an
        // earlier session fail isCurrentSession.
        this.sessionId += 1;
        final long session = this.sessionId;
        this.lastRunRequest = runRequest;
        // On STOP, the shared starting state is cleared only when it belongs to the current
        // sequence, and the stop goes through reportStatus with no reason.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.belviria.app.STOP")) {
            if (runRequest == VisualizerSettings.sequence.get()) {
                VisualizerSettings.initialized = false;
                VisualizerSettings.isStarting.setValue(Boolean.FALSE);
            }
            reportStatus(session, runRequest, startId, (String) null);
            return START_NOT_STICKY;
        }
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.belviria.app.START")) {
            MutableStateFlow selectedRoute = VisualizerSettings.route;
            // Only the most recent sequence value is honoured, and only once
            // VisualizerSettings.initialized is set; anything else falls through to the final
            // reportStatus.
            if (runRequest == VisualizerSettings.sequence.get() && VisualizerSettings.initialized) {
                EnumEntries entries = InputRoute.entries;
                // Linear search of the InputRoute entries for the name in the inputRoute extra; a
                // missing or unknown name leaves inputRoute null.
                EntryIterator iterator = new EntryIterator(2, entries);
                String stringExtra = intent.getStringExtra("inputRoute");
                Object next;
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!Intrinsics.areEqual(((InputRoute) next).name(), stringExtra));
                final InputRoute inputRoute = (InputRoute) next;
                int sdkInt = Build.VERSION.SDK_INT;
                // API 33 and later use the typed getParcelableExtra overload through IntentCompat;
                // older releases use the untyped form.
                Intent consentIntent = sdkInt >= Build.VERSION_CODES.TIRAMISU ? (Intent) IntentCompat.getParcelableExtra(intent, "projectionConsent", Intent.class) : (Intent) intent.getParcelableExtra("projectionConsent");
                // The consent is removed from the incoming intent once read; the local
                // consentIntent is what reaches CaptureStartCoroutine.
                intent.removeExtra("projectionConsent");
                // The requested route must equal the currently selected route; a request for any
                // other route ends in the rejection status below.
                if (inputRoute != null && inputRoute == selectedRoute.getValue()) {
                    LicenseManager licenseManager = LicenseManager.INSTANCE;
                    if (licenseManager.isLicensed()) {
                        UpdateManager updateManager = UpdateManager.INSTANCE;
                        // System audio needs API 29 or later plus a consent intent, while other
                        // routes need neither; a pending forced update blocks every route.
                        if (!UpdateManager.INSTANCE.getForceUpdate() && (inputRoute != InputRoute.SYSTEM_AUDIO || sdkInt >= 29 && consentIntent != null)) {
                            try {
                                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                // The importance is low, and the channel sound is cleared.
                                // Creating a channel whose ID already exists does not add a
                                // second one.
                                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "音频采集", NotificationManager.IMPORTANCE_LOW);
                                channel.setDescription("采集麦克风或系统声音时显示");
                                channel.setSound(null, null);
                                notificationManager.createNotificationChannel(channel);
                                Notification notification = buildNotification(inputRoute == InputRoute.SYSTEM_AUDIO ? "准备采集系统声音 · 仅显示频谱" : "准备开启麦克风");
                                // The microphone type exists only from API 30, so API 29
                                // passes 0.
                                if (sdkInt >= Build.VERSION_CODES.Q) {
                                    if (inputRoute == InputRoute.SYSTEM_AUDIO) {
                                        serviceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
                                    } else {
                                        serviceType = sdkInt >= Build.VERSION_CODES.R ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE : 0;
                                    }
                                    // Both branches use the same notification ID, 42.
                                    ServiceCompat.startForeground(this, 42, notification, serviceType);
                                } else {
                                    startForeground(42, notification);
                                }
                            } catch (Exception e) {
                                Log.e("BelviRiaSvc", "foreground start failed", e);
                                reportStatus(session, runRequest, startId, "无法启动前台采集服务，请在应用内重新开启");
                                return START_NOT_STICKY;
                            }
                            // Capture starts off the main thread, using the session and runRequest
                            // fixed at the top of this call.
                            BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptureStartCoroutine(this, session, runRequest, inputRoute, consentIntent, null));
                            return START_NOT_STICKY;
                        }
                    }
                }
                // Reached when the route is unknown or not selected, the license check fails, an
                // update is forced, or system audio lacks API 29 or consent.
                reportStatus(session, runRequest, startId, "无法开启，请确认激活状态并重新授权音频采集");
                return START_NOT_STICKY;
            }
        }
        // Reached for actions other than START and STOP, and for a START that is not the current,
        // initialized sequence.
        reportStatus(session, runRequest, startId, "请点击开启重新启动音频采集");
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Marking stopped and bumping sessionId first makes any running coroutine fail
        // isCurrentSession before its resources go away.
        this.stopped = true;
        this.sessionId++;
        ((AudioManager) this.audioManager.getValue()).unregisterAudioDeviceCallback(this.audioDeviceCallback);
        Job job = this.captureJob;
        if (job != null) {
            job.cancel(null);
        }
        // Cancelling the scope also ends the heartbeat and retry loops started in onCreate.
        CoroutineScopeKt.cancel(this.scope, null);
        synchronized (stateLock) {
            releaseResources();
        }
        // The shared starting state is cleared only if this service handled the latest sequence,
        // so a newer request is left alone.
        if (this.lastRunRequest == VisualizerSettings.sequence.get()) {
            VisualizerSettings.initialized = false;
            VisualizerSettings.isStarting.setValue(Boolean.FALSE);
        }
        super.onDestroy();
    }

    public final Notification buildNotification(String text) {
        // Distinct request codes 0 and 1 keep the two pending intents separate. Updating
        // refreshes the runRequest extra on the stop action.
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The stop action carries the sequence value at build time, which onStartCommand later
        // compares with lastRunRequest and VisualizerSettings.sequence.
        PendingIntent service = PendingIntent.getService(this, 1, new Intent(this, MicForegroundService.class).setAction("com.belviria.app.STOP").putExtra("runRequest", VisualizerSettings.sequence.get()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, CHANNEL_ID);
        notificationBuilder.notification.icon = R.drawable.ic_notification;
        notificationBuilder.contentTitle = NotificationBuilder.styled("全功能麦克风");
        notificationBuilder.contentText = NotificationBuilder.styled(text);
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT);
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        notificationBuilder.contentIntent = activity;
        notificationBuilder.actions.add(new NotificationCompat.Action(0, "停止", service));
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH;
        // The notification comes from the platformBuilder field of a BandPlan built from this
        // builder, cast to Notification.Builder.
        BandPlan bandPlan = new BandPlan(notificationBuilder);
        return ((Notification.Builder) bandPlan.platformBuilder).build();
    }

    public static final void acquireWakeLock(MicForegroundService service) {
        PowerManager.WakeLock wakeLock = service.wakeLock;
        // A new lock is created only when none exists or the old one is no longer held, so
        // repeated calls do not stack locks.
        if (wakeLock == null || !wakeLock.isHeld()) {
            PowerManager powerManager = service.getSystemService(PowerManager.class);
            // A partial wake lock keeps the CPU running while the screen may turn off.
            PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "belviria:passthrough");
            // Without reference counting, the single release in releaseResources frees the lock.
            newWakeLock.setReferenceCounted(false);
            // Held for at most 12 hours.
            newWakeLock.acquire(43200000L);
            service.wakeLock = newWakeLock;
        }
    }

    /**
     * The previous start job is cancelled before its replacement is launched and stored in
     * captureJob.
     */
    public static final void launchCapture(MicForegroundService service, MicPassthrough audioEngine, InputRoute newRoute, long sessionId, long runRequest) {
        Job job = service.captureJob;
        if (job != null) {
            job.cancel(null);
        }
        // The route, and a list of the route, output route, echo-cancel value and display-only
        // flag read now, are passed in mutable ObjectRef holders.
        ObjectRef routeRef = new ObjectRef();
        routeRef.element = newRoute;
        ObjectRef resolvedRef = new ObjectRef();
        resolvedRef.element = CollectionsKt.listOf(newRoute, VisualizerSettings.outputRoute.getValue(), VisualizerSettings.echoCancel.getValue(), VisualizerSettings.isDisplayOnly());
        service.captureJob = BuildersKt.launch(service.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MicStartCoroutine(service, sessionId, runRequest, audioEngine, routeRef, resolvedRef, null));
    }

    public static final void onDeviceChanged(MicForegroundService service) {
        AudioAttributes attributes = AudioLatencyTracker.PLAYBACK_ATTRIBUTES;
        // Refreshes the capture labels and bumps deviceRevision by one, for example 4 to 5, so
        // observers of that flow see each device change.
        AudioManagerHelper.updateCaptureLabels((AudioManager) service.audioManager.getValue());
        MutableStateFlow mutableStateFlow = VisualizerSettings.deviceRevision;
        mutableStateFlow.setValue(Long.valueOf(((Number) mutableStateFlow.getValue()).longValue() + 1));
    }

    public static final void stopWithReason(MicForegroundService service, String reason) {
        // Does nothing once onDestroy has run.
        if (service.stopped) {
            return;
        }
        // Advancing the shared sequence makes every earlier request stale; moving lastRunRequest
        // to it makes onStartCommand drop later commands that carry older numbers.
        long runRequest = VisualizerSettings.sequence.incrementAndGet();
        VisualizerSettings.initialized = false;
        VisualizerSettings.isStarting.setValue(Boolean.FALSE);
        service.lastRunRequest = runRequest;
        service.sessionId += 1;
        // startId is null because this stop is not tied to a start command.
        service.reportStatus(service.sessionId, runRequest, null, reason);
    }

    /**
     * Cancels the capture job, then hands the session, request, optional startId and reason to
     * MicStopCoroutine on the IO dispatcher.
     */
    public final void reportStatus(long sessionId, long runRequest, Integer startId, String stopReason) {
        Job job = this.captureJob;
        if (job != null) {
            job.cancel(null);
        }
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MicStopCoroutine(sessionId, this, runRequest, stopReason, startId, null));
    }

    /**
     * Tears down in order: the capture job, the audio engine under its own lock, the projection
     * callback, the projection, then the wake lock; each step after the job cancel catches its own
     * failure, so later steps still run.
     */
    public final void releaseResources() {
        Job cancellable = this.captureJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        this.captureJob = null;
        try {
            MicPassthrough audioEngine = this.audioEngine;
            if (audioEngine != null) {
                synchronized (audioEngine.lock) {
                    audioEngine.stop();
                }
            }
        } catch (Exception e) {
            Log.w("BelviRiaSvc", "stop audio", e);
        }
        this.audioEngine = null;
        MediaProjection mediaProjection = this.mediaProjection;
        // The field is cleared before the projection is stopped, so other readers see null while
        // teardown runs.
        this.mediaProjection = null;
        ProjectionCallback projectionCallback = this.projectionCallback;
        if (projectionCallback != null && mediaProjection != null) {
            try {
                mediaProjection.unregisterCallback(projectionCallback);
            } catch (Throwable error) {
                CaptureUiKt.toFailure(error);
            }
        }
        this.projectionCallback = null;
        // unit marks success; a caught error is turned into a failure value by
        // CaptureUiKt.toFailure and checked with Result.exceptionOrNull before logging.
        Object unit = Unit.INSTANCE;
        Object stopResult;
        if (mediaProjection != null) {
            try {
                mediaProjection.stop();
                stopResult = unit;
            } catch (Throwable error) {
                stopResult = CaptureUiKt.toFailure(error);
            }
        } else {
            stopResult = null;
        }
        Throwable stopError = Result.exceptionOrNull(stopResult);
        if (stopError != null) {
            Log.w("BelviRiaSvc", "stop projection", stopError);
        }
        try {
            PowerManager.WakeLock wakeLock = this.wakeLock;
            if (wakeLock != null && wakeLock.isHeld()) {
                PowerManager.WakeLock wakeLock2 = this.wakeLock;
                if (wakeLock2 != null) {
                    wakeLock2.release();
                }
            }
        } catch (Throwable error) {
            unit = CaptureUiKt.toFailure(error);
        }
        Throwable releaseError = Result.exceptionOrNull(unit);
        if (releaseError != null) {
            Log.w("BelviRiaSvc", "wakelock", releaseError);
        }
        this.wakeLock = null;
        // Capturing is reported false after the teardown steps, even when some of them failed.
        VisualizerSettings.isCapturing.setValue(Boolean.FALSE);
    }

    public static final boolean isCurrentSession(MicForegroundService service, long sessionId, long runRequest) {
        // True only while the service is running, the session has not moved on, the request is
        // still the latest sequence and settings are initialized; for example, session 3 fails
        // once sessionId has reached 4.
        return !service.stopped && sessionId == service.sessionId && runRequest == VisualizerSettings.sequence.get() && VisualizerSettings.initialized;
    }
}
