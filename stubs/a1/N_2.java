// Stand-in for the minified name a1.N_2 (androidx.core.view WindowInsetsControllerCompat.Impl30):
// the L1.b_2 stand-in around a real WindowInsetsControllerCompat for the window and its decor view
// (the real compat picks its implementation for the running API level itself). The second argument
// is the SoftwareKeyboardControllerCompat stand-in, built from the same decor view.
package a1;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public final class N_2 extends L1.b_2 {
    public N_2(Window window, Object keyboardController) {
        super(new WindowInsetsControllerCompat(window, window.getDecorView()));
    }
}
