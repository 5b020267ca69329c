/*
 * Runs the whole capture path under Robolectric. Clicks made through ComposeSemantics on
 * MainActivity make the app start MicForegroundService, and deliver hands those intents to a
 * ServiceController as the system would. The service then captures CaptureHost's synthetic
 * microphone on its own thread, so tests poll shared static state (VisualizerSettings,
 * SpectrumState) and the screen's texts with await. Setup builds the activity with a built-in mic
 * and a speaker present, then installs a licence lease. Teardown destroys the service and the
 * activity and resets the static settings the tests change.
 */
package com.belviria.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjectionManager;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import app.license.LicenseManager;
import app.mic.InputRoute;
import app.mic.OutputRoute;
import app.mic.VisualizerSettings;
import app.passthrough.CalibrationPhase;
import app.passthrough.MicPassthrough;
import app.passthrough.NoiseCalibrationState;
import app.passthrough.SpectrumState;
import com.belviria.app.service.MicForegroundService;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The capture jobs through MainActivity and MicForegroundService as the program joins them: the
 * screen starts the service (the test hands it the intents, as the system would) and the service
 * captures what CaptureHost's microphone hears. Each test begins behind the licence check by its
 * own call: a lease set in LicenseManager, as a verified activation leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CaptureHost.Track.class, CaptureHost.Policy.class})
public class CaptureTest {
    private static final int IN_BUILTIN_MIC = 0x80000004; // AudioSystem.DEVICE_IN_BUILTIN_MIC
    private static final int IN_USB_DEVICE = 0x80001000; // AudioSystem.DEVICE_IN_USB_DEVICE

    private Application app;
    // Kept so teardown can drive the activity through pause, stop and destroy.
    private ActivityController<MainActivity> screen;
    private MainActivity activity;
    // Null until the first intent is delivered; deliver replaces it once it has stopped itself.
    private ServiceController<MicForegroundService> service;
    // Increases with every delivered intent, as the system numbers start commands.
    private int startId;

    @Before
    public void startLicensed() {
        // Runs before the activity is built, because the activity reads its display and device
        // identity on start.
        AppHost.prepare();
        app = RuntimeEnvironment.getApplication();
        // Permissions are granted up front so a start does not stop to ask; the denied-permission
        // test revokes one.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // Resets the static sound to silence and Track.peak to 0, since an earlier test may have
        // changed them.
        CaptureHost.listen();
        // Built without setup, so the devices can be plugged on the activity's own AudioManager
        // before onCreate sees them.
        screen = Robolectric.buildActivity(MainActivity.class);
        activity = screen.get();
        plug(CaptureHost.input(IN_BUILTIN_MIC), true, true);
        plug(CaptureHost.output(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER), false, true);
        screen.setup();
        ComposeSemantics.idle();
        // The lease and flags are set after setup, and publishState then pushes the unlocked state
        // to the screen.
        ReflectionHelpers.setStaticField(LicenseManager.class, "lease", new JSONObject());
        ReflectionHelpers.setStaticField(LicenseManager.class, "denied", false);
        ReflectionHelpers.setStaticField(LicenseManager.class, "clockSuspect", false);
        LicenseManager.INSTANCE.publishState(null);
        // An activity an earlier test class left open with its activation dialog starts capture as
        // the licence turns active (as the dialog should): that start is not this test's.
        ComposeSemantics.idle();
        // Dropping the intents queued so far means deliver later hands the service only those this
        // test causes.
        shadowOf(app).clearStartedServices();
        // Static start flags an earlier test may have left set are cleared before this test clicks
        // start.
        VisualizerSettings.initialized = false;
        VisualizerSettings.isStarting.setValue(false);
    }

    @After
    public void stop() {
        // The service is null when a test never delivered an intent.
        if (service != null) service.destroy();
        screen.pause().stop().destroy();
        // A null lease, once published, returns the licence to its locked state for the next test.
        ReflectionHelpers.setStaticField(LicenseManager.class, "lease", null);
        LicenseManager.INSTANCE.publishState(null);
        VisualizerSettings.setRoute(InputRoute.BUILTIN);
        VisualizerSettings.outputRoute.setValue(OutputRoute.SPEAKER);
        VisualizerSettings.setDisplayOnly(true);
        VisualizerSettings.bluetoothSync.setValue(false);
        VisualizerSettings.setOffset(0f);
        VisualizerSettings.sensitivity.setValue(1.8f);
        VisualizerSettings.statusMessage.setValue("未开启");
    }

