package app.effect;

import android.view.Window;
import android.view.WindowManager;

/**
 * What the keep-screen-on effect leaves behind: when the effect ends, the window's
 * FLAG_KEEP_SCREEN_ON is cleared; the next run of the effect sets it again if it is still
 * wanted.
 */
public final class DisposeCallback implements G.H_2 {
    public final Window window;

    public DisposeCallback(int kind, Window window) {
        this.window = window;
    }

    @Override
    public void a() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
