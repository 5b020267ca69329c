// Stand-in for the minified name p0.O_2 (Placeable, an abstract class the library subclasses):
// holds the real one; d and e are its width and height, N() its parentData.
package p0

import androidx.compose.ui.layout.Placeable

class O_2(@JvmField val real: Placeable) {
    @JvmField
    val d: Int = real.width

    @JvmField
    val e: Int = real.height

    fun N(): Any? = real.parentData

    companion object {
        @JvmStatic
        fun of(placeable: Placeable): O_2 = O_2(placeable)
    }
}
