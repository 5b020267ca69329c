// Stand-in for the minified name androidx.compose.foundation.layout.c_2 (SizeKt, kept in its
// package): a fillMaxWidth() and b fillMaxSize() (the library's FillElement values, as S.o_2:
// FillElement is not public to Java outside its package), c height, g size, j width (Dp as float;
// j's Modifier.Companion receiver was folded).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import D.Calls;

public final class c_2 {
    public static final S.o_2 a = S.o_2.of(FillElement.Companion.width(1f));
    public static final S.o_2 b = S.o_2.of(FillElement.Companion.size(1f));

    private c_2() {
    }

    public static S.o_2 c(Modifier modifier, float height) {
        return S.o_2.of(Calls.heightDp(modifier, height));
    }

    public static S.o_2 g(Modifier modifier, float size) {
        return S.o_2.of(Calls.sizeDp(modifier, size));
    }

    public static S.o_2 j(float width) {
        return S.o_2.of(Calls.widthDp(Modifier.Companion, width));
    }
}
