// Stand-in for the minified name F0.l_2 (FontWeight, Companion constants hoisted): h is W700
// (Bold), by the field order weight, W100, W200, ... (medium confidence).
package F0

import androidx.compose.ui.text.font.FontWeight

object l_2 {
    @JvmField
    val h: FontWeight = FontWeight.W700
}
