// Stand-in for the minified name v.s0_2 (foundation.text VerticalScrollLayoutModifier, internal):
// its fields scrollerPosition (a), cursorOffset (b), transformedText (c) and
// textLayoutResultProvider (d, a Function0 giving a v.q0_2), as the copied LayoutPlacer reads them.
package v;

import kotlin.jvm.functions.Function0;

public final class s0_2 {
    public final o0 a;
    public final int b;
    public final G0.G_2 c;
    public final Function0 d;

    public s0_2(o0 scrollerPosition, int cursorOffset, G0.G_2 transformedText, Function0 textLayoutResultProvider) {
        this.a = scrollerPosition;
        this.b = cursorOffset;
        this.c = transformedText;
        this.d = textLayoutResultProvider;
    }
}
