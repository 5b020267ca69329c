// Stand-in for the minified name androidx.compose.foundation.layout.c_2 (SizeKt, kept in its
// package): a fillMaxWidth() and b fillMaxSize() (the FillElement values the Java code declares),
// c height, g size, j width (Dp as float; j's Modifier.Companion receiver was folded).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import D.Calls;

public final class c_2 {
    public static final FillElement a = FillElement.Companion.width(1f);
    public static final FillElement b = FillElement.Companion.size(1f);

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
