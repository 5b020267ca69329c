// Stand-in for the minified name L0.h_2 (the enum ResolvedTextDirection, final): the same
// constants, each holding the real one.
package L0;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public enum h_2 {
    Ltr(ResolvedTextDirection.Ltr),
    Rtl(ResolvedTextDirection.Rtl);

    public final ResolvedTextDirection real;

    h_2(ResolvedTextDirection real) {
        this.real = real;
    }

    public static h_2 of(ResolvedTextDirection direction) {
        return direction == ResolvedTextDirection.Rtl ? Rtl : Ltr;
    }
}
