/*
 * Runs a live audio passthrough. It opens an AudioRecord on a chosen microphone route, or on
 * system playback through MediaProjection capture, and plays the audio through a low-latency mono
 * AudioTrack when playback is allowed. start serializes on lock and calls startCapture, which does
 * the work in order: it sets the audio mode and communication device, tries channel and
 * sample-rate combinations until one record starts, attaches platform effects, opens and routes
 * the track, publishes values to VisualizerSettings and launches the capture thread. stop undoes
 * each of these steps: it joins the thread, releases effects, track and record under routeLock,
 * restores the saved mode, speakerphone and communication device, and resets the published values.
 * Any Exception inside start runs stop, so partial setup is rolled back.
 */
package app.passthrough;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import app.audio.AudioManagerHelper;
import app.route.AudioRouteHelper;
import app.projection.PlaybackCaptureHelper;
import app.license.LicenseManager;
import app.capture.SessionCollector;
import app.mic.InputRoute;
import app.mic.OutputRoute;
import app.mic.VisualizerSettings;
import app.compose.ui.ComposeUtils;

/**
 * Holds one session at a time. Each resource startCapture opens is stored in a field that stop
 * releases and nulls, so a resource must reach its field before a later step can throw.
 */
public final class MicPassthrough {
    public final Context context;
    public final SessionCollector callback;
    public final AudioManager audioManager;
    /**
     * Serializes start; stop does not take it.
     */
    public final Object lock;
    /**
     * Held by stop while effects, track and record are released and their fields nulled.
     */
    public final Object routeLock;
    /**
     * True while the current session captures playback audio rather than a microphone; it turns
     * off playback and effects for that session.
     */
    public volatile boolean systemAudio;
    public InputRoute inputType;
    /**
     * Set true only near the end of a successful startCapture and cleared first in stop; start
     * returns early while it is true.
     */
    public volatile boolean running;
    public Thread captureThread;
    public AudioRecord record;
    public AudioTrack track;
    /**
     * Chosen on API 31+ for Bluetooth or earpiece output. When set, it also becomes the track's
     * preferred output and forces voice-communication usage.
     */
    public AudioDeviceInfo commDevice;
    /**
     * True only when the pre-API 31 path started SCO, which tells stop to turn SCO off again.
     */
    public boolean bluetoothScoStarted;
    public int sampleRate;
    public AcousticEchoCanceler echoCanceler;
    public NoiseSuppressor noiseSuppressor;
    public AutomaticGainControl gainControl;
    /**
     * Snapshot taken before the mic path changes routing; stop writes it back only while
     * routeChanged is true.
     */
    public int savedMode;
    public boolean savedSpeakerphone;
    public boolean routeChanged;
    public AudioDeviceInfo savedCommDevice;
    public final SpectrumAnalyzer spectrumAnalyzer;
    public final AudioLatencyTracker latencyTracker;
    /**
     * Reset to zero on every start.
     */
    public long framesWritten;
    /**
     * Decided once per start from the setting, the input kind and device support; read again for
     * the track session and the status text.
     */
    public volatile boolean echoCancelEnabled;

    public MicPassthrough(Context context, SessionCollector callback) {
        lock = new Object();
        routeLock = new Object();
        inputType = InputRoute.BUILTIN;
        spectrumAnalyzer = new SpectrumAnalyzer();
        this.callback = callback;
        this.context = context.getApplicationContext();
        this.audioManager = this.context.getSystemService(AudioManager.class);
        this.latencyTracker = new AudioLatencyTracker(this.context);
        // A default until startCapture replaces it with the rate the record opened at.
        this.sampleRate = 48000;
    }

    /**
     * False for system-audio capture or when display-only is on. Every playback decision in
     * startCapture and in the status text goes through this check.
     */
    public final boolean isPlaybackAllowed() {
        return !systemAudio && !VisualizerSettings.isDisplayOnly();
    }

