/*
 * Runs as a DisposableEffect body that syncs FLAG_KEEP_SCREEN_ON on the activity's window with two
 * boolean holders. Either keepScreenOn or forceKeepAwake being true adds the flag; both false
 * clears it. It then returns DisposeCallback(5, window) as the cleanup. Because the flag is set
 * from the holders' values at run time, it reflects them only when the effect runs again.
 */
package app.overlay;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import app.effect.DisposeCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** 根据状态设置屏幕常亮 window flag。 */
public final class KeepScreenOnStateEffect implements Function1 {
  public final Activity activity;
  public final G.c0_2 forceKeepAwake;
  public final G.c0_2 keepScreenOn;

  public KeepScreenOnStateEffect(final Activity activity, final G.c0_2 keepScreenOn, final G.c0_2 forceKeepAwake) {
    this.activity = activity;
    this.keepScreenOn = keepScreenOn;
    this.forceKeepAwake = forceKeepAwake;
  }

  /**
   * The flag is added when either state is true and cleared only when both are false.
   */
  @Override
  public final Object invoke(final Object scopeArg) {
    Intrinsics.checkNotNullParameter(scopeArg, "$this$DisposableEffect");
    // Fetched once so that the flag change and the returned callback act on the same window
    // object.
    final Window window = activity.getWindow();
    if (!((Boolean) keepScreenOn.getValue()).booleanValue() && !((Boolean) forceKeepAwake.getValue()).booleanValue()) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // The callback receives this run's window, so its cleanup targets the window the flag was set
    // on.
    return new DisposeCallback(5, window);
  }
}
