// Stand-in for the minified name a0.d_2 (ColorSpaces): c is Srgb.
package a0

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object d_2 {
    @JvmField
    val c: ColorSpace = ColorSpaces.Srgb
}
