// Stand-in for the minified name androidx.compose.foundation.a_2 (R8 merge of BackgroundKt and
// ClickableKt, kept in its package): a background(brush) (shape and alpha folded), b background
// (color, shape), e clickable(enabled, onClickLabel, onClick) with its $default mask (bit 0
// enabled, 1 onClickLabel, 2 role). Stand-in brushes and shapes are unwrapped.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import D.dflt
import D.unwrap

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, brush: Any): S.o_2 = S.o_2.of(modifier.background(unwrap(brush) as Brush))

    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Any): S.o_2 =
        S.o_2.of(modifier.background(Color(color.toULong()), unwrap(shape) as Shape))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Any, mask: Int): S.o_2 =
        S.o_2.of(
            modifier.clickable(
                enabled = dflt(mask, 0) || enabled,
                onClickLabel = if (dflt(mask, 1)) null else onClickLabel,
                onClick = D.Fn.f0<Unit>(onClick),
            )
        )
}
