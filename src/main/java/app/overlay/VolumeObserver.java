package app.overlay;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import app.mic.VisualizerSettings;

/**
 * Registered on all of Settings.System, so it is notified of changes that are not volume changes;
 * only a differing music volume matters here.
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
      if (manager != null) {
         // Stream 3 is STREAM_MUSIC.
         int volume = manager.getStreamVolume(3);
         // -1 means no baseline yet, so the first reading only records the volume.
         int previousVolume = OverlayManager.lastVolume;
         // a change of the music volume unlocks a locked overlay
         if (previousVolume != -1 && volume != previousVolume) {
            V1.H_2 lockState = VisualizerSettings.overlayLocked;
            if ((Boolean)lockState.getValue()) {
               Boolean unlocked = false;
               lockState.k(null, unlocked);
               s0.i0_2 view = OverlayManager.overlayView;
               Context context = this.context;
               // With shadow now false, the layout goes back to touch flag 8 and alpha 1.
               OverlayManager.updateOverlayLayout(context);
               Toast.makeText(context, "已通过音量键解锁悬浮窗", 0).show();
            }
         }

         // Recorded on every change so the next comparison uses the latest level.
         OverlayManager.lastVolume = volume;
      }
   }
}
