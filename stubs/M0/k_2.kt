// Stand-in for the minified name M0.k_2 (the enum LayoutDirection): Ltr and Rtl are the real
// constants (a final enum: the values the real library gives are of the real type).
package M0

import androidx.compose.ui.unit.LayoutDirection

object k_2 {
    @JvmField
    val Ltr = LayoutDirection.Ltr

    @JvmField
    val Rtl = LayoutDirection.Rtl
}
