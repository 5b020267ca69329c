// Stand-in for the minified name v.o0 (foundation.text TextFieldScrollerPosition): holds the real
// one; a is update(orientation, cursorRect, containerSize, textFieldSize) over the p.V_2 and Y.d_2
// stand-ins; a_3 is its offset state (offset$delegate), whose g() is the offset.
package v;

import androidx.compose.foundation.text.TextFieldScrollerPosition;

public final class o0 {
    public final TextFieldScrollerPosition real;
    public final OffsetState a_3 = new OffsetState();

    public o0(TextFieldScrollerPosition real) {
        this.real = real;
    }

    public void a(p.V_2 orientation, Y.d_2 cursorRect, int containerSize, int textFieldSize) {
        real.update(orientation.real, cursorRect.real, containerSize, textFieldSize);
    }

    /** The offset state: g() is getFloatValue(). */
    public final class OffsetState {
        public float g() {
            return real.getOffset();
        }
    }
}