    @Test
    public void startRunsTheServiceInTheForegroundAndItsNotificationStopsIt() throws Exception {
        assertTrue(ComposeSemantics.click(activity, "开启采集"));
        // peek leaves the intent queued, so deliver still hands it over.
        Intent start = shadowOf(app).peekNextStartedService();
        assertEquals("com.belviria.app.START", start.getAction());
        // The start intent carries the current VisualizerSettings.sequence as its runRequest.
        assertEquals(VisualizerSettings.sequence.get(), start.getLongExtra("runRequest", -1));
        assertEquals("BUILTIN", start.getStringExtra("inputRoute"));
        deliver();
        await("capture", () -> Boolean.TRUE.equals(VisualizerSettings.isCapturing.getValue()));
        // The service must be in the foreground with notification 42, whose single action is the
        // stop button.
        assertEquals(42, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("全功能麦克风", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(1, notification.actions.length);
        assertEquals("停止", notification.actions[0].title.toString());
        assertTrue(ComposeSemantics.click(activity, "麦克风"));
        assertTrue(ComposeSemantics.texts(activity).contains("采集中 · 仅显示"));

        // Sending the action's PendingIntent queues a STOP intent, which deliver hands over just
        // like the start.
        notification.actions[0].actionIntent.send();
        assertEquals("com.belviria.app.STOP", shadowOf(app).peekNextStartedService().getAction());
        deliver();
        // The service stops itself asynchronously after STOP, hence the wait.
        await("the service stopping itself", () -> shadowOf(service.get()).isStoppedBySelf());
        ComposeSemantics.idle();
        assertEquals("已停止", VisualizerSettings.statusMessage.getValue());
        assertTrue(ComposeSemantics.texts(activity).contains("已停止"));
    }

    @Test
    public void capturedSoundLandsInTheBandOfItsFrequencyAndTheLevelFollowsItsRms() throws Exception {
        capture("开启采集");
        // The version grows with each published spectrum. Waiting for 20 more ensures the checked
        // bands come from the current sound and not from earlier frames.
        long silent = SpectrumState.snapshot.version;
        await("spectra of silence", () -> SpectrumState.snapshot.version > silent + 20);
        assertEquals(0, lit());
        assertEquals(0f, (Float) VisualizerSettings.inputLevel.getValue(), 0f);

        CaptureHost.hz = 2000;
        CaptureHost.amplitude = 3000;
        // A sine of amplitude 3000 has an RMS of 3000 / √2 ≈ 2121, which is about 0.0647 of 32768.
        // The level must come within 0.002 of that.
        double rms = 3000 / Math.sqrt(2) / 32768;
        await("the tone's level", () -> Math.abs((Float) VisualizerSettings.inputLevel.getValue() - rms) < 0.002);
        long tone = SpectrumState.snapshot.version;
        await("spectra of the tone", () -> SpectrumState.snapshot.version > tone + 20);
        float[] bands = SpectrumState.snapshot.bands;
        int loudest = 0;
        for (int band = 0; band < bands.length; band++) if (bands[band] > bands[loudest]) loudest = band;
        // The edges come from the analyzer the running service published, not from a new one.
        double[] edges = SpectrumState.activeAnalyzer.frequencies;
        assertTrue(edges[loudest] + "-" + edges[loudest + 1] + " Hz", edges[loudest] <= 2000 && 2000 <= edges[loudest + 1]);
    }

    @Test
    public void passthroughPlaysTheInputTimesTheGainAndNoEarpieceStopsIt() throws Exception {
        // Set before starting, so the very first reads already carry the tone.
        CaptureHost.amplitude = 12000;
        assertTrue(ComposeSemantics.click(activity, "麦克风"));
        // Display-only is switched off so the input is played back, and the speaker is chosen as
        // the output.
        assertTrue(ComposeSemantics.click(activity, "仅显示模式"));
        assertTrue(ComposeSemantics.click(activity, "扬声器"));
        // Index 0 picks the first node showing that text, and setProgress sets the passthrough
        // gain to 2.5.
        slide(control("直通输出", 0, SemanticsActions.INSTANCE.getSetProgress()), 2.5f);
        capture("开启");
        await("playback", () -> CaptureHost.Track.peak > 0);
        // 12000 × 2.5 = 30000 is the expected peak, allowed to be off by 300.
        assertEquals(30000, CaptureHost.Track.peak, 300);
        assertTrue(ComposeSemantics.texts(activity).stream().anyMatch(t -> t.startsWith("正在直通到扬声器 · ")));

        // Choosing an earpiece that the device lacks queues a restart. Once it is delivered, the
        // service reports the missing earpiece and capture stops.
        assertTrue(ComposeSemantics.click(activity, "听筒"));
        deliver();
        await("the missing earpiece", () -> "当前设备没有听筒".equals(VisualizerSettings.statusMessage.getValue()));
        assertEquals(false, VisualizerSettings.isCapturing.getValue());
    }

    @Test
    public void oneTapDenoiseCapturesTheNoiseAndSubtractsItUntilRestored() throws Exception {
        // Gaussian noise with a deviation of 600 and no tone lights most of the 128 bands.
        CaptureHost.noise = 600;
        capture("开启采集");
        await("bars of the noise", () -> lit() > 64);
        int before = lit();
        assertTrue(ComposeSemantics.click(activity, "一键消噪"));
        // While the floor is being captured, the screen shows its percentage.
        await("the capture's progress", () -> ComposeSemantics.texts(activity).stream().anyMatch(t -> t.matches("采集噪声 \\d+%")));
        await("the noise floor applied", () -> calibration() == CalibrationPhase.APPLIED);
        long applied = SpectrumState.snapshot.version;
        await("spectra with the floor", () -> SpectrumState.snapshot.version > applied + 20);
        // Applying the floor must leave fewer than a quarter of the earlier lit bands.
        assertTrue(lit() + " of " + before + " bands lit", lit() < before / 4);
        assertTrue(ComposeSemantics.texts(activity).stream().anyMatch(t -> t.endsWith(" · 已消噪")));

        // Restoring removes the floor and returns the phase to OFF.
        assertTrue(ComposeSemantics.click(activity, "复原"));
        await("the floor removed", () -> calibration() == CalibrationPhase.OFF);
    }

    @Test
    public void aRouteChosenWhileCapturingRestartsOnItsDeviceAndItsRemovalStopsCapture() throws Exception {
        // The USB input is added alongside the built-in mic, so it can be picked while capture
        // runs.
        AudioDeviceInfo usb = CaptureHost.input(IN_USB_DEVICE);
        plug(usb, true, true);
        capture("开启采集");
        assertTrue(ComposeSemantics.click(activity, "USB"));
        deliver();
        // After the restart, the engine's AudioRecord prefers the USB device.
        await("capture from USB", () -> engine() != null && engine().record != null && engine().record.getPreferredDevice() == usb);

        // Unplugging the chosen input mid-capture stops capture and shows the disconnect message.
        plug(usb, true, false);
        await("the disconnect", () -> "所选音频设备已断开，请重新选择输入 / 输出".equals(VisualizerSettings.statusMessage.getValue()));
        assertEquals(false, VisualizerSettings.isCapturing.getValue());
        // Plugging in an A2DP output sets externalOutputConnected, and the screen then offers the
        // new device.
        plug(CaptureHost.output(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP), false, true);
        assertEquals(true, VisualizerSettings.externalOutputConnected.getValue());
        assertTrue(ComposeSemantics.click(activity, "麦克风"));
        assertTrue(ComposeSemantics.texts(activity).contains("已检测到外接音频设备，可在下方选择"));
    }

    @Test
    public void systemAudioAsksForConsentAndCapturesPlaybackOnceGranted() throws Exception {
        assertTrue(ComposeSemantics.click(activity, "麦克风"));
        assertTrue(ComposeSemantics.click(activity, "系统声音"));
        // The system-audio route needs consent: start opens the screen-capture consent activity
        // for a result instead of going straight to the service.
        assertTrue(ComposeSemantics.click(activity, "开启"));
        ShadowActivity window = shadowOf(activity);
        ShadowActivity.IntentForResult consent = window.getNextStartedActivityForResult();
        assertEquals(activity.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent().getComponent(), consent.intent.getComponent());
        // A cancelled consent shows a toast, and deliver then hands over any intent the
        // cancellation queued.
        window.receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        ComposeSemantics.idle();
        assertEquals("已取消系统声音授权，点击开启可重新授权", ShadowToast.getTextOfLatestToast());
        deliver();

        assertTrue(ComposeSemantics.click(activity, "开启"));
        consent = window.getNextStartedActivityForResult();
        // A granted consent comes with a projection token, and the service intent carries it under
        // the projectionConsent extra.
        window.receiveResult(consent.intent, Activity.RESULT_OK, CaptureHost.projectionConsent());
        assertNotNull(shadowOf(app).peekNextStartedService().getParcelableExtra("projectionConsent", Intent.class));
        deliver();
        await("system audio capture", () -> Boolean.TRUE.equals(VisualizerSettings.isCapturing.getValue()));
        assertTrue(engine().systemAudio);
        // System audio is read through the REMOTE_SUBMIX source, using the media projection the
        // service kept.
        assertEquals(MediaRecorder.AudioSource.REMOTE_SUBMIX, engine().record.getAudioSource());
        assertNotNull(service.get().mediaProjection);
    }

    @Test
    public void bluetoothAlignmentDelaysTheSpectrumByTheEstimatePlusTheOffset() throws Exception {
        AudioDeviceInfo headset = CaptureHost.output(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
        plug(headset, false, true);
        // Output tracks report the headset as their routed device, which gives the latency
        // estimate an A2DP route.
        ShadowAudioTrack.setRoutedDevice(headset);
        assertTrue(ComposeSemantics.click(activity, "麦克风"));
        assertTrue(ComposeSemantics.click(activity, "仅显示模式"));
        press(control("蓝牙", 1, SemanticsActions.INSTANCE.getOnClick())); // the output's chip
        assertEquals(OutputRoute.BLUETOOTH, VisualizerSettings.outputRoute.getValue());
        assertTrue(ComposeSemantics.click(activity, "频谱"));
        assertTrue(ComposeSemantics.click(activity, "蓝牙延时对齐")); // opens its section
        // Index 1 skips the section header opened above and reaches the switch, the node that has
        // a toggleable state.
        SemanticsNode sync = control("蓝牙延时对齐", 1, SemanticsProperties.INSTANCE.getToggleableState());
        // The sync switch is enabled only because an A2DP output is present.
        assertFalse("enabled with an A2DP output", sync.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        press(sync);
        // The delay offset is set to 50 ms.
        slide(control("延时偏移", 0, SemanticsActions.INSTANCE.getSetProgress()), 50f);
        capture("开启采集");
        Pattern estimate = Pattern.compile("自动估算 (\\d+) ms · 频谱延后 (\\d+) ms");
        // The text must show a positive automatic estimate and a spectrum delay equal to that
        // estimate plus the 50 ms offset.
        await("the estimate and the spectrum delayed by it plus 50 ms", () -> ComposeSemantics.texts(activity).stream().map(estimate::matcher)
                .anyMatch(shown -> shown.matches() && Integer.parseInt(shown.group(1)) > 0 && Integer.parseInt(shown.group(2)) == Integer.parseInt(shown.group(1)) + 50));
    }

    @Test
    public void aDeniedMicrophonePermissionEndsTheStartWithItsMessage() {
        // Revoking the permission makes the start ask for it instead of starting capture.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(ComposeSemantics.click(activity, "开启采集"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // The result is delivered by hand, as the system would after the user answers.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        ComposeSemantics.idle();
        assertEquals("需要录音权限才能采集麦克风或系统声音", ShadowToast.getTextOfLatestToast());
        assertTrue(ComposeSemantics.texts(activity).contains("需要录音权限才能采集麦克风或系统声音"));
        // A denied start queues only a STOP, and getNextStartedService consumes it, so the queue
        // is then empty.
        assertEquals("com.belviria.app.STOP", shadowOf(app).getNextStartedService().getAction());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Clicks a start button, hands the service its intent and waits until capture runs. */
    private void capture(String button) throws InterruptedException {
        assertTrue(ComposeSemantics.click(activity, button));
        deliver();
        await("capture", () -> Boolean.TRUE.equals(VisualizerSettings.isCapturing.getValue()));
    }

    /** Hands the intents the app started to the service, as the system does (one that stopped itself is gone). */
    private void deliver() {
        // Drains the queue in order, and each intent reaches the same service instance until that
        // instance stops itself.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            // The first intent builds and creates the service, and every intent then gets its own
            // start command with the next id.
            if (service == null) service = Robolectric.buildService(MicForegroundService.class, intent).create();
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** Lets the capture thread, the service's coroutines and the screen run until done holds (15 s at most). */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // A 15-second deadline; past it, the assertion fails and names what was awaited.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("waited in vain for " + what, System.nanoTime() < end);
            // Sleeping gives the capture thread time to run, and idle then runs the main looper
            // and Compose so the screen catches up.
            Thread.sleep(100);
            ComposeSemantics.idle();
        }
    }

    /** The device appears or goes on the application's (the service's) and the activity's AudioManager. */
    private void plug(AudioDeviceInfo device, boolean input, boolean present) {
        // The service uses the application's AudioManager and the screen uses the activity's,
        // which have separate shadows, so each device change is applied to both.
        for (AudioManager manager : List.of(app.getSystemService(AudioManager.class), activity.getSystemService(AudioManager.class))) {
            ShadowAudioManager audio = shadowOf(manager);
            if (input && present) audio.addInputDevice(device, true);
            else if (input) audio.removeInputDevice(device, true);
            else if (present) audio.addOutputDevice(device, true);
            else audio.removeOutputDevice(device, true);
        }
        // Idling runs the device callbacks, so the screen sees the change before the next step.
        ComposeSemantics.idle();
    }

    private MicPassthrough engine() {
        // Null before the first delivery.
        return service == null ? null : service.get().audioEngine;
    }

    private static int lit() {
        int lit = 0;
        // Counts the bands above 0.05 as visible bars.
        for (float level : SpectrumState.snapshot.bands) if (level > 0.05f) lit++;
        return lit;
    }

    private static CalibrationPhase calibration() {
        return ((NoiseCalibrationState) VisualizerSettings.calibrationState.getValue()).phase;
    }

    /** The nth node showing text, else its nearest parent, else the first node after it, that has key. */
    private SemanticsNode control(String text, int nth, SemanticsPropertyKey<?> key) {
        List<SemanticsNode> all = ComposeSemantics.nodes(activity);
        for (int i = 0; i < all.size(); i++) {
            List<AnnotatedString> shown = all.get(i).getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            // nth-- > 0 skips the earlier matches, so nth = 1 stops at the second node showing the
            // text.
            if (shown == null || shown.stream().noneMatch(s -> s.getText().equals(text)) || nth-- > 0) continue;
            // The matched node itself is checked first, then its ancestors outward, for the first
            // one that carries the key.
            for (SemanticsNode up = all.get(i); up != null; up = up.getParent()) if (up.getConfig().contains(key)) return up;
            // When no ancestor has the key, the first later node in the list that does is used.
            for (int k = i + 1; k < all.size(); k++) if (all.get(k).getConfig().contains(key)) return all.get(k);
        }
        // Fails the test when no node shows the text or none near it carries the key.
        throw new AssertionError("no control for " + text);
    }

    @SuppressWarnings("unchecked")
    private static void press(SemanticsNode node) {
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        ComposeSemantics.idle();
    }

    @SuppressWarnings("unchecked")
    private static void slide(SemanticsNode slider, float value) {
        ((AccessibilityAction<Function1<Float, Boolean>>) slider.getConfig().get(SemanticsActions.INSTANCE.getSetProgress())).getAction().invoke(value);
        ComposeSemantics.idle();
    }
}
