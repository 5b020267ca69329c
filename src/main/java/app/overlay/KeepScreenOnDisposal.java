package app.overlay;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/// On dispose, calls the window's insets controller and clears the keep-screen-on flag unless it is to stay on.
public final class KeepScreenOnDisposal implements G.H_2 {
  public final Window window;
  public final boolean keepScreenOn;

  public KeepScreenOnDisposal(Window window, boolean keepScreenOn) {
    this.window = window;
    this.keepScreenOn = keepScreenOn;
  }

  @Override public final void a() {
    Window window = this.window;
    F0.o_2 controller = new F0.o_2(window.getDecorView());
    // The variant is chosen by API level: 35 and up, 30 to 34, or below 30. Each one gets the same
    // window and controller.
    int sdk = Build.VERSION.SDK_INT;
    (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new a1.O_2(window, controller)
        : sdk >= Build.VERSION_CODES.R ? new a1.N_2(window, controller)
        : new a1.M_2(window, controller)).a0();
    // The flag is cleared only when keepScreenOn is false.
    if (!this.keepScreenOn) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }
}
