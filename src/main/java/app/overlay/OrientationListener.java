/*
 * Acts on configuration changes only when the orientation differs from
 * OverlayManager.lastOrientation. It first records the new orientation so repeated callbacks for
 * the same orientation do nothing, then repositions the overlay at once. It also posts a
 * ContextRunnable of kind 2 to run 200 ms later. onLowMemory is empty.
 */
package app.overlay;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import tasks.ContextRunnable;

public final class OrientationListener implements ComponentCallbacks {
   public final Context context;

   public OrientationListener(Context context) {
      this.context = context;
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      int orientation = newConfig.orientation;
      if (orientation != OverlayManager.lastOrientation) {
         OverlayManager.lastOrientation = orientation;
         Context context = this.context;
         OverlayManager.repositionOverlay(context);
         // The delayed post goes to the shared mainHandler, so removeOverlay's
         // removeCallbacksAndMessages(null) cancels it if the overlay is removed within the 200
         // ms.
         OverlayManager.mainHandler.postDelayed(new ContextRunnable(context, 2), 200L);
      }
   }

   @Override
   public final void onLowMemory() {
   }
}
