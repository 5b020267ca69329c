/*
 * Forwards audio device additions and removals to one owner chosen at construction. With kind 0
 * the wrapper is cast to MainActivity and its Bluetooth state is refreshed; with any other kind it
 * is cast to MicForegroundService and passed to that class's static onDeviceChanged. Both
 * callbacks ignore the device array and behave the same way.
 */
package app.mic;

import android.content.ContextWrapper;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import com.belviria.app.MainActivity;
import com.belviria.app.service.MicForegroundService;

public final class AudioDeviceListener extends AudioDeviceCallback {
    /**
     * Kind must match the wrapper's real class, because the cast in either callback throws
     * ClassCastException on the first device event.
     */
    public final int kind;
    public final ContextWrapper wrapper;

    public AudioDeviceListener(ContextWrapper wrapper, int kind) {
        super();
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
        ContextWrapper w = wrapper;
        switch (kind) {
            case 0:
                ((MainActivity) w).refreshBluetoothState();
                return;
            default:
                MicForegroundService.onDeviceChanged((MicForegroundService) w);
        }
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
        ContextWrapper w = wrapper;
        switch (kind) {
            case 0:
                ((MainActivity) w).refreshBluetoothState();
                return;
            default:
                MicForegroundService.onDeviceChanged((MicForegroundService) w);
        }
    }
}
