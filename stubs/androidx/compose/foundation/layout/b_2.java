// Stand-in for the minified name androidx.compose.foundation.layout.b_2 (R8 merge of PaddingKt and
// IntrinsicKt, kept in its package): e height(IntrinsicSize.Min) on Modifier (both arguments
// folded), i padding(horizontal, vertical) and j padding(start, top, end, bottom) with their
// $default masks (a defaulted side is 0.dp).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import D.Calls;

public final class b_2 {
    private b_2() {
    }

    public static S.o_2 e() {
        return S.o_2.of(IntrinsicKt.height(Modifier.Companion, IntrinsicSize.Min));
    }

    public static S.o_2 i(Modifier modifier, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0f : horizontal;
        float v = (mask & 2) != 0 ? 0f : vertical;
        return S.o_2.of(Calls.paddingDp(modifier, h, v, h, v));
    }

    public static S.o_2 j(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return S.o_2.of(Calls.paddingDp(modifier,
                (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom));
    }
}
