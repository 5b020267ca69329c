/*
 * Runs one capture session's read loop: it reads 16-bit PCM from an AudioRecord, carries any
 * partial frame over to the next read, feeds whole frames to the session's spectrum analyzer, and
 * downmixes them to mono with the sensitivity gain. The mono buffer is then either written to the
 * session's AudioTrack, with latency measured from it, or, for system audio and display-only mode,
 * used only for an estimated or error latency display. State is shared through MicPassthrough
 * (running flag, track, effects, analyzer, latency tracker, framesWritten) and VisualizerSettings
 * values, which the loop reads each pass and publishes level and device labels to. The loop ends
 * when running turns false, the licence check fails, a read fails or throws, or a playback write
 * fails.
 */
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
 * run() loops while passthrough.running is true and blocks in each read, so it holds the thread it
 * runs on for the whole session.
 */
public final class CaptureRunnable implements Runnable {
    public final int frameSize;
    public final MicPassthrough passthrough;
    public final AudioRecord recorder;
    public final InputRoute sourceType;

    public CaptureRunnable(MicPassthrough micPassthrough, AudioRecord audioRecord, int frameSize, InputRoute inputRoute) {
        this.passthrough = micPassthrough;
        this.recorder = audioRecord;
        this.frameSize = frameSize;
        this.sourceType = inputRoute;
    }

