// Stand-in for the minified name a1.O_2 (androidx.core.view WindowInsetsControllerCompat.Impl35):
// the L1.b_2 stand-in around a real WindowInsetsControllerCompat for the window and its decor view
// (the real compat picks its implementation for the running API level itself). The second argument
// is the SoftwareKeyboardControllerCompat stand-in, built from the same decor view.
package a1;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public final class O_2 extends L1.b_2 {
    public O_2(Window window, Object keyboardController) {
        super(new WindowInsetsControllerCompat(window, window.getDecorView()));
    }
}
