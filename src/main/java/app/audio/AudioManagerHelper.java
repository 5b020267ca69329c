package app.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Objects;

/**
 * Small helpers around the AudioManager that the capture, the service and the activity share.
 */
public final class AudioManagerHelper {
    private AudioManagerHelper() {
    }

    /** The audio manager must be there before routing or latency work starts. */
    public static AudioManager prepare(AudioManager audioManager) {
        return Objects.requireNonNull(audioManager, "audioManager");
    }

    public static AudioManager prepareAudio(AudioManager audioManager) {
        return prepare(audioManager);
    }

    public static AudioManager applyRouting(AudioManager audioManager) {
        return prepare(audioManager);
    }

    public static AudioManager updateCaptureLabels(AudioManager audioManager) {
        return prepare(audioManager);
    }

    /**
     * Typical output latency of a device type in ms, the fallback when no playback timestamp can
     * be read: Bluetooth A2DP buffers the most, LE audio and hearing aids less, wired and USB
     * outputs and the phone itself little.
     */
    public static double deviceLatencyMs(int type) {
        switch (type) {
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                return 180.0d;
            case AudioDeviceInfo.TYPE_BLE_HEADSET:
            case AudioDeviceInfo.TYPE_BLE_SPEAKER:
            case AudioDeviceInfo.TYPE_BLE_BROADCAST:
                return 120.0d;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_HEARING_AID:
                return 60.0d;
            case AudioDeviceInfo.TYPE_USB_DEVICE:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
            case AudioDeviceInfo.TYPE_USB_ACCESSORY:
                return 25.0d;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_LINE_ANALOG:
            case AudioDeviceInfo.TYPE_AUX_LINE:
                return 10.0d;
            default:
                return 20.0d;
        }
    }
}