    @Override
    public final void run() {
        // The fields are copied into locals once because the loop reads them on every pass.
        MicPassthrough micPassthrough = this.passthrough;
        AudioRecord audioRecord = this.recorder;
        int frameSize = this.frameSize;
        InputRoute inputRoute = this.sourceType;
        // The urgent-audio thread priority schedules reads ahead of ordinary work, so they keep
        // up with the recorder.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        // System-audio capture never writes to the track; its latency comes from an estimate based
        // on the output device type.
        boolean isSystemAudio = inputRoute == InputRoute.SYSTEM_AUDIO;
        // channelCount must be 1 or 2; any other count throws IllegalArgumentException out of
        // run() once samples arrive.
        int channelCount = audioRecord.getChannelCount();
        // interleaved holds frameSize interleaved frames, and mono holds the same number of mono
        // samples after the downmix.
        short[] interleaved = new short[(frameSize * channelCount)];
        short[] mono = new short[frameSize];
        // lastLevelNanos, lastLabelNanos and j3 are the last level publish, device-label refresh
        // and licence check. leftover counts leftover samples at the front of interleaved.
        // sumSquares and levelSamples accumulate the squared sum and the sample count for the
        // level.
        long lastLevelNanos = 0;
        long lastLabelNanos = 0;
        long j3 = 0;
        double sumSquares = 0.0;
        int leftover = 0;
        int levelSamples = 0;
        // These toggles are compared on each pass that has data, so the effects are only
        // reconfigured when one of them changes.
        boolean echo = ((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue();
        boolean noise = ((Boolean) VisualizerSettings.noiseSuppress.getValue()).booleanValue();
        boolean agc = ((Boolean) VisualizerSettings.autoGain.getValue()).booleanValue();
        while (micPassthrough.running) {
            long nanoTime = System.nanoTime();
            // Re-check the licence at most once per second.
            if (nanoTime - j3 > 1000000000L) {
                j3 = nanoTime;
                // On a lost licence the loop clears initialized, shows the licence status message
                // and stops the foreground service, then returns without calling callback.
                if (!LicenseManager.INSTANCE.isLicensed()) {
                    VisualizerSettings.initialized = false;
                    VisualizerSettings.statusMessage.setValue(((LicenseState) LicenseManager.statusState.getValue()).message);
                    micPassthrough.context.stopService(new Intent(micPassthrough.context, MicForegroundService.class));
                    return;
                }
            }
            int read;
            try {
                // Reading into the space after the carried samples puts a partial frame from the
                // last read directly ahead of the new data.
                read = audioRecord.read(interleaved, leftover, interleaved.length - leftover);
            } catch (Exception e) {
                // The message is only sent while running is still true, so an exception after the
                // session was stopped ends the loop silently.
                if (micPassthrough.running) {
                    micPassthrough.callback.invoke("音频采集中断，请重新开启");
                }
                return;
            }
            // A negative read is an AudioRecord error code and ends the loop; a read of 0 just
            // starts the next pass.
            if (read < 0) {
                if (micPassthrough.running) {
                    micPassthrough.callback.invoke("音频采集中断，请重新开启并授权");
                }
                return;
            } else if (read != 0) {
                long readNanos = System.nanoTime();
                // Example for stereo: leftover 1 plus read 6 gives available 7, wholeSamples 6 and
                // a new leftover of 1.
                int available = read + leftover;
                // Only whole frames are processed; a trailing partial frame is kept for the next read.
                int wholeSamples = (available / channelCount) * channelCount;
                leftover = available - wholeSamples;
                if (wholeSamples != 0) {
                    boolean echoNow = ((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue();
                    boolean noiseNow = ((Boolean) VisualizerSettings.noiseSuppress.getValue()).booleanValue();
                    boolean agcNow = ((Boolean) VisualizerSettings.autoGain.getValue()).booleanValue();
                    // Any toggle change re-applies all three effects and resets the analyzer;
                    // otherwise only echo is refreshed.
                    if (!(echoNow == echo && noiseNow == noise && agcNow == agc)) {
                        echo = echoNow;
                        // Effects are only touched for microphone capture, and echo cancellation
                        // also needs echoCancelEnabled on the session.
                        if (!micPassthrough.systemAudio) {
                            boolean echoOn = ((Boolean) VisualizerSettings.echoCancel.getValue()).booleanValue() && micPassthrough.echoCancelEnabled;
                            boolean noiseOn = ((Boolean) VisualizerSettings.noiseSuppress.getValue()).booleanValue();
                            boolean agcOn = ((Boolean) VisualizerSettings.autoGain.getValue()).booleanValue();
                            try {
                                AudioEffect audioEffect = micPassthrough.echoCanceler;
                                if (audioEffect != null) {
                                    audioEffect.setEnabled(echoOn);
                                }
                                AudioEffect audioEffect2 = micPassthrough.noiseSuppressor;
                                if (audioEffect2 != null) {
                                    audioEffect2.setEnabled(noiseOn);
                                }
                                AudioEffect audioEffect3 = micPassthrough.gainControl;
                                if (audioEffect3 != null) {
                                    audioEffect3.setEnabled(agcOn);
                                }
                            } catch (Exception e) {
                                Log.w("BelviRia", "toggle effects", e);
                            }
                        }
                        // The analyzer is reset on every toggle change, system audio included.
                        micPassthrough.spectrumAnalyzer.reset();
                        agc = agcNow;
                        noise = noiseNow;
                    } else {
                        echo = echoNow;
                    }
                    // Sensitivity is read on each pass, so a change takes effect from the next
                    // buffer.
                    float sensitivity = ((Number) VisualizerSettings.sensitivity.getValue()).floatValue();
                    SpectrumAnalyzer spectrumAnalyzer = micPassthrough.spectrumAnalyzer;
                    int sampleRate = micPassthrough.sampleRate;
                    // Analysis is skipped below 4000 Hz, but the level, downmix and playback steps
                    // below still run.
                    if (!(wholeSamples <= 0 || sampleRate < 4000)) {
                        if (wholeSamples > interleaved.length || 1 > channelCount || channelCount >= 3) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        NoiseCalibrationRequest noiseCalibrationRequest = (NoiseCalibrationRequest) VisualizerSettings.calibrationRequest.getValue();
                        // The analyzer is rebuilt under its lock whenever the rate, channel count
                        // or calibration sequence differs from what it was configured with.
                        if (!(spectrumAnalyzer.sampleRate == sampleRate && spectrumAnalyzer.channels == channelCount && noiseCalibrationRequest.sequence == spectrumAnalyzer.snapshotVersion)) {
                            ReentrantLock reentrantLock = spectrumAnalyzer.lock;
                            reentrantLock.lock();
                            try {
                                spectrumAnalyzer.configure(sampleRate, channelCount, noiseCalibrationRequest);
                            } finally {
                                reentrantLock.unlock();
                            }
                        }
                        // Samples, streamPosition and the envelope are updated together under
                        // stateLock, so code holding that lock sees them in step.
                        synchronized (spectrumAnalyzer.stateLock) {
                            int fill = spectrumAnalyzer.feedSamples(interleaved, wholeSamples);
                            spectrumAnalyzer.streamPosition += (long) fill;
                            spectrumAnalyzer.envelope.onWrite(fill, sampleRate, readNanos);
                        }
                        // tryLock means a band update is skipped for this buffer when another
                        // thread holds lock, rather than stalling capture.
                        if (spectrumAnalyzer.lock.tryLock()) {
                            try {
                                spectrumAnalyzer.updateBands();
                            } finally {
                                spectrumAnalyzer.lock.unlock();
                            }
                        }
                    }
                    // The level sums every interleaved sample of both channels, before the
                    // sensitivity gain is applied.
                    for (int index = 0; index < wholeSamples; index++) {
                        double sample = (double) interleaved[index];
                        sumSquares += sample * sample;
                    }
                    levelSamples += wholeSamples;
                    // These checks throw out of run(). With at most two channels, leftover is 0 or
                    // 1 here.
                    if (!(channelCount == 1 || channelCount == 2)) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    } else if (wholeSamples < 0 || wholeSamples > interleaved.length || wholeSamples % channelCount != 0) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    } else {
                        // frames equals wholeSamples for mono and half of it for stereo.
                        int frames = wholeSamples / channelCount;
                        // wholeSamples is at most frameSize * channelCount, so frames is at most
                        // frameSize and this check passes.
                        if (mono.length < frames) {
                            throw new IllegalArgumentException("Failed requirement.".toString());
                        } else {
                            // Downmix to mono, apply the gain and clamp to 16-bit range.
                            for (int frame = 0; frame < frames; frame++) {
                                int base = frame * channelCount;
                                // Example: stereo samples 1000 and 3000 average to 2000; with
                                // sensitivity 20 that gives 40000, clamped to 32767.
                                mono[frame] = (short) RangesKt.coerceIn((int) ((channelCount == 2 ? 0.5f * (((float) interleaved[base]) + ((float) interleaved[base + 1])) : (float) interleaved[base]) * sensitivity), -32768, 32767);
                            }
                            // With at most one leftover sample, copying interleaved[wholeSamples]
                            // to index 0 moves the partial frame to the front for the next read.
                            if (leftover > 0) {
                                interleaved[0] = interleaved[wholeSamples];
                            }
                            long now = System.nanoTime();
                            // Device labels refresh at most once a second, and on the first pass
                            // since lastLabelNanos starts at 0.
                            if (now - lastLabelNanos >= 1000000000L) {
                                String inputLabel;
                                if (isSystemAudio) {
                                    inputLabel = "系统声音（允许采集的应用）";
                                } else {
                                    inputLabel = "正在连接";
                                    // When the recorder has no routed device, or that device has
                                    // no product name, the placeholder label is published.
                                    AudioDeviceInfo routedDevice = audioRecord.getRoutedDevice();
                                    if (routedDevice != null) {
                                        CharSequence productName = routedDevice.getProductName();
                                        if (productName != null) {
                                            inputLabel = productName.toString();
                                        }
                                    }
                                }
                                VisualizerSettings.inputDeviceName.setValue(inputLabel);
                                String outputLabel;
                                // The output label names the track's routed device only when this
                                // session plays audio; system capture and display-only mode get a
                                // fixed label.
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
                                VisualizerSettings.outputDeviceName.setValue(outputLabel);
                                AudioManagerHelper.prepare(micPassthrough.audioManager);
                                lastLabelNanos = now;
                            }
                            // Publish the RMS level about every 50 ms.
                            if (now - lastLevelNanos > 50000000L) {
                                // Example: an RMS of 16384 maps to 0.5. levelSamples is positive
                                // here because wholeSamples was just added.
                                VisualizerSettings.inputLevel.setValue(RangesKt.coerceIn((float) (Math.sqrt(sumSquares / ((double) levelSamples)) / 32768.0d), 0.0f, 1.0f));
                                // The accumulators restart after each publish, so each level
                                // covers only the samples since the previous one.
                                levelSamples = 0;
                                sumSquares = 0.0d;
                                lastLevelNanos = now;
                            }
                            // Three latency paths follow: system audio estimates delay from the
                            // output device type, display-only mode shows an error, and otherwise
                            // the mono buffer goes to the track and latency is measured from it.
                            if (isSystemAudio) {
                                AudioLatencyTracker audioLatencyTracker = micPassthrough.latencyTracker;
                                int rate = micPassthrough.sampleRate;
                                // Routing is resolved again at most every 500 ms, or at once while
                                // lastCheckNanos is still 0; between checks the cached
                                // routedDevice is reused.
                                if (audioLatencyTracker.isReadyForLatency()) {
                                    long checkNanos = System.nanoTime();
                                    long lastCheckNanos = audioLatencyTracker.lastCheckNanos;
                                    if (checkNanos - lastCheckNanos >= 500000000L || lastCheckNanos == 0L) {
                                        audioLatencyTracker.lastCheckNanos = checkNanos;
                                        AudioManager audioManager = audioLatencyTracker.audioManager;
                                        AudioManagerHelper.prepare(audioManager);
                                        AudioDeviceInfo routedDevice;
                                        // On Android 13 and later the devices for the playback
                                        // attributes are queried first, and an exception there is
                                        // treated like an empty list.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            List<AudioDeviceInfo> devices;
                                            try {
                                                devices = audioManager.getAudioDevicesForAttributes(AudioLatencyTracker.PLAYBACK_ATTRIBUTES);
                                            } catch (Throwable e) {
                                                devices = Collections.emptyList();
                                            }
                                            if (!devices.isEmpty()) {
                                                // First Bluetooth output: SCO, A2DP, BLE headset/speaker, BLE broadcast.
                                                routedDevice = null;
                                                for (AudioDeviceInfo device : devices) {
                                                    int type = device.getType();
                                                    if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                                                            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (type == AudioDeviceInfo.TYPE_BLE_HEADSET || type == AudioDeviceInfo.TYPE_BLE_SPEAKER))
                                                            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && type == AudioDeviceInfo.TYPE_BLE_BROADCAST)) {
                                                        routedDevice = device;
                                                        break;
                                                    }
                                                }
                                            } else if (audioLatencyTracker.routeSelected) {
                                                routedDevice = ComposeUtils.findPreferredDevice(OutputRoute.BLUETOOTH, audioLatencyTracker.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
                                            } else {
                                                routedDevice = null;
                                            }
                                        } else if (audioLatencyTracker.routeSelected) {
                                            routedDevice = ComposeUtils.findPreferredDevice(OutputRoute.BLUETOOTH, audioLatencyTracker.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
                                        } else {
                                            routedDevice = null;
                                        }
                                        audioLatencyTracker.routedDevice = routedDevice;
                                    }
                                    AudioDeviceInfo audioDeviceInfo = audioLatencyTracker.routedDevice;
                                    // The estimate is only shown when an external output is
                                    // flagged as connected and a Bluetooth device was found.
                                    if (!((Boolean) VisualizerSettings.externalOutputConnected.getValue()).booleanValue() || audioDeviceInfo == null) {
                                        audioLatencyTracker.showError("系统媒体声音未输出到蓝牙设备");
                                    } else {
                                        // Example: device id 12 and type 8 give "system:12:8"; a
                                        // new key resets tracking and republishes the spectrum
                                        // state before the next estimate.
                                        String routeKey = "system:" + audioDeviceInfo.getId() + ":" + audioDeviceInfo.getType();
                                        if (!Objects.equals(audioLatencyTracker.lastRouteKey, routeKey)) {
                                            audioLatencyTracker.resetTracking();
                                            audioLatencyTracker.lastRouteKey = routeKey;
                                            SpectrumState.publish();
                                        }
                                        double latencyFactor = AudioManagerHelper.deviceLatencyMs(audioDeviceInfo.getType());
                                        // The estimate gets 0 frames written because nothing is
                                        // played here; its delayMs is published with a fixed
                                        // status text.
                                        AudioLatencyTracker.publishState(audioLatencyTracker.estimator.estimate(0L, rate, checkNanos, latencyFactor).delayMs, true, "系统声音延时估算 · 其他应用播放时钟不可读取，可用偏移微调");
                                    }
                                }
                            } else if (!micPassthrough.isPlaybackAllowed()) {
                                // Display-only mode still reports an error state, but only once
                                // the tracker is ready for latency.
                                AudioLatencyTracker audioLatencyTracker = micPassthrough.latencyTracker;
                                if (audioLatencyTracker.isReadyForLatency()) {
                                    audioLatencyTracker.showError("仅显示模式：本应用未向蓝牙播放声音");
                                }
                            } else {
                                boolean writeFailed = false;
                                AudioTrack audioTrack = micPassthrough.track;
                                // Holding routeLock across the check and the write makes any other
                                // code that takes routeLock to change the track wait until the
                                // write returns.
                                synchronized (micPassthrough.routeLock) {
                                    // The track may have been replaced or stopped since it was read above.
                                    if (audioTrack != null && micPassthrough.isPlaybackAllowed() && micPassthrough.track == audioTrack && micPassthrough.running) {
                                        try {
                                            // Writes the mono downmix, frames samples per buffer.
                                            int write = audioTrack.write(mono, 0, frames);
                                            // A negative result is an AudioTrack error code and
                                            // ends the loop, just as an exception does.
                                            if (write < 0) {
                                                writeFailed = true;
                                            } else {
                                                if (write > 0) {
                                                    // framesWritten counts only accepted samples and
                                                    // feeds the latency estimate.
                                                    micPassthrough.framesWritten += (long) write;
                                                }
                                                // Latency is updated after every non-negative write,
                                                // a write of 0 samples included.
                                                micPassthrough.latencyTracker.updateLatency(audioTrack, micPassthrough.framesWritten);
                                            }
                                        } catch (Exception e) {
                                            if (micPassthrough.running) {
                                                Log.w("BelviRia", "write", e);
                                            }
                                            writeFailed = true;
                                        }
                                    }
                                }
                                // The failure is reported after routeLock is released, and only
                                // while running, then the loop ends.
                                if (writeFailed) {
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
