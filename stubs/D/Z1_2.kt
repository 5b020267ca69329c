// Stand-in for the minified name D.Z1_2 (material3 TextKt): b is Text(String, ...), with the
// arguments R8 kept; the $default mask keeps the real parameter positions.
package D

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object Z1_2 {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow,
     * softWrap, maxLines, minLines, style); mask bits: 1 modifier, 2 color, 3 fontSize,
     * 5 fontWeight, 7 letterSpacing, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines,
     * 14 minLines, 16 style.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val m: Modifier = if (dflt(mask, 1) || modifier == null) Modifier else modifier
        val c = if (dflt(mask, 2)) Color.Unspecified else Color(color.toULong())
        val size = if (dflt(mask, 3)) TextUnit.Unspecified else textUnit(fontSize)
        val weight = if (dflt(mask, 5)) null else unwrap(fontWeight) as FontWeight?
        val spacing = if (dflt(mask, 7)) TextUnit.Unspecified else textUnit(letterSpacing)
        val height = if (dflt(mask, 10)) TextUnit.Unspecified else textUnit(lineHeight)
        val over = if (dflt(mask, 11)) TextOverflow.Clip else textOverflow(overflow)
        val wrap = if (dflt(mask, 12)) true else softWrap
        val max = if (dflt(mask, 13)) Int.MAX_VALUE else maxLines
        val min = if (dflt(mask, 14)) 1 else minLines
        val s = if (dflt(mask, 16)) null else unwrap(style) as TextStyle?
        call(composer) {
            if (s == null) {
                Text(text, m, c, size, null, weight, null, spacing, null, null, height, over, wrap, max, min)
            } else {
                Text(text, m, c, size, null, weight, null, spacing, null, null, height, over, wrap, max, min, style = s)
            }
        }
    }
}
