// Stand-in for the minified name L1.b_2 (an R8 merge; the callers of its kotlin.math.MathKt
// members call MathKt itself): F is KeyEventType's equals-impl0 on the unboxed ints; as androidx.core.view WindowInsetsControllerCompat.Impl (the base of the
// a1.M_2/N_2/O_2 stand-ins) it holds a real WindowInsetsControllerCompat: I
// setSystemBarsBehavior(show transient bars by swipe), Z hide(systemBars), a0 show(systemBars).
package L1;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public class b_2 {
    private final WindowInsetsControllerCompat real;

    protected b_2(WindowInsetsControllerCompat real) {
        this.real = real;
    }

    public static boolean F(int first, int second) {
        return first == second;
    }

    /** Modifier.clip(shape). */
    public static S.o_2 s(Modifier modifier, Shape shape) {
        return S.o_2.of(ClipKt.clip(modifier, shape));
    }

    public void I() {
        real.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public void Z() {
        real.hide(WindowInsetsCompat.Type.systemBars());
    }

    public void a0() {
        real.show(WindowInsetsCompat.Type.systemBars());
    }
}
