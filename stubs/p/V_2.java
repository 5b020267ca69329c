// Stand-in for the minified name p.V_2 (foundation.gestures Orientation, an enum): its two values,
// each holding the real one.
package p;

import androidx.compose.foundation.gestures.Orientation;

public final class V_2 {
    public static final V_2 Horizontal = new V_2(Orientation.Horizontal);
    public static final V_2 Vertical = new V_2(Orientation.Vertical);

    public final Orientation real;

    private V_2(Orientation real) {
        this.real = real;
    }
}
