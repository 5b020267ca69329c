/*
 * Runs the main screen of an audio visualizer and drives capture start as a chain of steps:
 * requestRecording, then checkNotificationAndStart, then requestSystemAudio, then startCapture,
 * with permission and consent prompts between them. requestRecording claims a new number from the
 * shared VisualizerSettings.sequence counter. Each later step checks isCurrentRequest first, so
 * after stopCapture or a newer start bumps the counter, older steps return without acting.
 * onCreate loads saved settings into the shared VisualizerSettings flows and starts one
 * persistence coroutine per listed flow. It then restores the pending request numbers from the
 * saved bundle and installs the Compose content. Output-device changes are tracked through an
 * AudioManager callback that feeds refreshBluetoothState.
 */
package com.belviria.app;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.projection.MediaProjectionConfig;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import app.audio.AudioManagerHelper;

import b.G_2;

import com.belviria.app.service.MicForegroundService;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import app.license.LicenseManager;
import app.license.LicenseState;

import app.mic.MainCallbackHandler;
import app.mic.AudioDeviceListener;
import app.mic.MainActionRunner;
import app.mic.SpectrumStyle;
import app.mic.ForegroundUpdateCheck;
import app.mic.InputRoute;
import app.mic.InstallUpdate;
import app.mic.LifecycleUpdateWatcher;
import app.mic.MainScreenContent;
import app.mic.OutputRoute;
import app.mic.PreferenceLoader;
import app.mic.RetryUpdateCheck;
import app.mic.SpectrumPalette;
import app.mic.VisualizerSettings;

import app.overlay.OverlayManager;

import app.compose.ui.ComposeUtils;

import app.update.ReleaseInfo;
import app.update.UpdateManager;
import app.update.UpdateState;

import app.capture.ui.CaptureUiKt;

