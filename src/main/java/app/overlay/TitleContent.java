/*
 * Composes a theme's preview element, picked by kind: 0 shows the theme name as text, any other
 * kind draws a box whose background is built from the theme's low, mid and high colours. Both
 * branches use the same skip test on the changed bits.
 */
package app.overlay;

import D.Z1_2;
import androidx.compose.ui.graphics.ColorKt;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final SpectrumTheme theme;
    public final int kind;

    public TitleContent(SpectrumTheme spectrumTheme, int kind) {
        this.kind = kind;
        this.theme = spectrumTheme;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedArg) {
        switch (this.kind) {
            case 0: {
                G.q_2 composer = (G.q_2) composerObject;
                // Bits 0 and 1 equal to 2 (bit 1 set, bit 0 clear) let composer.x() decide whether
                // composer.L() runs in place of the text.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    Z1_2.b(this.theme.name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                G.q_2 composer = (G.q_2) composerObject;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    S.o_2 modifier = L1.b_2.s(androidx.compose.foundation.layout.c_2.g(S.l_2.a, 16), u.e_2.a);
                    // Preview swatch: low, mid and high colours of the theme
                    Z.t_2[] colors = new Z.t_2[3];
                    SpectrumTheme theme = this.theme;
                    colors[0] = new Z.t_2(ColorKt.Color(theme.low));
                    colors[1] = new Z.t_2(ColorKt.Color(theme.mid));
                    colors[2] = new Z.t_2(ColorKt.Color(theme.high));
                    // The list keeps the order low, mid, high and is handed to Z.C_2 together with
                    // a fixed constant.
                    List colorList = CollectionsKt.listOf(colors);
                    r.m_2.a(androidx.compose.foundation.a_2.a(modifier, new Z.C_2(colorList, null, 0L, 9187343241974906880L)), composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
