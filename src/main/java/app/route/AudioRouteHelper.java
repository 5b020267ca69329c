package app.route;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/** Puts back the communication device that was selected before the passthrough changed it. */
public final class AudioRouteHelper {
    private AudioRouteHelper() {
    }

    public static boolean restoreCommDevice(AudioManager audioManager, AudioDeviceInfo device) {
        return audioManager.setCommunicationDevice(device);
    }
}
