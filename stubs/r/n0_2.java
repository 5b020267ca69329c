// Stand-in for the minified name r.n0_2 (foundation.layout WindowInsetsPaddingKt): a is
// ModifierLocalConsumedWindowInsets, the real modifier local (typed Object here: the Java code only
// compares keys with it).
package r;

import androidx.compose.foundation.layout.WindowInsetsPaddingKt;

public final class n0_2 {
    public static final Object a = WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets();

    private n0_2() {
    }
}
