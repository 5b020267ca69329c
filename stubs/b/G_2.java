// Stand-in for the minified name b.G_2 (androidx.activity SystemBarStyle, a final class): new
// G_2() is SystemBarStyle.auto(...) with every argument folded by R8; both bars get the same
// style, taken here as auto(transparent, transparent), the status-bar default.
package b;

import android.graphics.Color;
import androidx.activity.SystemBarStyle;

public final class G_2 {
    public final SystemBarStyle real;

    public G_2() {
        real = SystemBarStyle.Companion.auto(Color.TRANSPARENT, Color.TRANSPARENT);
    }
}