public final class MainActivity extends ComponentActivity {
    /**
     * Set to true only by requestRecording when the license check fails, together with
     * showActivationDialog.
     */
    public boolean startAfterActivation;
    /**
     * Sequence number of the start this activity is driving, or -1 when none; stopCapture resets
     * it to -1, and onSaveInstanceState and onCreate carry it across activity recreation.
     */
    public long pendingStartRequest = -1L;
    /**
     * Takes the value of pendingStartRequest just before the screen-capture consent is launched,
     * so the consent can be tied to one start; it is reset to -1 if building or launching the
     * intent throws, and is saved and restored with the bundle.
     */
    public long projectionRequest = -1L;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; its result goes to MainCallbackHandler with index 0.
     */
    public final ActivityResultLauncher<Intent> deviceLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MainCallbackHandler(this, 0)
    );
    /**
     * Created on first use by MainActionRunner with index 0; every use in this class casts the
     * value to AudioManager.
     */
    public final Lazy audioManager = kotlin.LazyKt.lazy(new MainActionRunner(this, 0));
    /**
     * Registered with the AudioManager in onCreate and unregistered in onDestroy, so it lives
     * exactly as long as this activity instance.
     */
    public final AudioDeviceListener deviceCallback = new AudioDeviceListener(this, 0);
    /**
     * Launched by requestRecording when RECORD_AUDIO is not yet granted; the grant result goes to
     * MainCallbackHandler with index 1.
     */
    public final ActivityResultLauncher<String> recordAudioLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new MainCallbackHandler(this, 1)
    );
    /**
     * Launched by checkNotificationAndStart only on Android 13 (TIRAMISU) and later, where
     * notification posting is a runtime permission; the result goes to MainCallbackHandler with
     * index 2.
     */
    public final ActivityResultLauncher<String> notificationLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new MainCallbackHandler(this, 2)
    );
    /**
     * Launched by requestSystemAudio with the screen-capture consent intent; the result goes to
     * MainCallbackHandler with index 3.
     */
    public final ActivityResultLauncher<Intent> projectionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MainCallbackHandler(this, 3)
    );
    /**
     * Compose state that starts false and is raised by requestRecording when no license is
     * present; with structural equality, setting the same value again does not notify readers.
     */
    public final MutableState<Boolean> showActivationDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Every failure path in the start chain reports through here, so each one also stops the run:
     * stopCapture bumps the sequence and sends the stop intent before the message reaches
     * statusMessage and a long toast.
     */
    public final void showToast(String str) {
        stopCapture();
        VisualizerSettings.statusMessage.setValue(str);
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing unless the current UpdateState holds both a downloaded APK file and its release
     * info. Otherwise InstallUpdate runs on the lifecycle scope, so it is cancelled if the
     * activity is destroyed.
     */
    public final void installVerifiedUpdate() {
        UpdateState updateStateValue = (UpdateState) UpdateManager.state.getValue();
        File apkFile = updateStateValue.apkFile;
        if (apkFile == null) {
            return;
        }
        ReleaseInfo releaseInfo = updateStateValue.release;
        if (releaseInfo == null) {
            return;
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallUpdate(this, apkFile, releaseInfo, null));
    }

    /**
     * A pending forced update takes priority: an update check is relaunched and no capture starts.
     * Without a license the activation dialog opens instead. Otherwise a fresh sequence number is
     * claimed; for example, counter 7 becomes 8 and pendingStartRequest becomes 8. The start is
     * marked as in progress before any permission prompt.
     */
    public final void requestRecording() {
        if (UpdateManager.INSTANCE.getForceUpdate()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryUpdateCheck(2, null));
            return;
        }
        if (!LicenseManager.INSTANCE.isLicensed()) {
            this.startAfterActivation = true;
            this.showActivationDialog.setValue(Boolean.TRUE);
            return;
        }
        // incrementAndGet gives this start a number no earlier start holds, so any step still
        // waiting from an earlier attempt fails isCurrentRequest.
        long sequence = VisualizerSettings.sequence.incrementAndGet();
        VisualizerSettings.initialized = true;
        VisualizerSettings.isStarting.setValue(Boolean.TRUE);
        this.pendingStartRequest = sequence;
        VisualizerSettings.statusMessage.setValue("正在准备音频采集");
        // If the permission is already granted, the chain skips the prompt and continues directly
        // to the next step.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            checkNotificationAndStart();
        } else {
            this.recordAudioLauncher.launch("android.permission.RECORD_AUDIO");
        }
    }

    /**
     * Second step. It checks the license again because this step can run some time after
     * requestRecording. Below Android 13 there is no runtime notification permission, so those
     * devices go straight to requestSystemAudio.
     */
    public final void checkNotificationAndStart() {
        if (!isCurrentRequest()) {
            return;
        }
        if (!LicenseManager.INSTANCE.isLicensed()) {
            showToast(((LicenseState) LicenseManager.statusState.getValue()).message);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            requestSystemAudio();
        } else {
            this.notificationLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    /**
     * Routes other than SYSTEM_AUDIO skip consent and start capture with a null intent. System
     * audio needs Android 10 (Q), the first level with MediaProjection playback capture; older
     * devices get a toast, which also stops the run. Before the consent screen, display-only mode
     * is switched on.
     */
    public final void requestSystemAudio() {
        if (!isCurrentRequest()) {
            return;
        }
        if (VisualizerSettings.route.getValue() != InputRoute.SYSTEM_AUDIO) {
            startCapture(null);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            showToast("系统声音输入需要 Android 10 或更高版本");
            return;
        }
        VisualizerSettings.setDisplayOnly(true);
        VisualizerSettings.statusMessage.setValue("请授权采集系统声音");
        MediaProjectionManager mediaProjectionManager = getSystemService(MediaProjectionManager.class);
        try {
            // On Android 14 (UPSIDE_DOWN_CAKE) and later the consent intent is built with a
            // default-display config; older levels use the plain factory method.
            Intent captureIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? mediaProjectionManager.createScreenCaptureIntent(MediaProjectionConfig.createConfigForDefaultDisplay()) : mediaProjectionManager.createScreenCaptureIntent();
            // The request number is recorded before the launch so the consent result can be
            // matched to this start. If anything throws, the catch clears it to -1 and showToast
            // ends the run.
            this.projectionRequest = this.pendingStartRequest;
            this.projectionLauncher.launch(captureIntent);
        } catch (Exception unused) {
            this.projectionRequest = -1L;
            showToast("无法请求系统声音授权，请重新开启");
        }
    }

    /**
     * Final step. The license and forced-update state are checked once more because either can
     * change while prompts are open. The intent is the projection result for system audio, or null
     * for other routes. A service start failure is shown using the exception message, with a fixed
     * fallback text when the message is null.
     */
    public final void startCapture(Intent intent) {
        if (!isCurrentRequest()) {
            return;
        }
        if (LicenseManager.INSTANCE.isLicensed() && !UpdateManager.INSTANCE.getForceUpdate()) {
            try {
                CaptureUiKt.startCaptureService(this, intent);
            } catch (Exception e) {
                String message = e.getMessage();
                if (message == null) {
                    message = "音频采集启动失败，请重新开启";
                }
                showToast(message);
            }
            return;
        }
        // When both conditions fail, the forced-update message wins over the license status
        // message.
        showToast(UpdateManager.INSTANCE.getForceUpdate() ? "请先安装必需更新" : ((LicenseState) LicenseManager.statusState.getValue()).message);
    }

    /**
     * Covers every output device, not only Bluetooth. externalOutputConnected becomes true when
     * any wired, line, Bluetooth, USB, hearing-aid or BLE-headset output is present. A phone with
     * only its built-in speaker and earpiece yields false. Routing is then reapplied through
     * AudioManagerHelper with the same AudioManager.
     */
    public final void refreshBluetoothState() {
        AudioDeviceInfo[] devices = ((AudioManager) this.audioManager.getValue()).getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        MutableStateFlow externalOutput = VisualizerSettings.externalOutputConnected;
        boolean found = false;
        for (AudioDeviceInfo audioDeviceInfo : devices) {
            int type = audioDeviceInfo.getType();
            // Any one matching output device sets the flag, and the loop stops at the first match.
            // Hearing aids and BLE headsets are only counted from SDK 28 and 31 onward.
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_LINE_ANALOG || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_USB_DEVICE || type == AudioDeviceInfo.TYPE_USB_ACCESSORY || type == AudioDeviceInfo.TYPE_AUX_LINE || type == AudioDeviceInfo.TYPE_USB_HEADSET || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && type == AudioDeviceInfo.TYPE_HEARING_AID) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == AudioDeviceInfo.TYPE_BLE_HEADSET))) {
                found = true;
                break;
            }
        }
        externalOutput.setValue(Boolean.valueOf(found));
        AudioManagerHelper.applyRouting((AudioManager) this.audioManager.getValue());
    }

    /**
     * True only when this activity's pending number equals the latest counter value and settings
     * are marked initialized. Example: pending 8, counter 8, initialized true gives true; a newer
     * requestRecording moves the counter to 9 and the old step sees false. After stopCapture both
     * parts fail.
     */
    public final boolean isCurrentRequest() {
        return this.pendingStartRequest == VisualizerSettings.sequence.get() && VisualizerSettings.initialized;
    }

    /**
     * Clearing pendingStartRequest and bumping the counter together makes every in-flight step
     * stale. The new counter value is sent as the "runRequest" extra with the STOP action, so the
     * service receives the number that ended the run.
     */
    public final void stopCapture() {
        this.pendingStartRequest = -1L;
        long sequence = VisualizerSettings.sequence.incrementAndGet();
        VisualizerSettings.initialized = false;
        VisualizerSettings.isStarting.setValue(Boolean.FALSE);
        startService(new Intent(this, MicForegroundService.class).setAction("com.belviria.app.STOP").putExtra("runRequest", sequence));
    }

    /**
     * The update and license managers are initialized first because later code in this method and
     * the start chain query them. Saved settings are restored before the persistence coroutines
     * start.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences sharedPreferences;
        super.onCreate(bundle);
        UpdateManager.INSTANCE.initialize(this);
        LicenseManager.INSTANCE.init(this);
        // Saved settings are read only when neither isCapturing nor isStarting is set and "ready" was
        // stored. isStarting is set while a start is in progress, so a recreated activity keeps the
        // live values instead of reloading them.
        if (!((Boolean) VisualizerSettings.isCapturing.getValue()).booleanValue() && !((Boolean) VisualizerSettings.isStarting.getValue()).booleanValue() && (sharedPreferences = getSharedPreferences("belviria_settings", Context.MODE_PRIVATE)).getBoolean("ready", false)) {
            // Each read uses the flow's current value as its default, so a missing key leaves that
            // setting as it is.
            VisualizerSettings.sensitivity.setValue(Float.valueOf(sharedPreferences.getFloat("gain", ((Number) VisualizerSettings.sensitivity.getValue()).floatValue())));
            String storedInputRoute = sharedPreferences.getString("input_route", null);
            InputRoute inputRoute = null;
            InputRoute[] routes = InputRoute.values();
            int length = routes.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                InputRoute candidate = routes[index];
                if (Intrinsics.areEqual(candidate.name(), storedInputRoute)) {
                    inputRoute = candidate;
                    break;
                }
                index++;
            }
            // A missing or unrecognized stored route name falls back to BUILTIN.
            if (inputRoute == null) {
                inputRoute = InputRoute.BUILTIN;
            }
            // A saved SYSTEM_AUDIO route on a device below Android 10 is replaced by BUILTIN,
            // matching the version check in requestSystemAudio.
            VisualizerSettings.setRoute((inputRoute != InputRoute.SYSTEM_AUDIO || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? inputRoute : InputRoute.BUILTIN);
            String storedOutputRoute = sharedPreferences.getString("route", null);
            OutputRoute outputRoute = null;
            for (OutputRoute candidate : OutputRoute.values()) {
                if (Intrinsics.areEqual(candidate.name(), storedOutputRoute)) {
                    outputRoute = candidate;
                    break;
                }
            }
            // Output route names are matched the same way, with SPEAKER as the fallback.
            VisualizerSettings.outputRoute.setValue(outputRoute != null ? outputRoute : OutputRoute.SPEAKER);
            VisualizerSettings.echoCancel.setValue(Boolean.valueOf(sharedPreferences.getBoolean("echo", ((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue())));
            VisualizerSettings.noiseSuppress.setValue(Boolean.valueOf(sharedPreferences.getBoolean("noise", ((Boolean) VisualizerSettings.noiseSuppress.getValue()).booleanValue())));
            VisualizerSettings.autoGain.setValue(Boolean.valueOf(sharedPreferences.getBoolean("agc", ((Boolean) VisualizerSettings.autoGain.getValue()).booleanValue())));
            VisualizerSettings.setDisplayOnly(sharedPreferences.getBoolean("display_only", ((Boolean) VisualizerSettings.displayOnly.getValue()).booleanValue()));
            VisualizerSettings.bluetoothSync.setValue(Boolean.valueOf(sharedPreferences.getBoolean("bluetooth_sync", false)));
            float offsetMs = sharedPreferences.getFloat("bluetooth_sync_offset_ms", 0.0f);
            // setOffset may store a different value than the one it receives; in that case the
            // stored value is rewritten with what the flow now holds, so the file and the flow
            // agree.
            VisualizerSettings.setOffset(offsetMs);
            if (offsetMs != ((Number) VisualizerSettings.bluetoothSyncOffsetMs.getValue()).floatValue()) {
                sharedPreferences.edit().putFloat("bluetooth_sync_offset_ms", ((Number) VisualizerSettings.bluetoothSyncOffsetMs.getValue()).floatValue()).apply();
            }
            String storedStyle = sharedPreferences.getString("viz_style", null);
            SpectrumStyle style = null;
            for (Object entry : SpectrumStyle.entries) {
                if (Intrinsics.areEqual(((SpectrumStyle) entry).name(), storedStyle)) {
                    style = (SpectrumStyle) entry;
                    break;
                }
            }
            VisualizerSettings.setStyle(style == null ? SpectrumStyle.LED : style);
            // The style is written back whenever the stored name differs from the chosen one. This
            // includes a missing key (null never equals a name), so the first load always stores
            // the style.
            if (!Intrinsics.areEqual(storedStyle, ((SpectrumStyle) VisualizerSettings.style.getValue()).name())) {
                sharedPreferences.edit().putString("viz_style", ((SpectrumStyle) VisualizerSettings.style.getValue()).name()).apply();
            }
            int storedBands = sharedPreferences.getInt("bands", ((Number) VisualizerSettings.bandCount.getValue()).intValue());
            // Only 16, 32, 64, 128 or 256 bands are accepted; a stored 100, for example, becomes
            // 128 and the next check writes 128 back.
            VisualizerSettings.bandCount.setValue(Integer.valueOf(CollectionsKt.listOf(new Integer[]{16, 32, 64, 128, 256}).contains(Integer.valueOf(storedBands)) ? storedBands : 128));
            if (storedBands != ((Number) VisualizerSettings.bandCount.getValue()).intValue()) {
                sharedPreferences.edit().putInt("bands", ((Number) VisualizerSettings.bandCount.getValue()).intValue()).apply();
            }
            VisualizerSettings.decay.setValue(Float.valueOf(sharedPreferences.getFloat("decay", ((Number) VisualizerSettings.decay.getValue()).floatValue())));
            VisualizerSettings.peakHold.setValue(Float.valueOf(sharedPreferences.getFloat("hold", ((Number) VisualizerSettings.peakHold.getValue()).floatValue())));
            VisualizerSettings.gravity.setValue(Float.valueOf(sharedPreferences.getFloat("gravity", ((Number) VisualizerSettings.gravity.getValue()).floatValue())));
            VisualizerSettings.vizGain.setValue(Float.valueOf(sharedPreferences.getFloat("viz_gain", ((Number) VisualizerSettings.vizGain.getValue()).floatValue())));
            VisualizerSettings.vizGainSystem.setValue(Float.valueOf(sharedPreferences.getFloat("viz_gain_system", ((Number) VisualizerSettings.vizGainSystem.getValue()).floatValue())));
            VisualizerSettings.adaptiveGain.setValue(Boolean.valueOf(sharedPreferences.getBoolean("adaptive", ((Boolean) VisualizerSettings.adaptiveGain.getValue()).booleanValue())));
            VisualizerSettings.quietFloor.setValue(Boolean.valueOf(sharedPreferences.getBoolean("quiet_floor", ((Boolean) VisualizerSettings.quietFloor.getValue()).booleanValue())));
            VisualizerSettings.showFrequencyScale.setValue(Boolean.valueOf(sharedPreferences.getBoolean("scale", ((Boolean) VisualizerSettings.showFrequencyScale.getValue()).booleanValue())));
            VisualizerSettings.highFrameRate.setValue(Boolean.valueOf(sharedPreferences.getBoolean("high_fps", ((Boolean) VisualizerSettings.highFrameRate.getValue()).booleanValue())));
            VisualizerSettings.softness.setValue(Float.valueOf(sharedPreferences.getFloat("softness", ((Number) VisualizerSettings.softness.getValue()).floatValue())));
            VisualizerSettings.rows.setValue(Float.valueOf(sharedPreferences.getFloat("rows", ((Number) VisualizerSettings.rows.getValue()).floatValue())));
            VisualizerSettings.keepScreenOn.setValue(Boolean.valueOf(sharedPreferences.getBoolean("keep_screen", ((Boolean) VisualizerSettings.keepScreenOn.getValue()).booleanValue())));
            Iterable<?> styles = SpectrumStyle.entries;
            int capacity;
            // A LinkedHashMap keeps the style entries in enum order; the capacity comes from
            // Kotlin's map-capacity helper, with a floor of 16.
            Map mutableMap = new LinkedHashMap<>((capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(styles, 10))) < 16 ? 16 : capacity);
            for (Object entry : styles) {
                SpectrumStyle paletteStyle = (SpectrumStyle) entry;
                // Each style reads its own palette from keys of the form palette_<NAME>_low, _mid
                // and _high, with the same three fixed color defaults for every style.
                mutableMap.put(entry, new SpectrumPalette(sharedPreferences.getInt("palette_" + paletteStyle.name() + "_low", -16711876), sharedPreferences.getInt("palette_" + paletteStyle.name() + "_mid", -12288), sharedPreferences.getInt("palette_" + paletteStyle.name() + "_high", -63468)));
            }
            // Legacy single-palette colors are moved onto the current style once.
            if ((sharedPreferences.contains("color_low") || sharedPreferences.contains("color_mid") || sharedPreferences.contains("color_high")) && sharedPreferences.getInt("defaults_rev", 0) < 5) {
                SpectrumPalette spectrumPalette = new SpectrumPalette(sharedPreferences.getInt("color_low", -16711876), sharedPreferences.getInt("color_mid", -12288), sharedPreferences.getInt("color_high", -63468));
                mutableMap = CaptureUiKt.copyToLinkedHashMap(mutableMap);
                // Only the entry for the style selected above is replaced; the other styles keep
                // their per-style palettes.
                mutableMap.put(VisualizerSettings.style.getValue(), spectrumPalette);
            }
            VisualizerSettings.palettes.setValue(mutableMap);
            // The three separate color flows are filled from getPalette only after the palettes
            // map is in place.
            SpectrumPalette palette = VisualizerSettings.getPalette();
            VisualizerSettings.lowColor.setValue(palette.low);
            VisualizerSettings.midColor.setValue(palette.mid);
            VisualizerSettings.highColor.setValue(palette.high);
            // Width and height fall back first to the older overlay_scale key, then to the current
            // value; with only overlay_scale=1.5 stored, both become 1.5.
            VisualizerSettings.setWidthScale(sharedPreferences.getFloat("overlay_width", sharedPreferences.getFloat("overlay_scale", ((Number) VisualizerSettings.widthScale.getValue()).floatValue())));
            VisualizerSettings.setHeightScale(sharedPreferences.getFloat("overlay_height", sharedPreferences.getFloat("overlay_scale", ((Number) VisualizerSettings.heightScale.getValue()).floatValue())));
            // Scale is clamped to 0.5–3.0 and alpha to 0.2–1.0; a stored alpha of 0.05, for
            // example, loads as 0.2.
            VisualizerSettings.overlayScale.setValue(Float.valueOf(RangesKt.coerceIn(sharedPreferences.getFloat("overlay_scale", ((Number) VisualizerSettings.overlayScale.getValue()).floatValue()), 0.5f, 3.0f)));
            VisualizerSettings.overlayAlpha.setValue(Float.valueOf(RangesKt.coerceIn(sharedPreferences.getFloat("overlay_alpha", ((Number) VisualizerSettings.overlayAlpha.getValue()).floatValue()), 0.2f, 1.0f)));
            VisualizerSettings.overlayLocked.setValue(Boolean.valueOf(sharedPreferences.getBoolean("overlay_locked", ((Boolean) VisualizerSettings.overlayLocked.getValue()).booleanValue())));
            VisualizerSettings.overlayEnabled.setValue(Boolean.valueOf(sharedPreferences.getBoolean("overlay_enabled", ((Boolean) VisualizerSettings.overlayEnabled.getValue()).booleanValue())));
            // Below defaults revision 5, seven settings are forced to fixed values. They are
            // persisted in one apply together with defaults_rev=5. This block must stay after the
            // legacy palette move, which reads the same revision before it is raised.
            if (sharedPreferences.getInt("defaults_rev", 0) < 5) {
                VisualizerSettings.bandCount.setValue(Integer.valueOf(128));
                VisualizerSettings.displayOnly.setValue(Boolean.TRUE);
                VisualizerSettings.vizGain.setValue(Float.valueOf(1.2f));
                VisualizerSettings.vizGainSystem.setValue(Float.valueOf(0.8f));
                VisualizerSettings.adaptiveGain.setValue(Boolean.FALSE);
                VisualizerSettings.adaptiveFactor.setValue(Float.valueOf(1.0f));
                VisualizerSettings.quietFloor.setValue(Boolean.FALSE);
                sharedPreferences.edit().putInt("defaults_rev", 5).putInt("bands", ((Number) VisualizerSettings.bandCount.getValue()).intValue()).putBoolean("display_only", ((Boolean) VisualizerSettings.displayOnly.getValue()).booleanValue()).putFloat("viz_gain", ((Number) VisualizerSettings.vizGain.getValue()).floatValue()).putFloat("viz_gain_system", ((Number) VisualizerSettings.vizGainSystem.getValue()).floatValue()).putBoolean("adaptive", ((Boolean) VisualizerSettings.adaptiveGain.getValue()).booleanValue()).putBoolean("quiet_floor", ((Boolean) VisualizerSettings.quietFloor.getValue()).booleanValue()).apply();
            }
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // The same settings file as the restore above, so values loaded here and values persisted
        // by the loaders use the same keys.
        SharedPreferences preferences = getSharedPreferences("belviria_settings", Context.MODE_PRIVATE);
        // One PreferenceLoader is started per listed setting, all on this activity's lifecycle
        // scope with the same "belviria_settings" file. A setting left out of this list gets no
        // loader.
        for (MutableSharedFlow stateFlow : (List<MutableSharedFlow>) CollectionsKt.listOf(new MutableSharedFlow[]{VisualizerSettings.sensitivity, VisualizerSettings.outputRoute, VisualizerSettings.route, VisualizerSettings.echoCancel, VisualizerSettings.noiseSuppress, VisualizerSettings.autoGain, VisualizerSettings.displayOnly, VisualizerSettings.bluetoothSync, VisualizerSettings.bluetoothSyncOffsetMs, VisualizerSettings.style, VisualizerSettings.bandCount, VisualizerSettings.decay, VisualizerSettings.peakHold, VisualizerSettings.gravity, VisualizerSettings.vizGain, VisualizerSettings.vizGainSystem, VisualizerSettings.adaptiveGain, VisualizerSettings.quietFloor, VisualizerSettings.showFrequencyScale, VisualizerSettings.highFrameRate, VisualizerSettings.softness, VisualizerSettings.rows, VisualizerSettings.keepScreenOn, VisualizerSettings.palettes, VisualizerSettings.overlayEnabled, VisualizerSettings.overlayLocked, VisualizerSettings.widthScale, VisualizerSettings.heightScale, VisualizerSettings.overlayScale, VisualizerSettings.overlayAlpha, VisualizerSettings.resetCounter})) {
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreferenceLoader(stateFlow, preferences, null));
        }
        // Restored after the settings load; a fresh start with no bundle gets -1 for both, the
        // same "none" value stopCapture uses.
        this.pendingStartRequest = bundle != null ? bundle.getLong("pendingStartRequest", -1L) : -1L;
        this.projectionRequest = bundle != null ? bundle.getLong("projectionRequest", -1L) : -1L;
        // Edge-to-edge setup of the activity window.
        G_2 statusBarStyle = new G_2();
        G_2 navigationBarStyle = new G_2();
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        b.q_2 edgeToEdge;
        if (sdkInt >= Build.VERSION_CODES.R) {
            edgeToEdge = new b.t_2();
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            edgeToEdge = new b.s_2();
        } else if (sdkInt >= Build.VERSION_CODES.P) {
            edgeToEdge = new b.r_2();
        } else {
            edgeToEdge = new b.q_2();
        }
        edgeToEdge.b(statusBarStyle, navigationBarStyle, getWindow(), decorView, true, true);
        edgeToEdge.a(getWindow());
        ((AudioManager) this.audioManager.getValue()).registerAudioDeviceCallback(this.deviceCallback, null);
        // Called right after the callback is registered, so externalOutputConnected is correct
        // before any device change is reported.
        refreshBluetoothState();
        // The frame-rate preference is applied here and again in every onResume.
        ComposeUtils.updateDisplayMode(this, ((Boolean) VisualizerSettings.highFrameRate.getValue()).booleanValue());
        // The overlay is shown with the application context rather than the activity.
        if (((Boolean) VisualizerSettings.overlayEnabled.getValue()).booleanValue()) {
            OverlayManager.showOverlay(getApplicationContext());
        }
        O.a_2 content = new O.a_2(-1786899396, new MainScreenContent(this, 1), true);
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        // An existing ComposeView in the content frame gets its content replaced; otherwise a new
        // one is created and the decor view's owners are set before setContentView.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent((kotlin.jvm.functions.Function2) content);
        } else {
            ComposeView newComposeView = new ComposeView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent((kotlin.jvm.functions.Function2) content);
            View contentDecorView = getWindow().getDecorView();
            // Register this activity as the view-tree owners of the decor view.
            if (ViewTreeLifecycleOwner.get(contentDecorView) == null) {
                ViewTreeLifecycleOwner.set(contentDecorView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(contentDecorView) == null) {
                contentDecorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (CaptureUiKt.findViewOwner(contentDecorView) == null) {
                contentDecorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newComposeView, c.b_2.a);
        }
        // Launched last, on the same lifecycle scope as the persistence coroutines.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleUpdateWatcher(this, null));
    }

    /**
     * Unregisters the callback added in onCreate before the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        ((AudioManager) this.audioManager.getValue()).unregisterAudioDeviceCallback(this.deviceCallback);
        super.onDestroy();
    }

    /**
     * Reapplies the frame-rate mode and launches a new ForegroundUpdateCheck each time the
     * activity returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ComposeUtils.updateDisplayMode(this, ((Boolean) VisualizerSettings.highFrameRate.getValue()).booleanValue());
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForegroundUpdateCheck(this, null));
    }

    /**
     * The keys must match the ones onCreate reads, or a recreated activity restores both numbers
     * as -1 and every pending step fails isCurrentRequest.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putLong("pendingStartRequest", this.pendingStartRequest);
        outState.putLong("projectionRequest", this.projectionRequest);
        super.onSaveInstanceState(outState);
    }
}
