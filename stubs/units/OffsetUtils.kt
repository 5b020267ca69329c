// Stand-in for the invented name units.OffsetUtils (OffsetKt.Offset and SizeKt.Size): packed
// values of an Offset and a Size.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package units

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

object OffsetUtils {
    @JvmStatic
    fun offset(x: Float, y: Float): Long = Offset(x, y).packedValue

    @JvmStatic
    fun size(width: Float, height: Float): Long = Size(width, height).packedValue
}
