// Stand-in for the minified name z.C_2 (foundation.text.selection SelectionMagnifierKt): a is
// MagnifierSpringSpec, as the m.o_2 stand-in.
package z;

import androidx.compose.foundation.text.selection.SelectionMagnifierKt;

public final class C_2 {
    public static final m.o_2 a = new m.o_2(SelectionMagnifierKt.getMagnifierSpringSpec());

    private C_2() {
    }
}
