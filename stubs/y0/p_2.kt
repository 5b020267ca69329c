// Stand-in for the minified name y0.p_2 (SemanticsProperties, keys hoisted): A Selected, B
// ToggleableState, e SelectableGroup, f CollectionInfo, g CollectionItemInfo (as y0.s_2).
package y0

import androidx.compose.ui.semantics.SemanticsProperties

object p_2 {
    @JvmField
    val A = s_2(SemanticsProperties.Selected)

    @JvmField
    val B = s_2(SemanticsProperties.ToggleableState)

    @JvmField
    val e = s_2(SemanticsProperties.SelectableGroup)

    @JvmField
    val f = s_2(SemanticsProperties.CollectionInfo)

    @JvmField
    val g = s_2(SemanticsProperties.CollectionItemInfo)
}
