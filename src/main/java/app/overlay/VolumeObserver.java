package app.overlay;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import app.mic.VisualizerSettings;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * On every settings change it compares the current STREAM_MUSIC volume with
 * OverlayManager.lastVolume. A real change while the overlay is locked clears the lock, refreshes
 * the window layout and shows a short toast. The uri is not read.
 */
public final class VolumeObserver extends ContentObserver {
   public final AudioManager audioManager;
   public final Context context;

   public VolumeObserver(AudioManager manager, Context context, Handler handler) {
      super(handler);
      this.audioManager = manager;
      this.context = context;
   }

   @Override
   public final void onChange(boolean selfChange, Uri uri) {
      AudioManager manager = this.audioManager;
      // Without an AudioManager nothing happens, and lastVolume is left unchanged.
      if (manager != null) {
         int volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
         int previousVolume = OverlayManager.lastVolume;
         // a change of the music volume unlocks a locked overlay
         if (previousVolume != -1 && volume != previousVolume) {
            MutableStateFlow lockState = VisualizerSettings.overlayLocked;
            if ((Boolean)lockState.getValue()) {
               lockState.setValue(false);
               Context context = this.context;
               // With overlayLocked now false, the layout goes back to FLAG_NOT_FOCUSABLE and alpha 1.
               OverlayManager.updateOverlayLayout(context);
               Toast.makeText(context, "已通过音量键解锁悬浮窗", Toast.LENGTH_SHORT).show();
            }
         }

         // Stored on every call, even when nothing was unlocked, so the next change is compared
         // with the latest volume rather than the original one.
         OverlayManager.lastVolume = volume;
      }
   }
}
