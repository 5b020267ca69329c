package app.passthrough;

import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.util.Log;

import app.audio.AudioManagerHelper;
import com.belviria.app.service.MicForegroundService;
import app.license.LicenseManager;
import app.license.LicenseState;
import app.mic.InputRoute;
import app.mic.OutputRoute;
import app.mic.VisualizerSettings;
import app.compose.ui.ComposeUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.ranges.RangesKt;

/**
 * Capture loop for one passthrough session. It reads interleaved PCM from the recorder, feeds the
 * analysis buffer and the level meter, and downmixes to mono. It then either writes to the
 * playback track or estimates latency for system-audio capture. It runs until passthrough.running
 * is cleared or an error returns.
 */
public final class CaptureRunnable implements Runnable {
    public final int frameSize;
    public final MicPassthrough passthrough;
    public final AudioRecord recorder;
    public final InputRoute sourceType;

    public CaptureRunnable(MicPassthrough micPassthrough, AudioRecord audioRecord, int i, InputRoute inputRoute) {
        this.passthrough = micPassthrough;
        this.recorder = audioRecord;
        this.frameSize = i;
        this.sourceType = inputRoute;
    }

    @Override
    public final void run() {
        MicPassthrough micPassthrough = this.passthrough;
        AudioRecord audioRecord = this.recorder;
        int i = this.frameSize;
        InputRoute inputRoute = this.sourceType;
        // -19 is the urgent-audio thread priority, so reads are scheduled ahead of ordinary work
        // and keep up with the recorder.
        android.os.Process.setThreadPriority(-19);
        boolean isSystemAudio = inputRoute == InputRoute.SYSTEM_AUDIO;
        int channelCount = audioRecord.getChannelCount();
        // sArr holds frameSize interleaved frames, and sArr2 holds the same number of mono samples
        // after the downmix.
        short[] sArr = new short[(i * channelCount)];
        short[] sArr2 = new short[i];
        // j, j2 and j3 are the last level publish, device-label refresh and licence check. i2
        // counts leftover samples at the front of sArr. d and i3 accumulate the squared sum and
        // the sample count for the level.
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        double d = 0.0;
        int i2 = 0;
        int i3 = 0;
        // Snapshot of the visualizer toggles, compared on each buffer to detect a change.
        boolean booleanValue = ((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue();
        boolean booleanValue2 = ((Boolean) VisualizerSettings.noiseSuppress.getValue()).booleanValue();
        boolean booleanValue3 = ((Boolean) VisualizerSettings.autoGain.getValue()).booleanValue();
        while (micPassthrough.running) {
            long nanoTime = System.nanoTime();
            // Re-check the licence at most once per second.
            if (nanoTime - j3 > 1000000000L) {
                j3 = nanoTime;
                // When unlicensed, the service is stopped and the loop returns without reporting
                // an error.
                if (!LicenseManager.INSTANCE.isLicensed()) {
                    VisualizerSettings.initialized = false;
                    VisualizerSettings.statusMessage.j(((LicenseState) LicenseManager.statusState.getValue()).message);
                    micPassthrough.context.stopService(new Intent(micPassthrough.context, MicForegroundService.class));
                    return;
                }
            }
            int read;
            try {
                // Reads after any leftover samples, so a partial frame from the last read is
                // completed first.
                read = audioRecord.read(sArr, i2, sArr.length - i2);
            } catch (Exception e) {
                // Errors are reported only while still running, so a deliberate stop that breaks
                // the read stays silent.
                if (micPassthrough.running) {
                    micPassthrough.callback.invoke("音频采集中断，请重新开启");
                }
                return;
            }
            // Negative counts are AudioRecord error codes, and a zero count just loops again.
            if (read < 0) {
                if (micPassthrough.running) {
                    micPassthrough.callback.invoke("音频采集中断，请重新开启并授权");
                }
                return;
            } else if (read != 0) {
                long nanoTime2 = System.nanoTime();
                int i4 = read + i2;
                // Only whole frames are processed; a trailing partial frame is kept for the next read.
                int channelCount2 = (i4 / channelCount) * channelCount;
                // Example: stereo with 7 samples available processes 6 and carries 1 over.
                i2 = i4 - channelCount2;
                if (channelCount2 != 0) {
                    boolean booleanValue4 = ((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue();
                    boolean booleanValue5 = ((Boolean) VisualizerSettings.noiseSuppress.getValue()).booleanValue();
                    boolean booleanValue6 = ((Boolean) VisualizerSettings.autoGain.getValue()).booleanValue();
                    // Effects are toggled and the latency meter cleared only when a toggle
                    // changed, not on every buffer.
                    if (!(booleanValue4 == booleanValue && booleanValue5 == booleanValue2 && booleanValue6 == booleanValue3)) {
                        booleanValue = booleanValue4;
                        // System-audio capture skips the effect toggling.
                        if (!micPassthrough.systemAudio) {
                            boolean z = ((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue() && micPassthrough.echoCancelEnabled;
                            boolean booleanValue7 = ((Boolean) VisualizerSettings.noiseSuppress.getValue()).booleanValue();
                            boolean booleanValue8 = ((Boolean) VisualizerSettings.autoGain.getValue()).booleanValue();
                            try {
                                AudioEffect audioEffect = micPassthrough.echoCanceler;
                                if (audioEffect != null) {
                                    audioEffect.setEnabled(z);
                                }
                                AudioEffect audioEffect2 = micPassthrough.noiseSuppressor;
                                if (audioEffect2 != null) {
                                    audioEffect2.setEnabled(booleanValue7);
                                }
                                AudioEffect audioEffect3 = micPassthrough.gainControl;
                                if (audioEffect3 != null) {
                                    audioEffect3.setEnabled(booleanValue8);
                                }
                            } catch (Exception e) {
                                Log.w("BelviRia", "toggle effects", e);
                            }
                        }
                        micPassthrough.latencyMeter.reset();
                        booleanValue3 = booleanValue6;
                        booleanValue2 = booleanValue5;
                    } else {
                        booleanValue = booleanValue4;
                    }
                    float floatValue = ((Number) VisualizerSettings.sensitivity.getValue()).floatValue();
                    SpectrumAnalyzer audioBuffer = micPassthrough.latencyMeter;
                    int i8 = micPassthrough.sampleRate;
                    // Analysis is skipped for sample rates under 4000.
                    if (!(channelCount2 <= 0 || i8 < 4000)) {
                        // Only mono and stereo are accepted, and this exception is not caught
                        // here, so it ends the thread.
                        if (channelCount2 > sArr.length || 1 > channelCount || channelCount >= 3) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        NoiseCalibrationRequest noiseCalibrationRequest = (NoiseCalibrationRequest) VisualizerSettings.calibrationRequest.getValue();
                        // Reconfigures only when the rate, the channel count or the calibration
                        // sequence changes, under the same lock that process() runs under.
                        if (!(audioBuffer.sampleRate == i8 && audioBuffer.channels == channelCount && noiseCalibrationRequest.sequence == audioBuffer.snapshotVersion)) {
                            ReentrantLock reentrantLock = audioBuffer.lock;
                            reentrantLock.lock();
                            try {
                                audioBuffer.configure(i8, channelCount, noiseCalibrationRequest);
                            } finally {
                                reentrantLock.unlock();
                            }
                        }
                        // fill takes only the monitor, so samples are stored even while another
                        // thread holds the lock.
                        synchronized (audioBuffer.stateLock) {
                            int fill = audioBuffer.feedSamples(sArr, channelCount2);
                            audioBuffer.streamPosition += (long) fill;
                            audioBuffer.envelope.onWrite(fill, i8, nanoTime2);
                        }
                        // tryLock keeps the capture thread from blocking. If the lock is busy,
                        // this buffer is stored but not processed now.
                        if (audioBuffer.lock.tryLock()) {
                            try {
                                audioBuffer.updateBands();
                            } finally {
                                audioBuffer.lock.unlock();
                            }
                        }
                    }
                    // Squares every interleaved sample, so both stereo channels contribute to the
                    // level.
                    for (int i10 = 0; i10 < channelCount2; i10++) {
                        double d2 = (double) sArr[i10];
                        d += d2 * d2;
                    }
                    i3 += channelCount2;
                    // These checks throw out of run(). With at most two channels, i2 is 0 or 1
                    // here.
                    if (!(channelCount == 1 || channelCount == 2)) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    } else if (channelCount2 < 0 || channelCount2 > sArr.length || channelCount2 % channelCount != 0) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    } else {
                        int i11 = channelCount2 / channelCount;
                        if (sArr2.length < i11) {
                            throw new IllegalArgumentException("Failed requirement.".toString());
                        } else {
                            // Downmix to mono, apply the gain and clamp to 16-bit range.
                            for (int i12 = 0; i12 < i11; i12++) {
                                int i13 = i12 * channelCount;
                                // Stereo averages the pair before the gain. Example: 1000 and 3000
                                // with sensitivity 1.5 give 3000.
                                sArr2[i12] = (short) RangesKt.coerceIn((int) ((channelCount == 2 ? 0.5f * (((float) sArr[i13]) + ((float) sArr[i13 + 1])) : (float) sArr[i13]) * floatValue), -32768, 32767);
                            }
                            // At most one sample is left over because channelCount is at most 2,
                            // so moving one element is enough.
                            if (i2 > 0) {
                                sArr[0] = sArr[channelCount2];
                            }
                            long nanoTime3 = System.nanoTime();
                            // Device labels are refreshed about once per second.
                            if (nanoTime3 - j2 >= 1000000000L) {
                                long j4 = nanoTime3;
                                String inputLabel;
                                if (isSystemAudio) {
                                    inputLabel = "系统声音（允许采集的应用）";
                                } else {
                                    inputLabel = "正在连接";
                                    AudioDeviceInfo routedDevice = audioRecord.getRoutedDevice();
                                    if (routedDevice != null) {
                                        CharSequence productName = routedDevice.getProductName();
                                        if (productName != null) {
                                            inputLabel = productName.toString();
                                        }
                                    }
                                }
                                VisualizerSettings.inputDeviceName.k(null, inputLabel);
                                String outputLabel;
                                // The output label names the track's routed device only when this
                                // app plays audio.
                                if (!isSystemAudio && micPassthrough.isPlaybackAllowed()) {
                                    outputLabel = "正在连接";
                                    AudioTrack track = micPassthrough.track;
                                    if (track != null) {
                                        AudioDeviceInfo routedDevice = track.getRoutedDevice();
                                        if (routedDevice != null) {
                                            CharSequence productName = routedDevice.getProductName();
                                            if (productName != null) {
                                                outputLabel = productName.toString();
                                            }
                                        }
                                    }
                                } else {
                                    outputLabel = "本应用不播放声音";
                                }
                                VisualizerSettings.outputDeviceName.k(null, outputLabel);
                                AudioManagerHelper.prepare(micPassthrough.audioManager);
                                j2 = j4;
                            }
                            // Publish the RMS level about every 50 ms.
                            if (nanoTime3 - j > 50000000L) {
                                // Example: an RMS of 16384 maps to 0.5. i3 is positive here
                                // because channelCount2 was just added.
                                VisualizerSettings.inputLevel.k(null, RangesKt.coerceIn((float) (Math.sqrt(d / ((double) i3)) / 32768.0d), 0.0f, 1.0f));
                                long j5 = nanoTime3;
                                i3 = 0;
                                d = 0.0d;
                                j = j5;
                            }
                            // System-audio capture never writes to the track. It only estimates
                            // the latency of other apps' playback.
                            if (isSystemAudio) {
                                AudioLatencyTracker audioLatencyTracker = micPassthrough.sessionController;
                                int i14 = micPassthrough.sampleRate;
                                if (audioLatencyTracker.isReadyForLatency()) {
                                    long nanoTime4 = System.nanoTime();
                                    long lastCheckNanos = audioLatencyTracker.lastCheckNanos;
                                    // The Bluetooth route is re-resolved at most every 500 ms, and
                                    // also on the first check while lastCheckNanos is 0.
                                    if (nanoTime4 - lastCheckNanos >= 500000000L || lastCheckNanos == 0L) {
                                        audioLatencyTracker.lastCheckNanos = nanoTime4;
                                        AudioManager audioManager = audioLatencyTracker.audioManager;
                                        AudioManagerHelper.prepare(audioManager);
                                        AudioDeviceInfo routedDevice;
                                        // getAudioDevicesForAttributes needs API 33, and older
                                        // releases use the selected-route lookup.
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            List<AudioDeviceInfo> devices;
                                            try {
                                                devices = audioManager.getAudioDevicesForAttributes(AudioLatencyTracker.PLAYBACK_ATTRIBUTES);
                                            } catch (Throwable e) {
                                                devices = Collections.emptyList();
                                            }
                                            if (!devices.isEmpty()) {
                                                // First Bluetooth output: SCO (7), A2DP (8), BLE headset/speaker (26/27), BLE broadcast (30).
                                                routedDevice = null;
                                                for (AudioDeviceInfo device : devices) {
                                                    int type = device.getType();
                                                    if (type == 7 || type == 8
                                                            || (Build.VERSION.SDK_INT >= 31 && (type == 26 || type == 27))
                                                            || (Build.VERSION.SDK_INT >= 33 && type == 30)) {
                                                        routedDevice = device;
                                                        break;
                                                    }
                                                }
                                            } else if (audioLatencyTracker.routeSelected) {
                                                // 2 is AudioManager.GET_DEVICES_OUTPUTS.
                                                routedDevice = ComposeUtils.findPreferredDevice(OutputRoute.BLUETOOTH, audioLatencyTracker.audioManager.getDevices(2));
                                            } else {
                                                routedDevice = null;
                                            }
                                        } else if (audioLatencyTracker.routeSelected) {
                                            routedDevice = ComposeUtils.findPreferredDevice(OutputRoute.BLUETOOTH, audioLatencyTracker.audioManager.getDevices(2));
                                        } else {
                                            routedDevice = null;
                                        }
                                        audioLatencyTracker.routedDevice = routedDevice;
                                    }
                                    AudioDeviceInfo audioDeviceInfo = audioLatencyTracker.routedDevice;
                                    if (!((Boolean) VisualizerSettings.externalOutputConnected.getValue()).booleanValue() || audioDeviceInfo == null) {
                                        audioLatencyTracker.showError("系统媒体声音未输出到蓝牙设备");
                                    } else {
                                        // The key changes with the device id or type, which resets
                                        // tracking and republishes the spectrum state once.
                                        String str = "system:" + audioDeviceInfo.getId() + ":" + audioDeviceInfo.getType();
                                        if (!Objects.equals(audioLatencyTracker.lastRouteKey, str)) {
                                            audioLatencyTracker.resetTracking();
                                            audioLatencyTracker.lastRouteKey = str;
                                            SpectrumState.publish();
                                        }
                                        double latencyFactor = AudioManagerHelper.deviceLatencyMs(audioDeviceInfo.getType());
                                        // Played frames are passed as 0 because another app's
                                        // playback position can't be read.
                                        AudioLatencyTracker.publishState(audioLatencyTracker.estimator.estimate(0L, i14, nanoTime4, latencyFactor).delayMs, true, "系统声音延时估算 · 其他应用播放时钟不可读取，可用偏移微调");
                                    }
                                }
                            } else if (!micPassthrough.isPlaybackAllowed()) {
                                AudioLatencyTracker audioLatencyTracker = micPassthrough.sessionController;
                                if (audioLatencyTracker.isReadyForLatency()) {
                                    audioLatencyTracker.showError("仅显示模式：本应用未向蓝牙播放声音");
                                }
                            } else {
                                boolean z2 = false;
                                AudioTrack audioTrack = micPassthrough.track;
                                // routeLock keeps the track check and the write together.
                                synchronized (micPassthrough.routeLock) {
                                    // The track may have been replaced or stopped since it was read above.
                                    if (audioTrack != null && micPassthrough.isPlaybackAllowed() && micPassthrough.track == audioTrack && micPassthrough.running) {
                                        try {
                                            // Writes the mono downmix, i11 samples per buffer.
                                            int write = audioTrack.write(sArr2, 0, i11);
                                            // A negative result is an AudioTrack error and ends
                                            // the loop like an exception does.
                                            if (write < 0) {
                                                z2 = true;
                                            } else {
                                                if (write > 0) {
                                                    // playedFrames counts only accepted samples and
                                                    // feeds the latency estimate.
                                                    micPassthrough.playedFrames += (long) write;
                                                }
                                                micPassthrough.sessionController.updateLatency(audioTrack, micPassthrough.playedFrames);
                                            }
                                        } catch (Exception e2) {
                                            Exception exc = e2;
                                            if (micPassthrough.running) {
                                                Log.w("BelviRia", "write", exc);
                                            }
                                            z2 = true;
                                        }
                                    }
                                }
                                if (z2) {
                                    if (micPassthrough.running) {
                                        micPassthrough.callback.invoke("音频播放中断，请重新开启");
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