    /**
     * Returns true at once for system audio, without looking at any device list.
     */
    public final boolean isInputAvailable() {
        if (systemAudio) return true;
        InputRoute type = inputType;
        // Bluetooth input on API 31+ is matched against communication devices. On older APIs, and
        // for every other route, the input device list is searched through findDeviceForRoute.
        if (type == InputRoute.BLUETOOTH && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            List<AudioDeviceInfo> comms = audioManager.getAvailableCommunicationDevices();
            if (comms.isEmpty()) return false;
            // Needs a Bluetooth SCO or BLE headset communication device
            boolean found = false;
            Iterator<AudioDeviceInfo> it = comms.iterator();
            while (it.hasNext()) {
                int deviceType = it.next().getType();
                if (deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && deviceType == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        } else {
            AudioDeviceInfo[] inputs = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
            if (ComposeUtils.findDeviceForRoute(type, inputs) == null) {
                return false;
            }
        }
        // When nothing will be played, a present input is enough.
        if (!isPlaybackAllowed()) {
            return true;
        }
        // Otherwise the selected output route must also resolve to a present output device.
        OutputRoute route = (OutputRoute) VisualizerSettings.outputRoute.getValue();
        AudioDeviceInfo[] outputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        if (ComposeUtils.findPreferredDevice(route, outputs) != null) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing while a session is running, so a second call cannot open a second record.
     */
    public final void start(InputRoute type, MediaProjection projection) {
        synchronized (lock) {
            if (running) return;
            try {
                startCapture(type, projection);
            } catch (Exception error) {
                // stop rolls back whatever startCapture had already changed: route, SCO, record,
                // effects and track. running is set only near the end of startCapture, so after a
                // failure it stays false and a later start is not blocked.
                stop();
                throw error;
            }
        }
    }

    public final void startCapture(InputRoute type, MediaProjection projection) {
        Context context = this.context;
        // License and permission are checked before any field, route or tracker changes, so these
        // failures leave nothing to undo.
        LicenseManager.INSTANCE.requireLicense();
        if (context.checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            throw new IllegalStateException("需要麦克风权限才能开启，请在系统设置中允许");
        }
        boolean useSystemAudio = type == InputRoute.SYSTEM_AUDIO;
        inputType = type;
        systemAudio = useSystemAudio;
        AudioLatencyTracker latencyTracker = this.latencyTracker;
        // The tracker is reset and marked active before the input checks below, so a failure from
        // here on depends on stop to mark it inactive again.
        latencyTracker.resetTracking();
        latencyTracker.routeActive = true;
        AudioManagerHelper.prepareAudio(latencyTracker.audioManager);
        latencyTracker.handler.post(new AudioRouteTask(latencyTracker, 1));
        if (useSystemAudio) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                throw new IllegalStateException("系统声音输入需要 Android 10 或更高版本");
            }
            if (projection == null) {
                throw new IllegalStateException("请重新开启并授权系统声音采集");
            }
            // Forces display-only in the settings, which makes isPlaybackAllowed false for the
            // rest of this call.
            VisualizerSettings.setDisplayOnly(true);
        } else {
            // Snapshot comes before any change. routeChanged is set right after it, so an
            // exception thrown below makes stop restore these values, which are still unchanged at
            // that point.
            this.savedMode = this.audioManager.getMode();
            this.savedSpeakerphone = this.audioManager.isSpeakerphoneOn();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.savedCommDevice = this.audioManager.getCommunicationDevice();
            }
            this.routeChanged = true;
            this.commDevice = null;
            boolean usingBluetooth = type == InputRoute.BLUETOOTH;
            // Bluetooth input with playback requires Bluetooth output; with display-only on, the
            // output route is not checked.
            if (usingBluetooth && !((Boolean) VisualizerSettings.displayOnly.getValue()).booleanValue() && VisualizerSettings.outputRoute.getValue() != OutputRoute.BLUETOOTH) {
                throw new IllegalStateException("蓝牙麦克风需要将输出也设为蓝牙，或开启仅显示频谱");
            }
            OutputRoute speaker = (OutputRoute) VisualizerSettings.outputRoute.getValue();
            AudioDeviceInfo[] outDevices = this.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            AudioDeviceInfo speakerDevice = ComposeUtils.findPreferredDevice(speaker, outDevices);
            boolean useBluetoothComm = usingBluetooth;
            // Non-Bluetooth input still uses communication mode when the chosen output is a SCO or
            // BLE headset and display-only is off.
            if (!usingBluetooth) {
                boolean bluetoothOutput = false;
                if (!((Boolean) VisualizerSettings.displayOnly.getValue()).booleanValue() && speakerDevice != null) {
                    int deviceType = speakerDevice.getType();
                    if (deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && deviceType == AudioDeviceInfo.TYPE_BLE_HEADSET)) {
                        bluetoothOutput = true;
                    }
                }
                useBluetoothComm = bluetoothOutput;
            }
            // Example: built-in mic, output EARPIECE, display-only off gives routeToEarpiece true,
            // so the mode becomes MODE_IN_COMMUNICATION and the earpiece becomes the communication
            // device. With output SPEAKER both flags are false, so MODE_NORMAL is set and no
            // communication device is chosen.
            boolean routeToEarpiece = !((Boolean) VisualizerSettings.displayOnly.getValue()).booleanValue() && VisualizerSettings.outputRoute.getValue() == OutputRoute.EARPIECE;
            this.audioManager.setMode((useBluetoothComm || routeToEarpiece) ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Clearing first keeps a device from an earlier selection from staying in place
                // when neither flag is set.
                this.audioManager.clearCommunicationDevice();
                if (useBluetoothComm || routeToEarpiece) {
                    List<AudioDeviceInfo> list = this.audioManager.getAvailableCommunicationDevices();
                    AudioDeviceInfo commDevice = null;
                    Iterator<AudioDeviceInfo> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        AudioDeviceInfo next = it.next();
                        // The first SCO or BLE headset wins for Bluetooth, and the first built-in
                        // earpiece otherwise; with several matches, the list order decides.
                        if (useBluetoothComm) {
                            int deviceType = next.getType();
                            if (deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                                commDevice = next;
                                break;
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && deviceType == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                                commDevice = next;
                                break;
                            }
                        } else if (next.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                            commDevice = next;
                            break;
                        }
                    }
                    if (commDevice == null) {
                        throw new IllegalStateException(useBluetoothComm ? "未检测到支持通话的蓝牙耳机" : "当前设备没有听筒");
                    }
                    // A refusal throws with commDevice still null, and stop restores the saved
                    // device because routeChanged is already true.
                    if (!this.audioManager.setCommunicationDevice(commDevice)) {
                        throw new IllegalStateException("系统拒绝切换通话音频设备");
                    }
                    this.commDevice = commDevice;
                }
            } else {
                // Before API 31, routing uses the speakerphone flag and SCO. SCO starts only for a
                // Bluetooth SCO output; otherwise the method throws.
                this.audioManager.setSpeakerphoneOn(!(useBluetoothComm || routeToEarpiece));
                if (useBluetoothComm) {
                    // Only the presence of an SCO output is required; the loop throws when the
                    // list has none.
                    AudioDeviceInfo[] outputs = this.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                    int length = outputs.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            throw new IllegalStateException("未检测到支持通话的蓝牙耳机");
                        } else if (outputs[i].getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                            // The flag is set before the SCO calls, so stop turns SCO off even if
                            // a later step throws.
                            this.bluetoothScoStarted = true;
                            this.audioManager.startBluetoothSco();
                            this.audioManager.setBluetoothScoOn(true);
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            }
        }
        // Echo cancellation is only for mic input, with the setting on and the effect available on
        // this device.
        this.echoCancelEnabled = (useSystemAudio || !((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue() || !AcousticEchoCanceler.isAvailable()) ? false : true;
        // A null device is accepted for system audio and for Bluetooth; for Bluetooth it only
        // means the record gets no preferred device. Every other route throws when nothing
        // matches.
        AudioDeviceInfo preferredDevice = useSystemAudio ? null : ComposeUtils.findDeviceForRoute(type, this.audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS));
        if (preferredDevice == null && !useSystemAudio && type != InputRoute.BLUETOOTH) {
            throw new IllegalStateException("未检测到可用的" + type.label + "输入设备");
        }
        // Empty when there is no device or the device reports no counts. An empty array keeps
        // tryStereo true for routes other than Bluetooth.
        int[] channelCounts = preferredDevice == null ? null : preferredDevice.getChannelCounts();
        if (channelCounts == null) {
            channelCounts = new int[0];
        }
        // Try stereo before mono unless the input is known to be mono only
        boolean tryStereo = true;
        // Example: a device reporting {1} opens mono only, {1, 2} tries stereo first, and
        // Bluetooth is always mono.
        if (!useSystemAudio) {
            if (type == InputRoute.BLUETOOTH) {
                tryStereo = false;
            } else if (channelCounts.length != 0) {
                tryStereo = false;
                for (int count : channelCounts) {
                    if (count >= 2) {
                        tryStereo = true;
                        break;
                    }
                }
            }
        }
        int[] channelMasks = tryStereo ? new int[]{AudioFormat.CHANNEL_IN_STEREO, AudioFormat.CHANNEL_IN_MONO} : new int[]{AudioFormat.CHANNEL_IN_MONO};
        // Search order is each mask in turn, and within a mask 48000, 44100, then 16000. With
        // stereo allowed that is up to six attempts, starting with stereo at 48000.
        int[] sampleRates = {48000, 44100, 16000};
        AudioPlaybackCaptureConfiguration capture;
        if (useSystemAudio && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PlaybackCaptureHelper.prepare();
            if (projection == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Playback capture matches the usages the helper adds and excludes this app's uid, so
            // audio played by this process is not captured.
            capture = PlaybackCaptureHelper.addUnknownUsages(PlaybackCaptureHelper.addGameUsages(PlaybackCaptureHelper.addMediaUsages(PlaybackCaptureHelper.newBuilder(projection)))).excludeUid(Process.myUid()).build();
        } else {
            capture = null;
        }
        Exception failure = null;
        AudioRecord openedRecord = null;
        int maskIndex = 0;
        search:
        while (maskIndex < channelMasks.length) {
            int channelConfig = channelMasks[maskIndex];
            for (int rateIndex = 0; rateIndex < sampleRates.length; rateIndex++) {
                int rate = sampleRates[rateIndex];
                AudioRecord newRecord = null;
                try {
                    int minBuffer = AudioRecord.getMinBufferSize(rate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                    // A combination with an invalid minimum size is skipped without being recorded
                    // as a failure. The track size is checked too when playback will follow,
                    // because the track later uses the record's rate.
                    if (minBuffer <= 0 || (isPlaybackAllowed() && AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) <= 0)) {
                        continue;
                    }
                    int channelCount = channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
                    // At least 40 ms of 16-bit audio
                    int bufferSize = Math.max(minBuffer * 2, (rate / 25) * channelCount * 2);
                    if (capture != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        newRecord = new AudioRecord.Builder().setAudioFormat(new AudioFormat.Builder().setSampleRate(rate).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(channelConfig).build()).setBufferSizeInBytes(bufferSize).setAudioPlaybackCaptureConfig(capture).build();
                    } else {
                        newRecord = new AudioRecord(type == InputRoute.BLUETOOTH ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC, rate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                    }
                    // The checks below throw inside the try. The Exception handler then releases
                    // this record and the loop moves on to the next rate or mask, instead of
                    // ending startCapture.
                    if (newRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                        throw new IllegalStateException("音频格式初始化失败");
                    }
                    if (preferredDevice != null && !newRecord.setPreferredDevice(preferredDevice)) {
                        throw new IllegalStateException(("系统拒绝切换到" + type.label + "输入").toString());
                    } else if (newRecord.getChannelCount() != channelCount) {
                        throw new IllegalStateException("采集声道格式不匹配");
                    } else {
                        // A record is accepted only if it reports RECORDSTATE_RECORDING after
                        // startRecording; the labeled break leaves both loops.
                        newRecord.startRecording();
                        if (newRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                            throw new IllegalStateException("系统未能开始音频采集");
                        }
                        openedRecord = newRecord;
                        break search;
                    }
                } catch (SecurityException securityError) {
                    if (newRecord != null) {
                        try {
                            newRecord.stop();
                        } catch (Exception ignored) {
                        }
                        try {
                            newRecord.release();
                        } catch (Exception ignored) {
                        }
                    }
                    throw securityError;
                } catch (Exception captureError) {
                    failure = captureError;
                    Log.w("BelviRia", "capture format mask=" + channelConfig + " failed, trying fallback", captureError);
                    if (newRecord != null) {
                        try {
                            newRecord.stop();
                        } catch (Exception ignored) {
                        }
                        try {
                            newRecord.release();
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Error fatal) {
                    if (newRecord != null) {
                        try {
                            newRecord.stop();
                        } catch (Exception ignored) {
                        }
                        try {
                            newRecord.release();
                        } catch (Exception ignored) {
                        }
                    }
                    throw fatal;
                }
            }
            maskIndex++;
        }
        // If the size check skipped every combination, failure is null and the thrown exception
        // has no cause.
        if (openedRecord == null) {
            throw new IllegalStateException(useSystemAudio ? "无法打开系统声音采集，请重新授权" : "无法打开麦克风，请确认没有其他应用正在占用", failure);
        }
        // Stored at once, so stop can release it if effect or track setup throws below.
        record = openedRecord;
        // The opened rate can be 44100 or 16000 when a fallback succeeded; the track size and the
        // latency math below use this value.
        int sampleRate = openedRecord.getSampleRate();
        AudioTrack audioTrack = null;
        // Stays 0 when nothing will play.
        int outBufferMin = isPlaybackAllowed() ? AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) : 0;
        if (!useSystemAudio) {
            int sessionId = openedRecord.getAudioSessionId();
            AcousticEchoCanceler canceler;
            // Each effect is created on the record's session and stored for stop to release. The
            // echo canceler is created even when echoCancelEnabled is false, only disabled, so its
            // availability flag still reflects the device.
            if (AcousticEchoCanceler.isAvailable() && (canceler = AcousticEchoCanceler.create(sessionId)) != null) {
                canceler.setEnabled(this.echoCancelEnabled);
            } else {
                canceler = null;
            }
            echoCanceler = canceler;
            NoiseSuppressor suppressor;
            if (NoiseSuppressor.isAvailable() && (suppressor = NoiseSuppressor.create(sessionId)) != null) {
                suppressor.setEnabled(((Boolean) VisualizerSettings.noiseSuppress.getValue()).booleanValue());
            } else {
                suppressor = null;
            }
            noiseSuppressor = suppressor;
            AutomaticGainControl control;
            if (AutomaticGainControl.isAvailable() && (control = AutomaticGainControl.create(sessionId)) != null) {
                control.setEnabled(((Boolean) VisualizerSettings.autoGain.getValue()).booleanValue());
            } else {
                control = null;
            }
            gainControl = control;
            // Availability is published from whether creation succeeded, not from the settings.
            VisualizerSettings.echoCancelAvailable.setValue(echoCanceler != null);
            VisualizerSettings.noiseSuppressAvailable.setValue(noiseSuppressor != null);
            VisualizerSettings.autoGainAvailable.setValue(gainControl != null);
        } else {
            // System-audio capture gets no effects, so all three flags read false.
            VisualizerSettings.echoCancelAvailable.setValue(Boolean.FALSE);
            VisualizerSettings.noiseSuppressAvailable.setValue(Boolean.FALSE);
            VisualizerSettings.autoGainAvailable.setValue(Boolean.FALSE);
        }
        this.sampleRate = openedRecord.getSampleRate();
        VisualizerSettings.channelCount.setValue(openedRecord.getChannelCount());
        if (isPlaybackAllowed()) {
            int sessionId = openedRecord.getAudioSessionId();
            // Playback is refused whenever either the session or the settings mark system audio.
            if (useSystemAudio || VisualizerSettings.isSystemAudio()) {
                throw new IllegalStateException("系统声音输入禁止音频输出");
            }
            // Voice communication usage with speech content, otherwise media usage with music
            int outAudioUsage = (VisualizerSettings.outputRoute.getValue() == OutputRoute.EARPIECE || this.commDevice != null || this.bluetoothScoStarted) ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA;
            int callContentType = outAudioUsage == AudioAttributes.USAGE_VOICE_COMMUNICATION ? AudioAttributes.CONTENT_TYPE_SPEECH : AudioAttributes.CONTENT_TYPE_MUSIC;
            // Example at 48000: 48000/25 = 1920 frames times 2 bytes gives 3840 bytes, which is 40
            // ms of mono 16-bit, used unless twice the platform minimum is larger.
            int outBufferSize = Math.max(outBufferMin * 2, sampleRate / 25 * 2);
            AudioTrack.Builder builder = new AudioTrack.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(outAudioUsage).setContentType(callContentType).build()).setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(sampleRate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()).setBufferSizeInBytes(outBufferSize).setTransferMode(AudioTrack.MODE_STREAM).setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
            // The record's session is shared only with echo cancellation on; a session id of 0 is
            // never passed.
            if (this.echoCancelEnabled && sessionId != 0) {
                builder.setSessionId(sessionId);
            }
            try {
                audioTrack = builder.build();
            } catch (Exception sharedSessionError) {
                Log.w("BelviRia", "shared session failed, fallback", sharedSessionError);
                int fallbackSessionId = this.audioManager.generateAudioSessionId();
                if (fallbackSessionId <= 0) {
                    throw new IllegalStateException("无法创建音频会话");
                }
                audioTrack = builder.setSessionId(fallbackSessionId).build();
            }
            // The track is not yet in this.track, so stop() could not see it; it has to be
            // released here.
            if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                audioTrack.release();
                throw new IllegalStateException("无法打开扬声器播放");
            }
        }
        // Stored only after it is initialized; the written-frame count restarts at zero.
        this.track = audioTrack;
        this.framesWritten = 0L;
        if (audioTrack != null && isPlaybackAllowed()) {
            AudioTrack openedTrack = audioTrack;
            OutputRoute output = (OutputRoute) VisualizerSettings.outputRoute.getValue();
            if (isPlaybackAllowed()) {
                // A chosen communication device is used as output directly. Otherwise the output
                // route must resolve to a device, or this throws, and stop releases the track
                // already held in this.track.
                AudioDeviceInfo outputDevice = this.commDevice;
                if (outputDevice == null) {
                    AudioDeviceInfo[] outputs = this.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                    outputDevice = ComposeUtils.findPreferredDevice(output, outputs);
                    if (outputDevice == null) {
                        throw new IllegalStateException("未检测到可用的" + output.label + "输出设备");
                    }
                }
                if (!openedTrack.setPreferredDevice(outputDevice)) {
                    throw new IllegalStateException(("系统拒绝切换到" + output.label + "输出").toString());
                }
            }
            // Playback begins only after the preferred device was accepted.
            openedTrack.play();
        }
        // Example: 48000 gives 240 frames (5 ms), 44100 gives 220 and 16000 gives 80. The floor of
        // 48 applies only below 9600 Hz, which the rate list never opens.
        int dataWindow = Math.max(48, sampleRate / 200);
        // Integer milliseconds, truncated: 1920 frames at 48000 gives 40 ms. With an output of 20
        // ms, the published value is (40 + 20) / 2 = 30.
        int inLatency = (openedRecord.getBufferSizeInFrames() * 1000) / sampleRate;
        int outFrames = audioTrack != null ? audioTrack.getBufferSizeInFrames() : 0;
        int outLatency = (outFrames * 1000) / sampleRate;
        // System audio or display-only has no output, so only input latency counts. Otherwise the
        // two latencies are averaged.
        VisualizerSettings.latencyMs.setValue(Integer.valueOf(useSystemAudio || audioTrack == null ? inLatency : (inLatency + outLatency) / 2));
        // Set before the thread starts. The thread receives this instance, the opened record, the
        // window size and the route.
        running = true;
        Thread thread = new Thread(new CaptureRunnable(this, openedRecord, dataWindow, type), "mic-passthrough");
        thread.start();
        captureThread = thread;
        // Status joins a mode part (system audio, passthrough with the output label, or
        // display-only) with an echo part. The echo part tells apart cancellation on, the setting
        // on but unsupported, plain low latency, and no playback.
        String modeText = useSystemAudio ? "系统声音 · 仅显示频谱" : isPlaybackAllowed() ? "正在直通到".concat(((OutputRoute) VisualizerSettings.outputRoute.getValue()).label) : "仅显示频谱";
        String echoText = isPlaybackAllowed() ? echoCancelEnabled ? "回声消除已开启" : ((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue() ? "此设备不支持回声消除" : "低延迟直通" : "本应用不播放声音";
        VisualizerSettings.statusMessage.setValue(modeText + " · " + echoText);
    }

    /**
     * Runs on partially started state as well, as start does after a failure: every resource is
     * null-checked, and each step's exception is logged rather than rethrown.
     */
    public final void stop() {
        this.running = false;
        try {
            if (this.record != null) {
                this.record.stop();
            }
        } catch (Exception stopError) {
            Log.w("BelviRia", "stop record", stopError);
        }
        try {
            Thread thread = this.captureThread;
            if (thread != null) {
                // Waits up to 1500 ms; if the thread has not finished by then, teardown goes on
                // regardless.
                thread.join(1500L);
            }
        } catch (InterruptedException ignored) {
            // Restores the interrupt status that join cleared, and teardown continues.
            Thread.currentThread().interrupt();
        }
        this.captureThread = null;
        synchronized (this.routeLock) {
            // Each effect is released in its own try, so one failure does not keep the others from
            // being released.
            AcousticEchoCanceler acousticEchoCanceler = this.echoCanceler;
            if (acousticEchoCanceler != null) {
                try {
                    acousticEchoCanceler.release();
                } catch (Exception releaseError) {
                    Log.w("BelviRia", "release effect", releaseError);
                }
            }
            AudioEffect audioEffect = this.noiseSuppressor;
            if (audioEffect != null) {
                try {
                    audioEffect.release();
                } catch (Exception releaseError2) {
                    Log.w("BelviRia", "release effect", releaseError2);
                }
            }
            AudioEffect audioEffect2 = this.gainControl;
            if (audioEffect2 != null) {
                try {
                    audioEffect2.release();
                } catch (Exception releaseError3) {
                    Log.w("BelviRia", "release effect", releaseError3);
                }
            }
            this.echoCanceler = null;
            this.noiseSuppressor = null;
            this.gainControl = null;
            // Pause, flush and release share one try: an exception at any step skips the rest, but
            // the field is nulled anyway.
            try {
                if (this.track != null) {
                    this.track.pause();
                }
                if (this.track != null) {
                    this.track.flush();
                }
                if (this.track != null) {
                    this.track.release();
                }
            } catch (Exception releaseError4) {
                Log.w("BelviRia", "release track", releaseError4);
            }
            this.track = null;
            try {
                // The record is released after the track and after the thread join above.
                if (this.record != null) {
                    this.record.release();
                }
            } catch (Exception releaseError5) {
                Log.w("BelviRia", "release record", releaseError5);
            }
            this.record = null;
        }
        // Runs once per route change: the flag is cleared first, so a repeated stop leaves the
        // audio manager alone. System-audio sessions never set the flag.
        if (this.routeChanged) {
            this.routeChanged = false;
            try {
                // Restore order: clear the communication device, reapply the saved one, stop SCO,
                // then write back speakerphone and mode from the snapshot.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    this.audioManager.clearCommunicationDevice();
                    AudioDeviceInfo audioDeviceInfo = this.savedCommDevice;
                    if (audioDeviceInfo != null) {
                        AudioRouteHelper.restoreCommDevice(this.audioManager, audioDeviceInfo);
                    }
                }
                if (this.bluetoothScoStarted) {
                    this.audioManager.stopBluetoothSco();
                    this.audioManager.setBluetoothScoOn(false);
                    this.bluetoothScoStarted = false;
                }
                this.commDevice = null;
                this.audioManager.setSpeakerphoneOn(this.savedSpeakerphone);
                this.audioManager.setMode(this.savedMode);
            } catch (Exception restoreError) {
                Log.w("BelviRia", "restore route", restoreError);
            }
        }
        // Published device names, level and latency return to their idle values.
        VisualizerSettings.inputDeviceName.setValue("待开启");
        VisualizerSettings.outputDeviceName.setValue("待开启");
        VisualizerSettings.inputLevel.setValue(Float.valueOf(0.0f));
        VisualizerSettings.latencyMs.setValue(Integer.valueOf(0));
        // Returns channelCount and latencyMs to the idle values; startCapture sets them again on
        // the next start.
        VisualizerSettings.channelCount.setValue(Integer.valueOf(1));
        VisualizerSettings.statusMessage.setValue("已停止");
        this.spectrumAnalyzer.reset();
        AudioLatencyTracker latencyTracker = this.latencyTracker;
        // The tracker is marked inactive and unselected before task 0 is posted and tracking is
        // reset, reversing the start sequence that posted task 1.
        latencyTracker.routeActive = false;
        latencyTracker.routeSelected = false;
        latencyTracker.handler.post(new AudioRouteTask(latencyTracker, 0));
        latencyTracker.resetTracking();
        // The hint text shown depends on whether an external output is currently marked connected.
        AudioLatencyTracker.publishState(0, false, ((Boolean) VisualizerSettings.externalOutputConnected.getValue()).booleanValue() ? "开启采集后自动对齐" : "请先连接蓝牙音频设备");
    }
}
