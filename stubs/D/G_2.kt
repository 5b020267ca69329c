// Stand-in for the minified name D.G_2 (material3 ChipKt): a is FilterChip(selected, onClick,
// label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation); mask bits keep
// the real positions 3..9 (border and interactionSource were folded to their defaults).
package D

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object G_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        selected: Boolean, onClick: Any, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
        trailingIcon: Any?, shape: Any?, colors: Any?, elevation: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val click = Fn.f0<Unit>(onClick)
        val labelContent = content0(label)!!
        val m: Modifier = if (dflt(mask, 3) || modifier == null) Modifier else modifier
        val on = dflt(mask, 4) || enabled
        val leading = if (dflt(mask, 5)) null else content0(leadingIcon)
        val trailing = if (dflt(mask, 6)) null else content0(trailingIcon)
        val s = if (dflt(mask, 7)) null else unwrap(shape) as Shape?
        val c = if (dflt(mask, 8)) null else unwrap(colors) as SelectableChipColors?
        val e = if (dflt(mask, 9)) null else unwrap(elevation) as SelectableChipElevation?
        call(composer) {
            // The changed argument is ignored here: call hands the real FilterChip 0, so it
            // compares its parameters itself instead of using the caller's stability bits.
            FilterChip(
                selected, click, labelContent, m, on, leading, trailing,
                s ?: FilterChipDefaults.shape, c ?: FilterChipDefaults.filterChipColors(),
                e ?: FilterChipDefaults.filterChipElevation(),
                FilterChipDefaults.filterChipBorder(on, selected),
            )
        }
    }
}
