/*
 * Keeps one floating window over other apps, with all of its state in static fields shared with
 * OrientationListener and VolumeObserver. showOverlay adds the view once, registers the volume
 * observer and orientation listener once, then calls updateOverlayLayout. Size comes from
 * computeOverlaySize, transparency from getOverlayAlpha, and position is kept on screen by
 * clampToScreen. Later setting or orientation changes mutate the same layoutParams object and push
 * it with updateViewLayout. removeOverlay undoes each registration and clears the fields so a
 * later showOverlay starts fresh.
 */
package app.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.input.InputManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import app.mic.VisualizerSettings;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import com.belviria.app.R;

import static android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OverlayManager {
   /**
    * Null until addView succeeds in showOverlay and null again after removeOverlay; showOverlay
    * uses null to decide whether to create a window.
    */
   public static s0.i0_2 overlayView;
   /**
    * The exact object given to addView; updateOverlayLayout and repositionOverlay change it in
    * place rather than creating a new one.
    */
   public static WindowManager.LayoutParams layoutParams;
   public static VolumeObserver volumeObserver;
   /**
    * -1 means no baseline, and VolumeObserver then skips its comparison and only stores the new
    * volume.
    */
   public static int lastVolume = -1;
   public static OrientationListener orientationListener;
   public static int lastOrientation;
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Portrait position recorded only when showOverlay creates the window in portrait; -1 means
    * none, and repositionOverlay then leaves x and y as they are.
    */
   public static int savedX = -1;
   public static int savedY = -1;

   /**
    * Does nothing unless both the view and its params exist and a WindowManager is available. It
    * recomputes size, alpha and flags from current settings, pins x to 0 in landscape, clamps to
    * the screen and applies the result. An updateViewLayout failure is caught and handed to
    * w1.w_2.t.
    */
   public static void updateOverlayLayout(Context context) {
      s0.i0_2 view = overlayView;
      if (view != null) {
         WindowManager.LayoutParams params = layoutParams;
         if (params != null) {
            Context appContext = context.getApplicationContext();
            WindowManager windowManager = appContext.getSystemService(WindowManager.class);
            if (windowManager != null) {
               Point screen = getScreenSize(appContext);
               Pair size = computeOverlaySize(appContext);
               int width = ((Number)size.getFirst()).intValue();
               int height = ((Number)size.getSecond()).intValue();
               params.width = width;
               params.height = height;
               params.alpha = getOverlayAlpha(appContext);
               byte touchFlag;
               // FLAG_NOT_TOUCHABLE lets touches pass through the locked overlay; FLAG_NOT_FOCUSABLE
               // only keeps it unfocusable
               if ((Boolean)VisualizerSettings.overlayLocked.getValue()) {
                  touchFlag = FLAG_NOT_TOUCHABLE;
               } else {
                  touchFlag = FLAG_NOT_FOCUSABLE;
               }

               // FLAG_NOT_FOCUSABLE is always included, so the window stays unfocusable even when
               // locked. FLAG_HARDWARE_ACCELERATED and FLAG_LAYOUT_IN_SCREEN are always added.
               params.flags = touchFlag | FLAG_HARDWARE_ACCELERATED | FLAG_LAYOUT_IN_SCREEN | FLAG_NOT_FOCUSABLE;
               // Landscape always starts at the left edge, matching repositionOverlay.
               if (screen.x > screen.y) {
                  params.x = 0;
               }

               // Clamping runs after the new width and height are set, because a larger size can
               // push the window past the right or bottom edge.
               clampToScreen(params, screen);

               try {
                  windowManager.updateViewLayout(view, params);
               } catch (Throwable error) {
                  w1.w_2.t(error);
               }

            }
         }
      }
   }

   /**
    * For 1080x2400 the shorter side is 1080, giving 928.8.
    */
   public static float getBaseOverlaySize(Context context) {
      Point screen = getScreenSize(context);
      return Math.min(screen.x, screen.y) * 0.86F;
   }

   /**
    * Keeps x in 0..screen.x-width and y in 0..screen.y-height. A window larger than the screen
    * gets 0 as both bounds. Example: screen width 1080, width 929, x 300 gives limit 151 and x
    * becomes 151.
    */
   public static void clampToScreen(WindowManager.LayoutParams params, Point screen) {
      int position = params.x;
      int maxPosition = screen.x - params.width;
      int limit;
      // A negative limit would make coerceIn's range empty, which it rejects, so it is raised to
      // 0.
      if (maxPosition < 0) {
         limit = 0;
      } else {
         limit = maxPosition;
      }

      params.x = RangesKt.coerceIn(position, 0, limit);
      position = params.y;
      maxPosition = screen.y - params.height;
      if (maxPosition < 0) {
         limit = 0;
      } else {
         limit = maxPosition;
      }

      params.y = RangesKt.coerceIn(position, 0, limit);
   }

   /**
    * Returns at once when no view is attached. Each removal or unregistration has its own try, so
    * one failure does not stop the later cleanup.
    */
   public static void removeOverlay(Context context) {
      s0.i0_2 view = overlayView;
      if (view != null) {
         try {
            WindowManager windowManager = context.getSystemService(WindowManager.class);
            if (windowManager != null) {
               windowManager.removeView(view);
            }
         } catch (Throwable error) {
            w1.w_2.t(error);
         }

         // Fields are cleared even if removeView threw, so the next showOverlay builds a new
         // window.
         overlayView = null;
         layoutParams = null;
         MutableStateFlow shownState = VisualizerSettings.overlayShown;
         shownState.setValue(false);
         VolumeObserver observer = volumeObserver;
         if (observer != null) {
            try {
               context.getContentResolver().unregisterContentObserver(observer);
            } catch (Throwable error) {
               w1.w_2.t(error);
            }
         }

         volumeObserver = null;
         OrientationListener listener = orientationListener;
         if (listener != null) {
            try {
               context.getApplicationContext().unregisterComponentCallbacks(listener);
            } catch (Throwable error) {
               w1.w_2.t(error);
            }
         }

         orientationListener = null;
         // Clears every pending post on the shared handler, including OrientationListener's
         // delayed runnables.
         mainHandler.removeCallbacksAndMessages(null);
      }
   }

   /**
    * Below API 31 the result is 1. From API 31, a missing InputManager gives 0.8; otherwise the
    * system's maximum obscuring opacity is used when it is finite and above 0, capped at 1, and
    * 0.8 in all other cases.
    */
   public static float getTouchOpacityLimit(Context context) {
      float limit = 1.0F;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         InputManager inputManager = context.getSystemService(InputManager.class);
         if (inputManager == null) {
            return 0.8F;
         } else {
            Object result;
            try {
               result = inputManager.getMaximumObscuringOpacityForTouch();
            } catch (Throwable error) {
               result = w1.w_2.t(error);
            }

            // falls back to 0.8 when the system value could not be read
            Float fallback = 0.8F;
            // result holds either the Float read from the system or the value from w1.w_2.t; a
            // v1.h_2 instance selects the fallback.
            limit = ((Number)(result instanceof v1.h_2 ? fallback : result)).floatValue();
            return !Float.isInfinite(limit) && !Float.isNaN(limit) && limit > 0.0F ? RangesKt.coerceAtMost(limit, 1.0F) : 0.8F;
         }
      } else {
         return limit;
      }
   }

   /**
    * Landscape keeps the full screen width, at least 200. Portrait derives width from
    * getBaseOverlaySize. Height is always 0.45 of that size times heightScale. At 1080x2400 with
    * both scales 1, width comes from 928.8 and height from 417.96.
    */
   public static Pair computeOverlaySize(Context context) {
      Point screen = getScreenSize(context);
      // Both scales are bounded to 0.5..3 before use.
      float widthScale = RangesKt.coerceIn(((Number)VisualizerSettings.widthScale.getValue()).floatValue(), 0.5F, 3.0F);
      float heightScale = RangesKt.coerceIn(((Number)VisualizerSettings.heightScale.getValue()).floatValue(), 0.5F, 3.0F);
      int screenWidth = screen.x;
      int width;
      // The 200 width and 120 height floors keep each coerceIn upper bound at least as large as
      // its lower bound, even on a tiny reported screen.
      if (screenWidth < 200) {
         width = 200;
      } else {
         width = screenWidth;
      }

      int screenHeight = screen.y;
      int maxHeight = screenHeight;
      if (maxHeight < 120) {
         maxHeight = 120;
      }

      // Only portrait or square screens shrink the width. Example: 1080x2400 with widthScale 1
      // rounds 928.8 to 929, inside 200..1080.
      if (screenWidth <= screenHeight) {
         width = RangesKt.coerceIn(MathKt.roundToInt(getBaseOverlaySize(context) * widthScale), 200, width);
      }

      // Example: 1080x2400 with heightScale 1 rounds 417.96 to 418, inside 120..2400; a 2400x1080
      // landscape screen gives the same 418.
      int height = RangesKt.coerceIn(MathKt.roundToInt(getBaseOverlaySize(context) * 0.45F * heightScale), 120, maxHeight);
      return new Pair(width, height);
   }

   /**
    * API 30 and above with a WindowManager use the maximum window bounds; otherwise display
    * metrics are used. Each dimension is raised to at least 1.
    */
   public static Point getScreenSize(Context context) {
      WindowManager windowManager = context.getSystemService(WindowManager.class);
      int width;
      int height;
      if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         Rect bounds = windowManager.getMaximumWindowMetrics().getBounds();
         width = bounds.width();
         if (bounds.width() < 1) {
            width = 1;
         }

         height = bounds.height();
         if (bounds.height() < 1) {
            height = 1;
         }

         return new Point(width, height);
      } else {
         DisplayMetrics metrics = context.getResources().getDisplayMetrics();
         width = metrics.widthPixels;
         if (metrics.widthPixels < 1) {
            width = 1;
         }

         height = metrics.heightPixels;
         if (metrics.heightPixels < 1) {
            height = 1;
         }

         return new Point(width, height);
      }
   }

   /**
    * Turning overlayEnabled off tears the overlay down. Without overlay permission nothing happens. The view
    * is added only once, and later calls only refresh the layout.
    */
   public static void showOverlay(Context context) {
      Context appContext = context.getApplicationContext();
      if (!(Boolean)VisualizerSettings.overlayEnabled.getValue()) {
         removeOverlay(appContext);
      } else {
         if (Settings.canDrawOverlays(appContext)) {
            if (overlayView == null) {
               WindowManager windowManager = appContext.getSystemService(WindowManager.class);
               if (windowManager != null) {
                  Point screen = getScreenSize(appContext);
                  Pair size = computeOverlaySize(appContext);
                  int width = ((Number)size.getFirst()).intValue();
                  int height = ((Number)size.getSecond()).intValue();
                  boolean landscape;
                  if (screen.x > screen.y) {
                     landscape = true;
                  } else {
                     landscape = false;
                  }

                  byte touchFlag;
                  if ((Boolean)VisualizerSettings.overlayLocked.getValue()) {
                     touchFlag = FLAG_NOT_TOUCHABLE;
                  } else {
                     touchFlag = FLAG_NOT_FOCUSABLE;
                  }

                  // Same flag combination as updateOverlayLayout; the TRANSLUCENT format lets the
                  // window be drawn with the alpha set below.
                  WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, TYPE_APPLICATION_OVERLAY, touchFlag | FLAG_HARDWARE_ACCELERATED | FLAG_LAYOUT_IN_SCREEN | FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                  // TOP|START gravity makes x and y offsets from the top-left corner. On 1080x2400
                  // a new window starts at x 24, y 800.
                  params.gravity = Gravity.TOP | Gravity.START;
                  params.x = !landscape ? 24 : 0;
                  params.y = screen.y / 3;
                  params.alpha = getOverlayAlpha(appContext);
                  // Only a portrait start is saved, so returning from landscape restores it.
                  if (!landscape) {
                     savedX = params.x;
                     savedY = params.y;
                  }

                  s0.i0_2 view = new s0.i0_2(appContext);
                  // The same holder is set as the view tree lifecycle owner and stored under the
                  // saved-state registry owner tag before the content is set and the view is
                  // attached.
                  LifecycleOwnerHolder owner = LifecycleOwnerHolder.INSTANCE;
                  androidx.lifecycle.ViewTreeLifecycleOwner.set(view, owner);
                  view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
                  view.setContent(OverlayWindowLambdas.overlayPanel);
                  Object result;
                  try {
                     windowManager.addView(view, params);
                     result = Unit.INSTANCE;
                  } catch (Throwable error) {
                     result = w1.w_2.t(error);
                  }

                  // State is recorded only after a successful addView, so a failed add leaves
                  // overlayView null and the next call tries again.
                  if (v1.i_2.a(result) == null) {
                     overlayView = view;
                     layoutParams = params;
                     lastOrientation = appContext.getResources().getConfiguration().orientation;
                     // The baseline volume is read before registering, so the first onChange
                     // compares against a real value; without an AudioManager it stays -1.
                     if (volumeObserver == null) {
                        AudioManager audioManager = appContext.getSystemService(AudioManager.class);
                        if (audioManager != null) {
                           lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        } else {
                           lastVolume = -1;
                        }

                        Handler handler = new Handler(Looper.getMainLooper());
                        VolumeObserver observer = volumeObserver = new VolumeObserver(audioManager, appContext, handler);

                        try {
                           // With notifyForDescendants true, any change under the system settings
                           // URI triggers onChange, which rereads the volume itself.
                           appContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
                        } catch (Throwable error) {
                           w1.w_2.t(error);
                        }
                     }

                     if (orientationListener == null) {
                        Context listenerContext = appContext.getApplicationContext();
                        OrientationListener listener = new OrientationListener(listenerContext);
                        orientationListener = listener;

                        try {
                           listenerContext.registerComponentCallbacks(listener);
                        } catch (Throwable error) {
                           w1.w_2.t(error);
                        }
                     }
                  }
               }
            }

            // Runs on the first call and on repeat calls alike, applying current size, alpha and
            // lock flags to an existing window; it is a no-op if addView failed.
            updateOverlayLayout(appContext);
         }
      }
   }

   /**
    * Unlocked windows are fully opaque. Locked windows use overlayAlpha, bounded to 0.2 and 1,
    * capped by the system obscuring limit, because on API 31+ more opaque untouchable overlays
    * stop passing touches through.
    */
   public static float getOverlayAlpha(Context context) {
      float alpha;
      if (!(Boolean)VisualizerSettings.overlayLocked.getValue()) {
         alpha = 1.0F;
      } else {
         // Example: overlayAlpha 0.9 with a system limit of 0.8 gives 0.8; overlayAlpha 0.1 is
         // raised to 0.2.
         alpha = Math.min(RangesKt.coerceIn(((Number)VisualizerSettings.overlayAlpha.getValue()).floatValue(), 0.2F, 1.0F), getTouchOpacityLimit(context));
      }

      return alpha;
   }

   /**
    * Does nothing without params. In landscape it moves the window to x 0 and lowers y if the
    * window would overflow the bottom. In portrait it restores the saved position if one exists.
    * updateOverlayLayout then resizes and clamps the result.
    */
   public static final void repositionOverlay(Context context) {
      WindowManager.LayoutParams params = layoutParams;
      if (params != null) {
         Point screen = getScreenSize(context);
         int width = screen.x;
         int height = screen.y;
         if (width > height) {
            // landscape: pin to the left edge and keep the overlay inside the screen height
            params.x = 0;
            int top = params.y;
            int maxTop = height - params.height;
            int limit = maxTop;
            if (maxTop < 0) {
               limit = 0;
            }

            // Only an overflowing y is lowered. Example: 2400x1080 with overlay height 418 and y
            // 800 gives a limit of 662, so y becomes 662.
            if (top > limit) {
               top = limit;
            }

            params.y = top;
         } else if (savedX >= 0 && savedY >= 0) {
            params.x = savedX;
            params.y = savedY;
         }

         updateOverlayLayout(context);
      }
   }
}
